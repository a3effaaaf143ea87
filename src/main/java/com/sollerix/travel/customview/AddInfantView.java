/*
 * A tappable row for the infant count that inflates its own layout, binds the root and number
 * views, and routes taps on the root to a single listener. All three constructors finish in init.
 * registerInfant must be called before the first tap, because onClick calls the stored listener
 * directly. setInfantNumber only changes the displayed text.
 */
package com.sollerix.travel.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollerix.travel.R;

public class AddInfantView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.root_layout)
    View rootLayout;
    @BindView(R.id.textView_infantNumber)
    TextView infantNumberTxtView;

    private AddInfantListener addInfantListener;

    public AddInfantView(Context context) {
        super(context);
        init(context);
    }

    public AddInfantView(Context context,
                         @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddInfantView(Context context,
                        @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot set to true merges the inflated children into this view and returns this
        // view, so ButterKnife binds against it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_add_infant_passenger, this, true);
        ButterKnife.bind(this, rootView);
        rootLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.root_layout:
                // Reports the row itself rather than the child that received the tap.
                addInfantListener.onAddInfantDetails(this);
        }
    }

    public void registerInfant(AddInfantListener addInfantListener) {
        this.addInfantListener = addInfantListener;
    }

    public void setInfantNumber(String infantNumber) {
        infantNumberTxtView.setText(infantNumber);
    }

    public interface AddInfantListener {
        void onAddInfantDetails(View rootView);
    }
}
