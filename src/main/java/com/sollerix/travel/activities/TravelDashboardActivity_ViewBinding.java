/*
 * Binds the dashboard's five view fields by id and clears them again, following ButterKnife's
 * binding pattern. The one-argument constructor searches the activity window's decor view, so the
 * content view must already be set. unbind clears the target first and throws
 * IllegalStateException if it runs a second time.
 */
package com.sollerix.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class TravelDashboardActivity_ViewBinding implements Unbinder {

    private TravelDashboardActivity target;

    @UiThread
    public TravelDashboardActivity_ViewBinding(TravelDashboardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TravelDashboardActivity_ViewBinding(TravelDashboardActivity target, View source) {
        this.target = target;

        // retryLayoutView is a plain View, so findRequiredView needs no type check, but it still
        // throws when the id is absent.
        target.retryLayoutView = Utils.findRequiredView(source,
                R.id.ll_retryLink, "field 'retryLayoutView'");
        // Each typed lookup throws when its view is missing or is not a TextView or Button, and it
        // names the field in the message.
        target.retryTxtView = Utils.findRequiredViewAsType(source,
                R.id.textView_retry, "field 'retryTxtView'",
                TextView.class);
        target.newBookingBtn = Utils.findRequiredViewAsType(source,
                R.id.button_newBooking, "field 'newBookingBtn'",
                Button.class);
        target.allBookingBtn = Utils.findRequiredViewAsType(source,
                R.id.button_allBookingList, "field 'allBookingBtn'",
                Button.class);
        target.newHotelBookingBtn = Utils.findRequiredViewAsType(source,
                R.id.button_newHotelBooking, "field 'newHotelBookingBtn'",
                Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TravelDashboardActivity target = this.target;
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the bound views after unbinding.
        target.retryLayoutView = null;
        target.retryTxtView = null;
        target.newBookingBtn = null;
        target.allBookingBtn = null;
        target.newHotelBookingBtn = null;
    }
}
