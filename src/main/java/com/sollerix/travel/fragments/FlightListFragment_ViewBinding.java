/*
 * Copies view references from the inflated fragment layout into the fragment's bound fields, and
 * later clears them. The constructor looks up each of the seven views by id and checks its type.
 * unbind sets each field back to null so the fragment no longer holds the views, and it may run
 * only once.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class FlightListFragment_ViewBinding implements Unbinder {
    private FlightListFragment target;

    @UiThread
    public FlightListFragment_ViewBinding(FlightListFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws an exception naming the field when the id
        // is missing or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.availableFlightList_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.notFoundTxtView = Utils.findRequiredViewAsType(source, R.id.textView_notFound, "field 'notFoundTxtView'", TextView.class);
        target.cityCodeFromTxtView = Utils.findRequiredViewAsType(source, R.id.textView_cityCodeFrom, "field 'cityCodeFromTxtView'", TextView.class);
        target.cityCodeToTxtView = Utils.findRequiredViewAsType(source, R.id.textView_cityCodeTo, "field 'cityCodeToTxtView'", TextView.class);
        target.dateTimeFromTxtView = Utils.findRequiredViewAsType(source, R.id.textView_dateTimeFrom, "field 'dateTimeFromTxtView'", TextView.class);
        target.dateTimeToTxtView = Utils.findRequiredViewAsType(source, R.id.textView_dateTimeTo, "field 'dateTimeToTxtView'", TextView.class);
        target.addAdultLL = Utils.findRequiredViewAsType(source, R.id.ll_addAdult, "field 'addAdultLL'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call throws
        // IllegalStateException.
        this.target = null;

        target.recyclerView = null;
        target.notFoundTxtView = null;
        target.cityCodeFromTxtView = null;
        target.cityCodeToTxtView = null;
        target.dateTimeFromTxtView = null;
        target.dateTimeToTxtView = null;
        target.addAdultLL = null;
    }
}
