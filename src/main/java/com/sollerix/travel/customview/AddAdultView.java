/*
 * A tappable row that inflates its own layout into this LinearLayout, binds the root and number
 * views, and reports taps to one registered listener. Every constructor ends in init, after which
 * setAdultNumber and getAdultNumber write and read the shown number as text. registerAdult must be
 * called before the row is tapped, because onClick calls the listener without checking it.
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

public class AddAdultView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.root_layout)
    View rootLayout;
    @BindView(R.id.textView_adultNumber)
    TextView adultNumberTxtView;

    private AddAdultListener addAdultListener;

    public AddAdultView(Context context) {
        super(context);
        init(context);
    }

    public AddAdultView(Context context,
                        @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddAdultView(Context context,
                        @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot set to true adds the layout's children to this view and
        // returns this view, so the binding searches this view's own tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_add_adult_passenger, this, true);
        ButterKnife.bind(this, rootView);
        rootLayout.setOnClickListener(this);
    }
    public void setAdultNumber(String adultNumber) {
        adultNumberTxtView.setText(adultNumber);
    }
    /**
     * Returns the text currently on screen: the last value given to setAdultNumber, or the
     * layout's own initial text if it was never called.
     */
    public String getAdultNumber(){ return adultNumberTxtView.getText().toString();}

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.root_layout:
                // Passes this whole view, not the tapped child, so the listener receives the row
                // itself.
                addAdultListener.onAddAdultDetails(this);
        }
    }

    public void registerAdult(AddAdultListener addAdultListener) {
        this.addAdultListener = addAdultListener;
    }

    public interface AddAdultListener {
        void onAddAdultDetails(View rootView);
    }
}
