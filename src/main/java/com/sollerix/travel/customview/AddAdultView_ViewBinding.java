/*
 * Sets and clears the annotated view fields of an AddAdultView, looking up each view by id under a
 * source view. ButterKnife.bind reaches this class, and unbind may run only once per instance.
 */
package com.sollerix.travel.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class AddAdultView_ViewBinding implements Unbinder {
    private AddAdultView target;

    @UiThread
    public AddAdultView_ViewBinding(AddAdultView target) {
        // Searches the target's own view tree.
        this(target, target);
    }

    @UiThread
    public AddAdultView_ViewBinding(AddAdultView target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, and the quoted text names the field in that
        // error.
        target.rootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
        target.adultNumberTxtView = Utils.findRequiredViewAsType(source, R.id.textView_adultNumber, "field 'adultNumberTxtView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAdultView target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.adultNumberTxtView = null;
    }
}
