/*
 * Binds the views of FlightFullSummaryFragment from its inflated layout and clears them on unbind.
 * The constructor finds each view by resource id and writes it into the fragment's matching field,
 * covering the route header, price breakdown, outbound and inbound leg cards, passenger lists,
 * connection lists and the booking control; unbind sets each of those fields back to null. Binding
 * is used once per instance: unbind drops the target reference first, so a second call throws.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

/**
 * Holds the fragment only between construction and unbind; the fields it fills are assigned
 * directly from this class, so they must be visible within the package.
 */
public class FlightFullSummaryFragment_ViewBinding implements Unbinder {
  private FlightFullSummaryFragment target;

  /**
   * Each findRequiredViewAsType call looks up the id under source and casts it to the given class;
   * the quoted field text names the field in the error raised when the view is missing or of
   * another type.
   */
  @UiThread
  public FlightFullSummaryFragment_ViewBinding(FlightFullSummaryFragment target, View source) {
    this.target = target;

    // Header row: departure and arrival city codes and their dates.
    target.cityCodeFromTxtView = Utils.findRequiredViewAsType(source, R.id.textView_cityCodeFrom, "field 'cityCodeFromTxtView'", TextView.class);
    target.cityCodeToTxtView = Utils.findRequiredViewAsType(source, R.id.textView_cityCodeTo, "field 'cityCodeToTxtView'", TextView.class);
    target.dateFromTxtView = Utils.findRequiredViewAsType(source, R.id.textView_dateTimeFrom, "field 'dateFromTxtView'", TextView.class);
    target.dateToTxtView = Utils.findRequiredViewAsType(source, R.id.textView_dateTimeTo, "field 'dateToTxtView'", TextView.class);
    // Flight icon, number and airline name shown with the header.
    target.imgFlightIcon = Utils.findRequiredViewAsType(source, R.id.imgFlightIcon, "field 'imgFlightIcon'", ImageView.class);
    target.textViewFlightNumber = Utils.findRequiredViewAsType(source, R.id.textView_flightNumber, "field 'textViewFlightNumber'", TextView.class);
    target.txtAirline = Utils.findRequiredViewAsType(source, R.id.txtAirline, "field 'txtAirline'", TextView.class);
    // Price breakdown: ticket price, taxes, booking fee and total, each a TextView for the
    // fragment to fill.
    target.textViewTicketPrice = Utils.findRequiredViewAsType(source, R.id.textView_ticketPrice, "field 'textViewTicketPrice'", TextView.class);
    target.textViewTaxes = Utils.findRequiredViewAsType(source, R.id.textView_taxes, "field 'textViewTaxes'", TextView.class);
    target.textViewBookingFee = Utils.findRequiredViewAsType(source, R.id.textView_bookingFee, "field 'textViewBookingFee'", TextView.class);
    target.textViewTotalTicketPrice = Utils.findRequiredViewAsType(source, R.id.textView_totalTicketPrice, "field 'textViewTotalTicketPrice'", TextView.class);
    // Outbound leg details: airline, flight number, endpoints, departure and arrival date and
    // time, total time and stops.
    target.outboundAirLineNameTV = Utils.findRequiredViewAsType(source, R.id.textView_outbound_airlineName, "field 'outboundAirLineNameTV'", TextView.class);
    target.outboundFlightNoTV = Utils.findRequiredViewAsType(source, R.id.textView_outbound_flight_no, "field 'outboundFlightNoTV'", TextView.class);
    target.outboundFromTV = Utils.findRequiredViewAsType(source, R.id.textView_outbound_from, "field 'outboundFromTV'", TextView.class);
    target.outboundToTV = Utils.findRequiredViewAsType(source, R.id.textView_outbound_to, "field 'outboundToTV'", TextView.class);
    target.outboundDepDateTV = Utils.findRequiredViewAsType(source, R.id.textView_outbound_dep_date, "field 'outboundDepDateTV'", TextView.class);
    target.outboundDepTimeTV = Utils.findRequiredViewAsType(source, R.id.textView_outbound_dep_time, "field 'outboundDepTimeTV'", TextView.class);
    target.outboundArrivalDateTV = Utils.findRequiredViewAsType(source, R.id.textView_outbound_arrival_date, "field 'outboundArrivalDateTV'", TextView.class);
    target.outboundArrivalTimeTV = Utils.findRequiredViewAsType(source, R.id.textView_outbound_arrival_time, "field 'outboundArrivalTimeTV'", TextView.class);
    target.outboundFinalTimeTV = Utils.findRequiredViewAsType(source, R.id.textView_outbound_total_time, "field 'outboundFinalTimeTV'", TextView.class);
    target.outboundStopsTV = Utils.findRequiredViewAsType(source, R.id.textView_outbound_stops, "field 'outboundStopsTV'", TextView.class);
    // Inbound leg fields mirror the outbound set one for one, using the inbound ids.
    target.inboundAirLineNameTV = Utils.findRequiredViewAsType(source, R.id.textView_inbound_airlineName, "field 'inboundAirLineNameTV'", TextView.class);
    target.inboundFlightNoTV = Utils.findRequiredViewAsType(source, R.id.textView_inbound_flight_no, "field 'inboundFlightNoTV'", TextView.class);
    target.inboundFromTV = Utils.findRequiredViewAsType(source, R.id.textView_inbound_from, "field 'inboundFromTV'", TextView.class);
    target.inboundToTV = Utils.findRequiredViewAsType(source, R.id.textView_inbound_to, "field 'inboundToTV'", TextView.class);
    target.inboundDepDateTV = Utils.findRequiredViewAsType(source, R.id.textView_inbound_dep_date, "field 'inboundDepDateTV'", TextView.class);
    target.inboundDepTimeTV = Utils.findRequiredViewAsType(source, R.id.textView_inbound_dep_time, "field 'inboundDepTimeTV'", TextView.class);
    target.inboundArrivalDateTV = Utils.findRequiredViewAsType(source, R.id.textView_inbound_arrival_date, "field 'inboundArrivalDateTV'", TextView.class);
    target.inboundArrivalTimeTV = Utils.findRequiredViewAsType(source, R.id.textView_inbound_arrival_time, "field 'inboundArrivalTimeTV'", TextView.class);
    target.inboundFinalTimeTV = Utils.findRequiredViewAsType(source, R.id.textView_inbound_total_time, "field 'inboundFinalTimeTV'", TextView.class);
    target.inboundStopsTV = Utils.findRequiredViewAsType(source, R.id.textView_inbound_stops, "field 'inboundStopsTV'", TextView.class);
    // Separate RecyclerViews for the general, child and infant passenger lists.
    target.passengerRecyclerView = Utils.findRequiredViewAsType(source, R.id.passengerInfoRecyclerView, "field 'passengerRecyclerView'", RecyclerView.class);
    target.passengerChildRecyclerView = Utils.findRequiredViewAsType(source, R.id.passengerChildInfoRecyclerView, "field 'passengerChildRecyclerView'", RecyclerView.class);
    target.passengerInfantRecyclerView = Utils.findRequiredViewAsType(source, R.id.passengerInfantInfoRecyclerView, "field 'passengerInfantRecyclerView'", RecyclerView.class);
    // The two leg cards are bound as plain View through findRequiredView, so no cast is made and
    // any view type in the layout fits.
    target.outboundCardView = Utils.findRequiredView(source, R.id.cardView_outbound, "field 'outboundCardView'");
    target.inboundCardView = Utils.findRequiredView(source, R.id.cardView_inbound, "field 'inboundCardView'");
    // Connection tags come first, one per direction, followed by their lists and the flight
    // details labels.
    target.connectionTag = Utils.findRequiredViewAsType(source, R.id.connection_tag, "field 'connectionTag'", TextView.class);
    target.inboundConnectionTag = Utils.findRequiredViewAsType(source, R.id.inbound_connection_tag, "field 'inboundConnectionTag'", TextView.class);
    // recyclerView holds the outbound connections and recyclerViewInbound the inbound ones,
    // matching their ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.connections_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewInbound = Utils.findRequiredViewAsType(source, R.id.connections_recyclerView_inbound, "field 'recyclerViewInbound'", RecyclerView.class);
    target.flightDetailsTxtView = Utils.findRequiredViewAsType(source, R.id.textView_flight_details, "field 'flightDetailsTxtView'", TextView.class);
    target.flightDetailsTxtViewInbound = Utils.findRequiredViewAsType(source, R.id.textView_flight_details_inbound, "field 'flightDetailsTxtViewInbound'", TextView.class);
    // Also bound as a plain View with no type check.
    target.connectionLinksLayout = Utils.findRequiredView(source, R.id.connection_links_layout, "field 'connectionLinksLayout'");
    // The booking control is bound as a TextView, so a Button in the layout also matches because
    // Button extends TextView.
    target.buttonBookFlights = Utils.findRequiredViewAsType(source, R.id.button_bookFlights, "field 'buttonBookFlights'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local, then clears this.target before touching fields, so a repeated
    // unbind fails at the check instead of clearing twice.
    FlightFullSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the fragment keeps no reference to the view tree
    // after unbind; a field added to the constructor must be cleared here as well.
    target.cityCodeFromTxtView = null;
    target.cityCodeToTxtView = null;
    target.dateFromTxtView = null;
    target.dateToTxtView = null;
    target.imgFlightIcon = null;
    target.textViewFlightNumber = null;
    target.txtAirline = null;
    target.textViewTicketPrice = null;
    target.textViewTaxes = null;
    target.textViewBookingFee = null;
    target.textViewTotalTicketPrice = null;
    target.outboundAirLineNameTV = null;
    target.outboundFlightNoTV = null;
    target.outboundFromTV = null;
    target.outboundToTV = null;
    target.outboundDepDateTV = null;
    target.outboundDepTimeTV = null;
    target.outboundArrivalDateTV = null;
    target.outboundArrivalTimeTV = null;
    target.outboundFinalTimeTV = null;
    target.outboundStopsTV = null;
    target.inboundAirLineNameTV = null;
    target.inboundFlightNoTV = null;
    target.inboundFromTV = null;
    target.inboundToTV = null;
    target.inboundDepDateTV = null;
    target.inboundDepTimeTV = null;
    target.inboundArrivalDateTV = null;
    target.inboundArrivalTimeTV = null;
    target.inboundFinalTimeTV = null;
    target.inboundStopsTV = null;
    target.passengerRecyclerView = null;
    target.passengerChildRecyclerView = null;
    target.passengerInfantRecyclerView = null;
    target.outboundCardView = null;
    target.inboundCardView = null;
    target.connectionTag = null;
    target.inboundConnectionTag = null;
    target.recyclerView = null;
    target.recyclerViewInbound = null;
    target.flightDetailsTxtView = null;
    target.flightDetailsTxtViewInbound = null;
    target.connectionLinksLayout = null;
    target.buttonBookFlights = null;
  }
}
