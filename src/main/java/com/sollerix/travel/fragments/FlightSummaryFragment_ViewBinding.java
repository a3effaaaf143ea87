/*
 * Connects the fragment's view fields to the views of an inflated layout, and later clears them.
 * The constructor looks up each id under source and assigns the view to the matching field of
 * target. unbind sets the same fields back to null and drops the target reference, and it can
 * succeed only once per instance.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

/**
 * Implements ButterKnife's Unbinder, the object that ButterKnife.bind returns, so the caller can
 * release the views when the layout is destroyed.
 */
public class FlightSummaryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; kept so that unbind can clear them, and set to null
   * there to mark the binding as released.
   */
  private FlightSummaryFragment target;

  /**
   * Must run on the main thread, where views may be touched. Each lookup is required: if source
   * lacks the id, or the view has another class, the library throws an exception naming the field.
   * A layout change that drops one of these ids therefore fails here at bind time rather than
   * later.
   */
  @UiThread
  public FlightSummaryFragment_ViewBinding(FlightSummaryFragment target, View source) {
    this.target = target;

    // The quoted text names the field in any error message and has no effect on the lookup itself.
    target.flightLogoImgView = Utils.findRequiredViewAsType(source, R.id.imageView_airlineLogo, "field 'flightLogoImgView'", ImageView.class);
    target.flightLogoInImgView = Utils.findRequiredViewAsType(source, R.id.imageView_airlineLogoIn, "field 'flightLogoInImgView'", ImageView.class);
    target.cityCodeFromOutTxtView = Utils.findRequiredViewAsType(source, R.id.textView_cityCodeFrom, "field 'cityCodeFromOutTxtView'", TextView.class);
    target.cityCodeToOutTxtView = Utils.findRequiredViewAsType(source, R.id.textView_cityCodeTo, "field 'cityCodeToOutTxtView'", TextView.class);
    target.dateTimeFromOutTxtView = Utils.findRequiredViewAsType(source, R.id.textView_dateTimeFrom, "field 'dateTimeFromOutTxtView'", TextView.class);
    target.dateTimeToOutTxtView = Utils.findRequiredViewAsType(source, R.id.textView_dateTimeTo, "field 'dateTimeToOutTxtView'", TextView.class);
    target.totalPriceTxtView = Utils.findRequiredViewAsType(source, R.id.textView_Price, "field 'totalPriceTxtView'", TextView.class);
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
    // Card views and the links layout use the untyped lookup because their fields are declared as
    // View and need no cast.
    target.outboundCardView = Utils.findRequiredView(source, R.id.cardView_outbound, "field 'outboundCardView'");
    target.inboundCardView = Utils.findRequiredView(source, R.id.cardView_inbound, "field 'inboundCardView'");
    // The cast matches the declared Button type of bookFlightBtn; a different widget class under
    // this id in the layout would fail here.
    target.bookFlightBtn = Utils.findRequiredViewAsType(source, R.id.button_bookFlights, "field 'bookFlightBtn'", Button.class);
    target.connectionTag = Utils.findRequiredViewAsType(source, R.id.connection_tag, "field 'connectionTag'", TextView.class);
    target.inboundConnectionTag = Utils.findRequiredViewAsType(source, R.id.inbound_connection_tag, "field 'inboundConnectionTag'", TextView.class);
    // Uses the support-library RecyclerView, the same class the fragment declares, so the cast
    // must name that type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.connections_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewInbound = Utils.findRequiredViewAsType(source, R.id.connections_recyclerView_inbound, "field 'recyclerViewInbound'", RecyclerView.class);
    target.flightDetailsTxtView = Utils.findRequiredViewAsType(source, R.id.textView_flight_details, "field 'flightDetailsTxtView'", TextView.class);
    target.flightDetailsTxtViewInbound = Utils.findRequiredViewAsType(source, R.id.textView_flight_details_inbound, "field 'flightDetailsTxtViewInbound'", TextView.class);
    target.flightFareRulesTV = Utils.findRequiredViewAsType(source, R.id.textView_fare_rules, "field 'flightFareRulesTV'", TextView.class);
    target.fareRulesNotFoundTV = Utils.findRequiredViewAsType(source, R.id.textView_notFnd, "field 'fareRulesNotFoundTV'", TextView.class);
    // Each field that the fragment marks with @BindView is assigned once in this constructor.
    target.connectionLinksLayout = Utils.findRequiredView(source, R.id.connection_links_layout, "field 'connectionLinksLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightSummaryFragment target = this.target;
    // A second call finds target already null and throws, so the binding cannot be released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a later unbind detects the released state,
    // while the local copy is still used below to null each field.
    this.target = null;

    // Clears the same fields the constructor assigned, in the same order.
    target.flightLogoImgView = null;
    target.flightLogoInImgView = null;
    target.cityCodeFromOutTxtView = null;
    target.cityCodeToOutTxtView = null;
    target.dateTimeFromOutTxtView = null;
    target.dateTimeToOutTxtView = null;
    target.totalPriceTxtView = null;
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
    target.outboundCardView = null;
    target.inboundCardView = null;
    target.bookFlightBtn = null;
    target.connectionTag = null;
    target.inboundConnectionTag = null;
    target.recyclerView = null;
    target.recyclerViewInbound = null;
    target.flightDetailsTxtView = null;
    target.flightDetailsTxtViewInbound = null;
    target.flightFareRulesTV = null;
    target.fareRulesNotFoundTV = null;
    // Last field cleared; after this, none of these fields in the fragment refers to a view of the
    // layout.
    target.connectionLinksLayout = null;
  }
}
