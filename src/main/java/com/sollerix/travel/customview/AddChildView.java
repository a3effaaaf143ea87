/*
 * A tappable row for the child count that inflates its layout into this LinearLayout and binds the
 * root and number views. init, which every constructor calls, wires taps on the root to onClick,
 * and onClick forwards this view to the listener given to registerChild. That listener must be
 * registered before any tap. Unlike the adult row, it has only a setter for the shown number.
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

public class AddChildView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.root_layout)
    View rootLayout;
    @BindView(R.id.textView_childNumber)
    TextView childNumberTxtView;

    private AddChildListener addChildListener;

    public AddChildView(Context context) {
        super(context);
        init(context);
    }

    public AddChildView(Context context,
                         @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddChildView(Context context,
                        @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot set to true, the inflated children join this view and the returned
        // view is this view, which is the tree ButterKnife searches.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_add_child_passenger, this, true);
        ButterKnife.bind(this, rootView);
        rootLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.root_layout:
                // Hands over the whole row rather than the tapped child.
                addChildListener.onAddChildDetails(this);
        }
    }

    public void registerChild(AddChildListener addChildListener) {
        this.addChildListener = addChildListener;
    }

    public void setChildNumber(String childNumber) {
        childNumberTxtView.setText(childNumber);
    }

    public interface AddChildListener {
        void onAddChildDetails(View rootView);
    }
}
