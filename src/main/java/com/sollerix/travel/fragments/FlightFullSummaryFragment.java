/*
 * Builds the payment summary screen for a chosen flight and pushes the booking to the server in
 * three chained asynchronous calls. onCreateView reads the shared CurrentSearch singleton, shows a
 * loading dialog and fills the outbound and inbound cards from its flightResult. It then calls
 * confirmBooking, whose success calls getBookingDetails, whose success calls addPassengers with a
 * request built from the billing info and the adult, child and infant lists held in the same
 * singleton. The last reply either stores an error URL and opens BookingFragment, or stores the
 * gateway URL and shows the prices; every end of the chain hides the loading dialog. onStart wires
 * the click listeners and fills the search header.
 */
package com.sollerix.travel.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sollerix.travel.R;
import com.sollerix.travel.adapters.FlightConnectionAdapter;
import com.sollerix.travel.adapters.PassengerDetailsAdapter;
import com.sollerix.travel.model.common.PassengerInformation;
import com.sollerix.travel.model.request.AddTravllerRequest;
import com.sollerix.travel.model.request.AddTravllerResponse;
import com.sollerix.travel.model.request.BillingInfo;
import com.sollerix.travel.model.request.ChildrenDetails;
import com.sollerix.travel.model.request.InfantDetails;
import com.sollerix.travel.model.request.PassengerDetails;
import com.sollerix.travel.model.response.BookingDetailsResponse;
import com.sollerix.travel.model.response.Detail;
import com.sollerix.travel.model.response.FlightResult;
import com.sollerix.travel.model.response.Summary;
import com.sollerix.travel.service.FlightService;
import com.sollerix.travel.service.TravelServiceGenerator;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.Util;
import com.sollerix.travel.wrapper.CurrentSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlightFullSummaryFragment extends Fragment implements View.OnClickListener {


    @BindView(R.id.textView_flightNumber)
    TextView textViewFlightNumber;
    @BindView(R.id.textView_taxes)
    TextView textViewTaxes;
    @BindView(R.id.textView_ticketPrice)
    TextView textViewTicketPrice;
    @BindView(R.id.textView_totalTicketPrice)
    TextView textViewTotalTicketPrice;
    @BindView(R.id.textView_cityCodeFrom)
    TextView cityCodeFromTxtView;
    @BindView(R.id.textView_dateTimeFrom)
    TextView dateFromTxtView;
    @BindView(R.id.textView_dateTimeTo)
    TextView dateToTxtView;
    @BindView(R.id.textView_cityCodeTo)
    TextView cityCodeToTxtView;
    @BindView(R.id.textView_flight_details)
    TextView flightDetailsTxtView;
    @BindView(R.id.button_bookFlights)
    TextView buttonBookFlights;
    @BindView(R.id.textView_bookingFee)
    TextView textViewBookingFee;
    @BindView(R.id.txtAirline)
    TextView txtAirline;
    @BindView(R.id.imgFlightIcon)
    ImageView imgFlightIcon;
    @BindView(R.id.passengerInfoRecyclerView)
    RecyclerView passengerRecyclerView;
    @BindView(R.id.passengerChildInfoRecyclerView)
    RecyclerView passengerChildRecyclerView;
    @BindView(R.id.passengerInfantInfoRecyclerView)
    RecyclerView passengerInfantRecyclerView;
    @BindView(R.id.cardView_inbound)
    View inboundCardView;
    @BindView(R.id.cardView_outbound)
    View outboundCardView;
    @BindView(R.id.textView_outbound_flight_no)
    TextView outboundFlightNoTV;
    @BindView(R.id.textView_inbound_flight_no)
    TextView inboundFlightNoTV;
    @BindView(R.id.textView_outbound_from)
    TextView outboundFromTV;
    @BindView(R.id.textView_outbound_to)
    TextView outboundToTV;
    @BindView(R.id.textView_inbound_from)
    TextView inboundFromTV;
    @BindView(R.id.textView_inbound_to)
    TextView inboundToTV;
    @BindView(R.id.textView_outbound_dep_time)
    TextView outboundDepTimeTV;
    @BindView(R.id.textView_outbound_arrival_time)
    TextView outboundArrivalTimeTV;
    @BindView(R.id.textView_inbound_dep_time)
    TextView inboundDepTimeTV;
    @BindView(R.id.textView_inbound_arrival_time)
    TextView inboundArrivalTimeTV;
    @BindView(R.id.textView_outbound_dep_date)
    TextView outboundDepDateTV;
    @BindView(R.id.textView_outbound_arrival_date)
    TextView outboundArrivalDateTV;
    @BindView(R.id.textView_inbound_dep_date)
    TextView inboundDepDateTV;
    @BindView(R.id.textView_inbound_arrival_date)
    TextView inboundArrivalDateTV;
    @BindView(R.id.textView_outbound_total_time)
    TextView outboundFinalTimeTV;
    @BindView(R.id.textView_inbound_total_time)
    TextView inboundFinalTimeTV;
    @BindView(R.id.textView_outbound_stops)
    TextView outboundStopsTV;
    @BindView(R.id.textView_inbound_stops)
    TextView inboundStopsTV;
    @BindView(R.id.textView_outbound_airlineName)
    TextView outboundAirLineNameTV;
    @BindView(R.id.textView_inbound_airlineName)
    TextView inboundAirLineNameTV;
    @BindView(R.id.connections_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.connections_recyclerView_inbound)
    RecyclerView recyclerViewInbound;
    @BindView(R.id.connection_tag)
    TextView connectionTag;
    @BindView(R.id.connection_links_layout)
    View connectionLinksLayout;
    @BindView(R.id.textView_flight_details_inbound)
    TextView flightDetailsTxtViewInbound;
    @BindView(R.id.inbound_connection_tag)
    TextView inboundConnectionTag;
    /**
     * Passed to the host activity's setTitle each time the view is created.
     */
    public static final String TITLE = "Payment Summary";



    /**
     * Holds whichever connection adapter was created last; the inbound list overwrites the
     * outbound one when both exist.
     */
    private FlightConnectionAdapter flightConnectionAdapter;
    /**
     * Copied from CurrentSearch in onCreateView; setFlightDetails needs it non-null with at least
     * one summary.
     */
    private FlightResult flightResult;
    private PassengerDetailsAdapter passengerAdapter;
    /**
     * The host activity, captured in onCreateView and used for adapters, layout managers, Glide
     * and the loading dialog.
     */
    private Context mContext;
    /**
     * Shared search state: it supplies the session, flight and search ids, billing info and
     * passenger lists, and receives the gateway URL.
     */
    CurrentSearch search;

    /**
     * Created lazily by showLoading and reused afterwards, so the same dialog is shown and
     * dismissed across the whole call chain.
     */
    private LoadingAnimationUtils loadingAnimationUtils;

    /**
     * Arguments are left empty because every input is read from the CurrentSearch singleton
     * instead.
     */
    public static FlightFullSummaryFragment newInstance() {

        Bundle args = new Bundle();

        FlightFullSummaryFragment fragment = new FlightFullSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_flight_full_summary, container, false);
        // Binding must happen before any view field is touched; setFlightDetails runs a few lines
        // later and writes into the bound views.
        ButterKnife.bind(this, view);
        getActivity().setTitle(TITLE);
        mContext = getActivity();
        search = CurrentSearch.getInstance();


        flightResult = CurrentSearch.getInstance().flightResult;
        // Shown before the network chain starts; each success or failure branch at the end of the
        // chain calls hideLoading.
        showLoading("Fetching flight details, Please Wait...");

        // Fills the flight cards synchronously from local data, so they appear while
        // confirmBooking's calls are still in flight.
        setFlightDetails();
        confirmBooking();


        return view;
    }

    /**
     * Summary index 0 is treated as the outbound leg and index 1 as the inbound leg; getDetails is
     * a parallel list whose element 0 and 1 hold the connection segments for the same two
     * directions.
     */
    private void setFlightDetails() {
        Summary summary = flightResult.getSummary().get(0);

        txtAirline.setText(summary.getAirlineName());
        outboundAirLineNameTV.setText(summary.getAirlineName());
        outboundFlightNoTV.setText(summary.getFlightNumber());
        outboundFromTV.setText(summary.getOrigin());
        outboundToTV.setText(summary.getDestination());
        outboundDepDateTV.setText(summary.getDepartureDate());
        outboundDepTimeTV.setText(summary.getDepartureTime());
        outboundArrivalDateTV.setText(summary.getArrivalDate());
        outboundArrivalTimeTV.setText(summary.getArrivalTime());
        outboundFinalTimeTV.setText(summary.getFinalDuration());
        // The stop count is an int, so it is turned into a String to avoid setText resolving it as
        // a resource id.
        outboundStopsTV.setText(String.valueOf(summary.getStop()));

        // Only flights with at least one stop reveal the details toggle and get a connections
        // list; a nonstop outbound leg leaves both untouched.
        if (summary.getStop() > 0) {
            flightDetailsTxtView.setVisibility(View.VISIBLE);
            if (flightResult.getDetails().size() > 0) {
                List<List<Detail>> details = flightResult.getDetails();
                if (details.size() > 0) {
                    List<Detail> detailList = details.get(0);

                    // Each list gets its own LinearLayoutManager, since a layout manager cannot be
                    // shared between two RecyclerViews.
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setHasFixedSize(true);
                    flightConnectionAdapter = new FlightConnectionAdapter(mContext, detailList);
                    recyclerView.setAdapter(flightConnectionAdapter);

                }

            }
        }

        // A one-way result has a single summary, so the inbound card is only made visible when a
        // second summary exists.
        if (flightResult.getSummary().size() > 1) {

            inboundCardView.setVisibility(View.VISIBLE);
            Summary summaryInbound = flightResult.getSummary().get(1);

            inboundAirLineNameTV.setText(summaryInbound.getAirlineName());
            inboundFlightNoTV.setText(summaryInbound.getFlightNumber());
            inboundFromTV.setText(summaryInbound.getOrigin());
            inboundToTV.setText(summaryInbound.getDestination());
            inboundDepDateTV.setText(summaryInbound.getDepartureDate());
            inboundDepTimeTV.setText(summaryInbound.getDepartureTime());
            inboundArrivalDateTV.setText(summaryInbound.getArrivalDate());
            inboundArrivalTimeTV.setText(summaryInbound.getArrivalTime());
            inboundFinalTimeTV.setText(summaryInbound.getFinalDuration());
            inboundStopsTV.setText(String.valueOf(summaryInbound.getStop()));


            if (summaryInbound.getStop() > 0) {
                flightDetailsTxtViewInbound.setVisibility(View.VISIBLE);
                if (flightResult.getDetails().size() > 0) {
                    List<List<Detail>> details = flightResult.getDetails();
                    // The inbound connections come from details[1]; if details holds only one
                    // list, the inbound toggle is shown but its RecyclerView gets no adapter.
                    if (details.size() > 1) {
                        List<Detail> detailList = details.get(1);

                        recyclerViewInbound.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerViewInbound.setHasFixedSize(true);
                        flightConnectionAdapter = new FlightConnectionAdapter(mContext, detailList);
                        recyclerViewInbound.setAdapter(flightConnectionAdapter);

                    }

                }
            }
        }
    }

    /**
     * Reads the pricing from the add-traveller reply and prefixes each value with "$ "; for
     * example a base value of 120.5 shows as "$ 120.5".
     */
    private void setPricing(AddTravllerResponse response) {
        textViewTicketPrice.setText("$ " + response.getDetails().getBaseValue());
        textViewTaxes.setText("$ " + response.getDetails().getTaxValue());
        textViewBookingFee.setText("$ " + response.getDetails().getBookingFee());
        textViewTotalTicketPrice.setText("$ " + response.getDetails().getFinalTotalValuePg());
        // Only the first trip-data entry is used, so it must exist; its carrier code drives both
        // the airline icon and the flight number label.
        String marketingCarrier = response.getDetails().getTripData().get(0).getMarketingCarrier();
        // The carrier code is placed inside a remote image path and loaded into the icon
        // asynchronously by Glide.
        Glide.with(mContext).load("https://c.fareportal.com/n/common/air/ai/" + marketingCarrier + ".gif").into(imgFlightIcon);
        // Joins carrier and number with a space, so carrier "XY" with number "101" displays "XY
        // 101".
        textViewFlightNumber.setText(marketingCarrier + " " + response.getDetails().getTripData().get(0).getFlightNumber());

    }


    /**
     * First step of the chain: sends the session, flight and search ids from CurrentSearch and
     * hands the reply's key/value map to getBookingDetails.
     */
    private void confirmBooking() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionid", search.sessionId);
        map.put("id", search.flightId);
        map.put("search_id", search.searchId);

        TravelServiceGenerator.createService(FlightService.class).addToCart(Util.getHeader(), map).enqueue(new Callback<Map<String, String>>() {
            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                // Replies can arrive after the fragment is detached, when getActivity is null;
                // returning here keeps the callback from touching views or dialogs of a fragment
                // that is gone.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()) {
                    // On success the loading dialog stays open, because the next call in the chain
                    // takes over.
                    getBookingDetails(response.body());
                } else {
                    Util.generateDialog(getActivity(), "Please Try again", "Unable to perform add to cart", R.color.red_color);
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                Util.generateDialog(getActivity(), "Please Try again", "Unable to perform add to cart", R.color.red_color);
                hideLoading();
            }
        });
    }

    /**
     * Second step: the "C_URL" value from the add-to-cart reply is passed to the service as the
     * booking-details address, and a successful reply is forwarded to addPassengers.
     */
    private void getBookingDetails(Map<String, String> bodyMap) {
        String cUrl = bodyMap.get("C_URL");

        TravelServiceGenerator.createService(FlightService.class).getBookingDetails(Util.getHeader(), cUrl).enqueue(new Callback<BookingDetailsResponse>() {
            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()) {
                    addPassengers(response.body());
                } else {
                    Util.generateDialog(getActivity(), "Please Try again", "Unable to get Booking Details from Server", R.color.red_color);
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                Util.generateDialog(getActivity(), "Please Try again", "Unable to get Booking Details from Server", R.color.red_color);
                hideLoading();
            }
        });
    }

    /**
     * Last step: builds the traveller request from the cart id of the booking details plus the
     * billing and passenger data, then posts it; the passenger list view is filled as a side
     * effect before the post is sent.
     */
    private void addPassengers(BookingDetailsResponse response) {
        // A successful HTTP reply can still carry a null body; this stops the chain with a dialog
        // instead of building a request without a cart id.
        if (response == null) {
            Util.generateDialog(getActivity(), "Please Try again", "Unable to parse Booking details", R.color.red_color);
            hideLoading();
            return;
        }
        AddTravllerRequest request = new AddTravllerRequest();
        request.setCid(response.getCartGlobalId());

        // Billing fields go in first, then the per-passenger lists; each helper only adds to the
        // request and reads from CurrentSearch.
        setBillingInfo(request);
        setPassengerDetails(request);

        TravelServiceGenerator.createService(FlightService.class).addTravellerInfo(Util.getHeader(), request).enqueue(new Callback<AddTravllerResponse>() {
            @Override
            public void onResponse(Call<AddTravllerResponse> call, Response<AddTravllerResponse> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()) {
                    // A non-empty error URL takes precedence: it is stored as the gateway URL and
                    // BookingFragment is opened without showing prices. An empty one selects the
                    // normal path using the gate URL.
                    if (!response.body().getErrorURL().equals("")) {
                        search.gateWayURL = response.body().getErrorURL();
                        payFlight();
                        hideLoading();
                    } else {
                        search.gateWayURL = response.body().getGateURL();
                        // A missing gate URL only warns the user; the prices are still shown and
                        // the loading dialog still closes.
                        if (search.gateWayURL == null || search.gateWayURL.isEmpty()) {
                            Util.generateDialog(getActivity(), "Please Try again", "Unable to get payment url", R.color.red_color);
                        }
                        setPricing(response.body());
                        hideLoading();
                    }
                } else {
                    // The dialog is hidden before the error box is shown, so the error box is not
                    // left sitting under the loading overlay.
                    hideLoading();
                    Util.generateDialog(getActivity(), "Please Try again", "Unable to add Passenger Details", R.color.red_color);
                }
            }

            @Override
            public void onFailure(Call<AddTravllerResponse> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                Util.generateDialog(getActivity(), "Please Try again", "Unable to add Passenger Details", R.color.red_color);
            }
        });

    }

    /**
     * Fills the request's parallel per-field lists so that position i in every list belongs to the
     * same traveller; for example, two adults give each adult list two entries. It also builds one
     * display row per traveller in the order adults, children, infants.
     */
    private void setPassengerDetails(AddTravllerRequest request) {

        List<PassengerInformation> passengerInfos = new ArrayList<>();
        // The adult lists are always replaced with empty ones, even when there are no adults,
        // while the child and infant lists are only set when those travellers exist.
        request.setAGender(new ArrayList<>());
        request.setFirstName(new ArrayList<>());
        request.setMiddleName(new ArrayList<>());
        request.setLastName(new ArrayList<>());
        request.setAdobD(new ArrayList<>());
        request.setAdobM(new ArrayList<>());
        request.setAdobY(new ArrayList<>());
        request.setApass(new ArrayList<>());
        request.setPassExpiryD(new ArrayList<>());
        request.setPassExpiryM(new ArrayList<>());
        request.setPassExpiryY(new ArrayList<>());
        request.setIssuingCountry(new ArrayList<>());

        List<PassengerDetails> passengersList = search.passengersList;
        if (passengersList != null && passengersList.size() > 0) {
            for (PassengerDetails passenger : passengersList) {
                request.getAGender().add(passenger.getTitle());
                request.getFirstName().add(passenger.getFirstName());
                request.getMiddleName().add(passenger.getMiddleName());
                request.getLastName().add(passenger.getLastName());
                // The date string is split into three parts; element 0, 1 and 2 go to the D, M and
                // Y lists, and the same split is applied to the passport expiry date.
                String[] dob = Util.getDateOfBirthSeparately(passenger.getDateOfBirth());

                request.getAdobD().add(dob[0]);
                request.getAdobM().add(dob[1]);
                request.getAdobY().add(dob[2]);

                request.getApass().add(passenger.getPassportNumber());

                String[] passportExpiry = Util.getDateOfBirthSeparately(passenger.getPassportExpiryDate());

                request.getPassExpiryD().add(passportExpiry[0]);
                request.getPassExpiryM().add(passportExpiry[1]);
                request.getPassExpiryY().add(passportExpiry[2]);
                request.getIssuingCountry().add(passenger.getNationality());

                PassengerInformation info = new PassengerInformation();
                // All entries from passengersList are labelled "Adult" in the summary list,
                // whatever their age.
                info.setType("Adult");
                // The name is title, ". ", then first, middle and last name with spaces, so an
                // empty middle name leaves two spaces between first and last.
                info.setPassengerName(passenger.getTitle() + ". " + passenger.getFirstName() + " " + passenger.getMiddleName() + " " + passenger.getLastName());
                info.setPassportNumber(passenger.getPassportNumber());
                // The displayed date of birth rejoins the three split parts with "-", in the same
                // order they were sent.
                info.setDateOfBirth(dob[0] + "-" + dob[1] + "-" + dob[2]);

                passengerInfos.add(info);

            }
        }
        // Children use their own "C" prefixed lists, kept separate from the adult lists, with the
        // same field order and the same date splitting.
        List<ChildrenDetails> childrenList = search.childrenList;

        // The child lists are only created when at least one child exists, so a search without
        // children leaves those request fields as the request object had them.
        if (childrenList != null && childrenList.size() > 0) {
            request.setCGender(new ArrayList<>());
            request.setCfirstName(new ArrayList<>());
            request.setClastName(new ArrayList<>());
            request.setCdobD(new ArrayList<>());
            request.setCdobM(new ArrayList<>());
            request.setCdobY(new ArrayList<>());
            request.setCmiddleName(new ArrayList<>());
            request.setCpass(new ArrayList<>());
            request.setCpassExpiryD(new ArrayList<>());
            request.setCpassExpiryM(new ArrayList<>());
            request.setCpassExpiryY(new ArrayList<>());
            request.setCissuingCountry(new ArrayList<>());


            for (ChildrenDetails passenger : childrenList) {
                request.getCGender().add(passenger.getTitle());
                request.getCfirstName().add(passenger.getFirstName());
                request.getCmiddleName().add(passenger.getMiddleName());
                request.getClastName().add(passenger.getLastName());
                String[] dob = Util.getDateOfBirthSeparately(passenger.getDateOfBirth());

                request.getCdobD().add(dob[0]);
                request.getCdobM().add(dob[1]);
                request.getCdobY().add(dob[2]);

                request.getCpass().add(passenger.getPassportNumber());
                String[] passportExpiry = Util.getDateOfBirthSeparately(passenger.getPassportExpiryDate());

                request.getCpassExpiryD().add(passportExpiry[0]);
                request.getCpassExpiryM().add(passportExpiry[1]);
                request.getCpassExpiryY().add(passportExpiry[2]);
                request.getCissuingCountry().add(passenger.getNationality());


                PassengerInformation info = new PassengerInformation();
                info.setType("Child");
                info.setPassengerName(passenger.getTitle() + ". " + passenger.getFirstName() + " " + passenger.getMiddleName() + " " + passenger.getLastName());
                info.setPassportNumber(passenger.getPassportNumber());
                info.setDateOfBirth(dob[0] + "-" + dob[1] + "-" + dob[2]);
                passengerInfos.add(info);

            }
        }
        // Infants follow the same pattern with "I" prefixed lists, and are likewise skipped
        // entirely when the list is null or empty.
        List<InfantDetails> infantsList = search.infantsList;
        if (infantsList != null && infantsList.size() > 0) {
            request.setIGender(new ArrayList<>());
            request.setIfirstName(new ArrayList<>());
            request.setIlastName(new ArrayList<>());
            request.setIdobD(new ArrayList<>());
            request.setIdobM(new ArrayList<>());
            request.setIdobY(new ArrayList<>());
            request.setImiddleName(new ArrayList<>());
            request.setIpass(new ArrayList<>());
            request.setIpassExpiryD(new ArrayList<>());
            request.setIpassExpiryM(new ArrayList<>());
            request.setIpassExpiryY(new ArrayList<>());
            request.setIissuingCountry(new ArrayList<>());

            for (InfantDetails passenger : infantsList) {
                request.getIGender().add(passenger.getTitle());
                request.getIfirstName().add(passenger.getFirstName());
                request.getImiddleName().add(passenger.getMiddleName());
                request.getIlastName().add(passenger.getLastName());
                String[] dob = Util.getDateOfBirthSeparately(passenger.getDateOfBirth());

                request.getIdobD().add(dob[0]);
                request.getIdobM().add(dob[1]);
                request.getIdobY().add(dob[2]);

                request.getIpass().add(passenger.getPassportNumber());
                String[] passportExpiry = Util.getDateOfBirthSeparately(passenger.getPassportExpiryDate());

                request.getIpassExpiryD().add(passportExpiry[0]);
                request.getIpassExpiryM().add(passportExpiry[1]);
                request.getIpassExpiryY().add(passportExpiry[2]);
                request.getIissuingCountry().add(passenger.getNationality());

                PassengerInformation info = new PassengerInformation();
                info.setType("Infant");
                info.setPassengerName(passenger.getTitle() + ". " + passenger.getFirstName() + " " + passenger.getMiddleName() + " " + passenger.getLastName());
                info.setPassportNumber(passenger.getPassportNumber());
                info.setDateOfBirth(dob[0] + "-" + dob[1] + "-" + dob[2]);
                passengerInfos.add(info);
            }
        }

        // All three traveller kinds end up in one combined list shown in a single RecyclerView.
        setPassengerDetailsView(passengerInfos);
    }

    /**
     * Replaces any earlier adapter on the passenger list with a fresh one for the given rows.
     */
    private void setPassengerDetailsView(List<PassengerInformation> passengerDetails) {

        passengerRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        passengerAdapter = new PassengerDetailsAdapter(mContext, passengerDetails);
        passengerRecyclerView.setAdapter(passengerAdapter);
    }

    /**
     * Copies the stored billing form into the request; search.billingInfo must be set before the
     * chain reaches this point.
     */
    private void setBillingInfo(AddTravllerRequest request) {

        BillingInfo billingInfo = search.billingInfo;

        request.setSaluation(billingInfo.getTitle());
        request.setBillingFirstName(billingInfo.getFirstName());
        request.setBillingLastName(billingInfo.getLastName());
        request.setStreetAddress(billingInfo.getAddressLine1());
        request.setAddress2(billingInfo.getAddressLine2());
        request.setCity(billingInfo.getCity());
        request.setState(billingInfo.getState());
        request.setZip(billingInfo.getZipCode());
        request.setEmail(billingInfo.getEmailAddress());
        request.setMobile(billingInfo.getPhoneNumber());
        request.setCountry(billingInfo.getNationality());
        // The stored total is a "~" separated pair and only the part after the first "~" is sent;
        // for example "USD~250.00" gives "250.00".
        request.setTotal(search.totalPriceWithCurrency.split("~")[1]);
        request.setSearchId(search.searchId);
        // The payment type text is compared ignoring case and mapped to mode "1", "2" or "3"; any
        // other text leaves the payment mode unset.
        if (billingInfo.getPaymentType().equalsIgnoreCase("Credit Card")) {
            request.setPaymentMode("1");
        } else if (billingInfo.getPaymentType().equalsIgnoreCase("Mobile Account")) {
            request.setPaymentMode("2");
        } else if (billingInfo.getPaymentType().equalsIgnoreCase("Salaam Bank")) {
            request.setPaymentMode("3");
        }
    }




    /**
     * Opens the booking screen on top of this one; it is reached both from the book button and
     * from the error-URL branch of addPassengers.
     */
    private void payFlight() {
        replaceFragment(BookingFragment.newInstance(),BookingFragment.class.getSimpleName());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Listeners are attached on every start, after the views were bound in onCreateView, and the
     * header is refreshed each time the fragment becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        buttonBookFlights.setOnClickListener(this);
        flightDetailsTxtView.setOnClickListener(this);
        flightDetailsTxtViewInbound.setOnClickListener(this);

        setHeaderDetails();
    }

    /**
     * Both CurrentSearch strings are "~" separated, city first and date second; for example "A~B"
     * shows "A" as the city and "B" as the date. A null string is caught and only logged, leaving
     * the header unchanged.
     */
    private void setHeaderDetails() {
        try {
            CurrentSearch currentSearch = CurrentSearch.getInstance();
            String fromCity = currentSearch.srcAndDepDate.split("~")[0];
            String fromDate = currentSearch.srcAndDepDate.split("~")[1];
            String toCity = currentSearch.destiAndArrivalDate.split("~")[0];
            String toDate = currentSearch.destiAndArrivalDate.split("~")[1];

            cityCodeFromTxtView.setText(fromCity);
            cityCodeToTxtView.setText(toCity);
            dateFromTxtView.setText(fromDate);
            dateToTxtView.setText(toDate);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The book button opens BookingFragment; the two details labels each show or hide their own
     * connections list and label.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_bookFlights:
                payFlight();
                break;

            case R.id.textView_flight_details:
                // Only GONE counts as hidden; a list that is VISIBLE or INVISIBLE is collapsed to
                // GONE, and the label text switches between the up- and down-arrow strings to
                // match.
                if (recyclerView.getVisibility() == View.GONE) {
                    connectionTag.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);

                    flightDetailsTxtView.setText(getString(R.string.flight_details_up_arrow));
                } else {
                    connectionTag.setVisibility(View.GONE);

                    flightDetailsTxtView.setText(getString(R.string.flight_details_dwn_arrow));
                    recyclerView.setVisibility(View.GONE);
                }
                break;

            case R.id.textView_flight_details_inbound:
                // Works like the outbound toggle, but on the inbound list, its connection tag and
                // its label.
                if (recyclerViewInbound.getVisibility() == View.GONE) {
                    inboundConnectionTag.setVisibility(View.VISIBLE);
                    recyclerViewInbound.setVisibility(View.VISIBLE);

                    flightDetailsTxtViewInbound.setText(getString(R.string.flight_details_up_arrow));
                } else {

                    inboundConnectionTag.setVisibility(View.GONE);
                    recyclerViewInbound.setVisibility(View.GONE);
                    flightDetailsTxtViewInbound.setText(getString(R.string.flight_details_dwn_arrow));
                }
                break;

            default:
                break;
        }

    }


    /**
     * Adds the new fragment on top of this one rather than removing it, and records the
     * transaction on the back stack under the same tag, so pressing Back pops it and shows this
     * summary again.
     */
    private void replaceFragment(Fragment fragment, String title) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(title);
        fragmentTransaction.add(R.id.travel_container, fragment, title);
        fragmentTransaction.commit();
    }

    /**
     * Creates the dialog on first use and afterwards only changes its text; show is skipped when
     * it is already visible, and any exception is logged instead of thrown.
     */
    private void showLoading(String message) {
        try {
            if ( loadingAnimationUtils == null ) {
                loadingAnimationUtils = new LoadingAnimationUtils(mContext, message );
            }
            else{
                loadingAnimationUtils.setText( message );
            }
            if ( !loadingAnimationUtils.isShowing() ){
                loadingAnimationUtils.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the dialog was never created, the null reference throws inside the try and is only
     * logged, so hiding is harmless before any show.
     */
    private void hideLoading() {
        try{
            if ( loadingAnimationUtils.isShowing() ){
                loadingAnimationUtils.dismiss();
            }
        }catch ( Exception e ){
            e.printStackTrace();
        }
    }
}
