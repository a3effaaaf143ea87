/*
 * Connects the eleven view fields of the flight reservation row holder to views in its inflated
 * row, and detaches them again. Each lookup goes by resource id and throws if the view is absent
 * or, for typed lookups, of another type. Unbind clears the stored holder first, then nulls the
 * same eleven fields.
 */
package com.sollerix.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class GetReservationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private GetReservationsAdapter.ViewHolder target;

  @UiThread
  public GetReservationsAdapter$ViewHolder_ViewBinding(GetReservationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The card is kept as a plain View, so it uses the untyped lookup with no type check.
    target.bookedFlightView = Utils.findRequiredView(source, R.id.cardView, "field 'bookedFlightView'");
    target.statusTxtView = Utils.findRequiredViewAsType(source, R.id.textView_status, "field 'statusTxtView'", TextView.class);
    target.departureCity = Utils.findRequiredViewAsType(source, R.id.textView_departureCity, "field 'departureCity'", TextView.class);
    target.arrivalCity = Utils.findRequiredViewAsType(source, R.id.textView_arrivalCity, "field 'arrivalCity'", TextView.class);
    target.departureTimeTxtView = Utils.findRequiredViewAsType(source, R.id.textView_departureTime, "field 'departureTimeTxtView'", TextView.class);
    target.arrivalTimeTxtView = Utils.findRequiredViewAsType(source, R.id.textView_arrivalTime, "field 'arrivalTimeTxtView'", TextView.class);
    target.departureDateTxtView = Utils.findRequiredViewAsType(source, R.id.textView_departureDate, "field 'departureDateTxtView'", TextView.class);
    target.arrivalDateTxtView = Utils.findRequiredViewAsType(source, R.id.textView_arrivalDate, "field 'arrivalDateTxtView'", TextView.class);
    // The field named for arrival is bound to the view with the airline-name id; the adapter
    // writes the trip's getLeadpax() value into it.
    target.arrivalNameTxtView = Utils.findRequiredViewAsType(source, R.id.textView_airlineName, "field 'arrivalNameTxtView'", TextView.class);
    target.bookingIdTxtView = Utils.findRequiredViewAsType(source, R.id.textView_bookingId, "field 'bookingIdTxtView'", TextView.class);
    target.airlineImageView = Utils.findRequiredViewAsType(source, R.id.airline_imageView, "field 'airlineImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetReservationsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later unbind hits the check above and throws.
    this.target = null;

    target.bookedFlightView = null;
    target.statusTxtView = null;
    target.departureCity = null;
    target.arrivalCity = null;
    target.departureTimeTxtView = null;
    target.arrivalTimeTxtView = null;
    target.departureDateTxtView = null;
    target.arrivalDateTxtView = null;
    target.arrivalNameTxtView = null;
    target.bookingIdTxtView = null;
    target.airlineImageView = null;
  }
}
