/*
 * Assigns and clears the annotated view fields of an AddChildView by looking up ids under a source
 * view. Construction fills both fields, and unbind nulls them and then rejects any later call.
 */
package com.sollerix.travel.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class AddChildView_ViewBinding implements Unbinder {
    private AddChildView target;

    @UiThread
    public AddChildView_ViewBinding(AddChildView target) {
        // Treats the target as its own search root.
        this(target, target);
    }

    @UiThread
    public AddChildView_ViewBinding(AddChildView target, View source) {
        this.target = target;

        // If the id is not found, the lookup throws and names the field given in the quoted text.
        target.rootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
        target.childNumberTxtView = Utils.findRequiredViewAsType(source, R.id.textView_childNumber, "field 'childNumberTxtView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddChildView target = this.target;
        // The target is nulled on the first unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.childNumberTxtView = null;
    }
}
