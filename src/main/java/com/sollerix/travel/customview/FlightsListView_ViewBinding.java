/*
 * Sets the four annotated view fields of a FlightsListView from ids under a source view, and
 * clears them on unbind. Each lookup throws if its id is missing or, for typed lookups, if the
 * view is not the given class. After the first unbind the target reference is gone, so a second
 * call throws.
 */
package com.sollerix.travel.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class FlightsListView_ViewBinding implements Unbinder {
    private FlightsListView target;

    @UiThread
    public FlightsListView_ViewBinding(FlightsListView target) {
        // Searches the target's own view tree.
        this(target, target);
    }

    @UiThread
    public FlightsListView_ViewBinding(FlightsListView target, View source) {
        this.target = target;

        // rootLayout needs no cast, while the other three lookups also check that the view is a
        // TextView or an ImageView.
        target.rootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
        target.txtFlightName = Utils.findRequiredViewAsType(source, R.id.textView_FlightName, "field 'txtFlightName'", TextView.class);
        target.txtMinPrice = Utils.findRequiredViewAsType(source, R.id.textView_minPrice, "field 'txtMinPrice'", TextView.class);
        target.flightImage = Utils.findRequiredViewAsType(source, R.id.flight_image, "field 'flightImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightsListView target = this.target;
        // Stops a repeat unbind after the target reference was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field in turn, so the row no longer holds these views.
        target.rootLayout = null;
        target.txtFlightName = null;
        target.txtMinPrice = null;
        target.flightImage = null;
    }
}
