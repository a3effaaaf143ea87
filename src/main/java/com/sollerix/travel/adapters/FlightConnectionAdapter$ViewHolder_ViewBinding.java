/*
 * Attaches the five TextView fields of FlightConnectionAdapter.ViewHolder to views inside an
 * inflated row, and detaches them again through ButterKnife's Unbinder. The constructor stores the
 * holder and looks up each field by id under source. unbind nulls the same fields, so the holder
 * stops referencing the row's views.
 */
package com.sollerix.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class FlightConnectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FlightConnectionAdapter.ViewHolder target;

  @UiThread
  public FlightConnectionAdapter$ViewHolder_ViewBinding(FlightConnectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source, and the quoted field name
    // appears in that error; a new @BindView field in the holder needs a matching line here and in
    // unbind.
    target.srcDestinationTV = Utils.findRequiredViewAsType(source, R.id.src_desti_txtView, "field 'srcDestinationTV'", TextView.class);
    target.departureDateTV = Utils.findRequiredViewAsType(source, R.id.textView_from_dep_date, "field 'departureDateTV'", TextView.class);
    target.departureTimeTV = Utils.findRequiredViewAsType(source, R.id.textView_from_dep_time, "field 'departureTimeTV'", TextView.class);
    target.arrivalDateTV = Utils.findRequiredViewAsType(source, R.id.textView_to_arrival_date, "field 'arrivalDateTV'", TextView.class);
    target.arrivalTimeTV = Utils.findRequiredViewAsType(source, R.id.textView_to_arrival_time, "field 'arrivalTimeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightConnectionAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srcDestinationTV = null;
    target.departureDateTV = null;
    target.departureTimeTV = null;
    target.arrivalDateTV = null;
    target.arrivalTimeTV = null;
  }
}
