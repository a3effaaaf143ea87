/*
 * Fills the two annotated view fields of an AddInfantView from ids under a source view, and clears
 * them on unbind. Only the first unbind succeeds, since it drops the reference to the target.
 */
package com.sollerix.travel.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class AddInfantView_ViewBinding implements Unbinder {
    private AddInfantView target;

    @UiThread
    public AddInfantView_ViewBinding(AddInfantView target) {
        // The target doubles as the view tree that is searched.
        this(target, target);
    }

    @UiThread
    public AddInfantView_ViewBinding(AddInfantView target, View source) {
        this.target = target;

        // Throws if the root id is missing, using the quoted field description in the message.
        target.rootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
        target.infantNumberTxtView = Utils.findRequiredViewAsType(source, R.id.textView_infantNumber, "field 'infantNumberTxtView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddInfantView target = this.target;
        // Guards against a second unbind after the target reference is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.infantNumberTxtView = null;
    }
}
