/*
 * Attaches the twenty view fields of FlightListAdapter.ViewHolder to views inside an inflated row,
 * and detaches them again through ButterKnife's Unbinder. The fields are one LinearLayout holding
 * the inbound leg, one ImageView for the airline logo, and eighteen TextViews. The constructor
 * stores the holder and looks up each field by id under source. unbind reverses every assignment,
 * so adding or removing a holder field means editing both methods.
 */
package com.sollerix.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class FlightListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null, which marks the binding as cleared.
   */
  private FlightListAdapter.ViewHolder target;

  /**
   * Runs on the UI thread. Each id must exist under source with the stated type, otherwise
   * findRequiredViewAsType throws with the quoted field name, and construction of the holder fails
   * before any row can be shown.
   */
  @UiThread
  public FlightListAdapter$ViewHolder_ViewBinding(FlightListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // FlightListAdapter shows or hides this container depending on whether a result has a second
    // Summary, so the inbound views are expected to sit inside it.
    target.inboundLinerLayout = Utils.findRequiredViewAsType(source, R.id.inbound_linear_layout, "field 'inboundLinerLayout'", LinearLayout.class);
    target.outboundDepCityTV = Utils.findRequiredViewAsType(source, R.id.outbound_dep_city_txtView, "field 'outboundDepCityTV'", TextView.class);
    target.outboundArrivalCityTV = Utils.findRequiredViewAsType(source, R.id.outbound_arrival_city_txtView, "field 'outboundArrivalCityTV'", TextView.class);
    target.inboundDepCityTV = Utils.findRequiredViewAsType(source, R.id.inbound_dep_city_txtView, "field 'inboundDepCityTV'", TextView.class);
    target.inboundArrivalCityTV = Utils.findRequiredViewAsType(source, R.id.inbound_arrival_city_txtView, "field 'inboundArrivalCityTV'", TextView.class);
    target.outboundDepTimeTV = Utils.findRequiredViewAsType(source, R.id.outbound_dep_time_txtView, "field 'outboundDepTimeTV'", TextView.class);
    target.outboundArrivalTimeTV = Utils.findRequiredViewAsType(source, R.id.outbound_arrival_time_txtView, "field 'outboundArrivalTimeTV'", TextView.class);
    target.inboundDepTimeTV = Utils.findRequiredViewAsType(source, R.id.inbound_dep_time_txtView, "field 'inboundDepTimeTV'", TextView.class);
    target.inboundArrivalTimeTV = Utils.findRequiredViewAsType(source, R.id.inbound_arrival_time_txtView, "field 'inboundArrivalTimeTV'", TextView.class);
    target.outboundDepDateTV = Utils.findRequiredViewAsType(source, R.id.outbound_dep_date_txtView, "field 'outboundDepDateTV'", TextView.class);
    target.outboundArrivalDateTV = Utils.findRequiredViewAsType(source, R.id.outbound_arrival_date_txtView, "field 'outboundArrivalDateTV'", TextView.class);
    target.inboundDepDateTV = Utils.findRequiredViewAsType(source, R.id.inbound_dep_date_txtView, "field 'inboundDepDateTV'", TextView.class);
    target.inboundArrivalDateTV = Utils.findRequiredViewAsType(source, R.id.inbound_arrival_date_txtView, "field 'inboundArrivalDateTV'", TextView.class);
    // The only ImageView in the row; FlightListAdapter loads the carrier logo into it with Glide.
    target.airlineImageView = Utils.findRequiredViewAsType(source, R.id.airline_imageView, "field 'airlineImageView'", ImageView.class);
    target.ticketPriceTV = Utils.findRequiredViewAsType(source, R.id.ticket_price_txtView, "field 'ticketPriceTV'", TextView.class);
    target.flightStopTV = Utils.findRequiredViewAsType(source, R.id.flight_stop_txtView, "field 'flightStopTV'", TextView.class);
    target.outboundFlightNumTV = Utils.findRequiredViewAsType(source, R.id.outbound_flight_num_textView, "field 'outboundFlightNumTV'", TextView.class);
    target.inboundFlightNumTV = Utils.findRequiredViewAsType(source, R.id.inbound_flight_num_textView, "field 'inboundFlightNumTV'", TextView.class);
    target.outboundFlightDurationTV = Utils.findRequiredViewAsType(source, R.id.outbound_flight_duration_textView, "field 'outboundFlightDurationTV'", TextView.class);
    target.inboundFlightDurationTV = Utils.findRequiredViewAsType(source, R.id.inbound_flight_duration_textView, "field 'inboundFlightDurationTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightListAdapter.ViewHolder target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer keeps the holder reachable and any
    // later unbind fails at the check above.
    this.target = null;

    // After these assignments, any use of the holder's fields throws NullPointerException until
    // the holder is bound again.
    target.inboundLinerLayout = null;
    target.outboundDepCityTV = null;
    target.outboundArrivalCityTV = null;
    target.inboundDepCityTV = null;
    target.inboundArrivalCityTV = null;
    target.outboundDepTimeTV = null;
    target.outboundArrivalTimeTV = null;
    target.inboundDepTimeTV = null;
    target.inboundArrivalTimeTV = null;
    target.outboundDepDateTV = null;
    target.outboundArrivalDateTV = null;
    target.inboundDepDateTV = null;
    target.inboundArrivalDateTV = null;
    target.airlineImageView = null;
    target.ticketPriceTV = null;
    target.flightStopTV = null;
    target.outboundFlightNumTV = null;
    target.inboundFlightNumTV = null;
    target.outboundFlightDurationTV = null;
    target.inboundFlightDurationTV = null;
  }
}
