/*
 * Shows one flight result that arrives as a Parcelable argument: onCreate reads it and publishes
 * it to the CurrentSearch singleton, and onCreateView binds the layout, fills the outbound card
 * and an optional return card, then starts an asynchronous fare-rules request. The booking button
 * starts disabled and is enabled only by populateFareRules after a successful response; an error
 * response or network failure leaves it disabled and shows a dialog. Clicks wired in onStart
 * expand or collapse the connection lists. Booking copies the chosen flight into CurrentSearch,
 * then stacks the passenger-details screen on the travel container.
 */
package com.sollerix.travel.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollerix.travel.R;
import com.sollerix.travel.adapters.FlightConnectionAdapter;
import com.sollerix.travel.model.response.Detail;
import com.sollerix.travel.model.response.FareRulesResponse;
import com.sollerix.travel.model.response.FlightResult;
import com.sollerix.travel.model.response.Summary;
import com.sollerix.travel.service.FlightService;
import com.sollerix.travel.service.TravelServiceGenerator;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.Util;
import com.sollerix.travel.wrapper.CurrentSearch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment to show the flight summary details
 */

public class FlightSummaryFragment extends Fragment implements View.OnClickListener{
    /**
     * Bundle key used by newInstance to store the FlightResult and by onCreate to read it back, so
     * both sides must use this same key.
     */
    private static final String FLIGHT_SUMMARY = "FLIGHT_SUMMARY";
    /**
     * Set as the activity title in onCreateView.
     */
    public static final String TITLE  = "Flight Details";

    @BindView(R.id.imageView_airlineLogo)
    ImageView flightLogoImgView;

    @BindView(R.id.imageView_airlineLogoIn)
    ImageView flightLogoInImgView;

    @BindView(R.id.textView_cityCodeFrom)
    TextView cityCodeFromOutTxtView;

    @BindView(R.id.textView_cityCodeTo)
    TextView cityCodeToOutTxtView;

    @BindView(R.id.textView_dateTimeFrom)
    TextView dateTimeFromOutTxtView;

    @BindView(R.id.textView_dateTimeTo)
    TextView dateTimeToOutTxtView;

    @BindView(R.id.textView_Price)
    TextView totalPriceTxtView;

    //FLIGHT DETAILS
    @BindView(R.id.textView_outbound_airlineName)TextView outboundAirLineNameTV;
    @BindView(R.id.textView_outbound_flight_no) TextView outboundFlightNoTV;
    @BindView(R.id.textView_outbound_from) TextView outboundFromTV;
    @BindView(R.id.textView_outbound_to) TextView outboundToTV;
    @BindView(R.id.textView_outbound_dep_date) TextView outboundDepDateTV;
    @BindView(R.id.textView_outbound_dep_time) TextView outboundDepTimeTV;
    @BindView(R.id.textView_outbound_arrival_date) TextView outboundArrivalDateTV;
    @BindView(R.id.textView_outbound_arrival_time) TextView outboundArrivalTimeTV;
    @BindView(R.id.textView_outbound_total_time) TextView outboundFinalTimeTV;
    @BindView(R.id.textView_outbound_stops) TextView outboundStopsTV;

    //INBOUND TRIP FLIGHT DETAILS
    @BindView(R.id.textView_inbound_airlineName)TextView inboundAirLineNameTV;
    @BindView(R.id.textView_inbound_flight_no) TextView inboundFlightNoTV;
    @BindView(R.id.textView_inbound_from) TextView inboundFromTV;
    @BindView(R.id.textView_inbound_to) TextView inboundToTV;
    @BindView(R.id.textView_inbound_dep_date) TextView inboundDepDateTV;
    @BindView(R.id.textView_inbound_dep_time) TextView inboundDepTimeTV;
    @BindView(R.id.textView_inbound_arrival_date) TextView inboundArrivalDateTV;
    @BindView(R.id.textView_inbound_arrival_time) TextView inboundArrivalTimeTV;
    @BindView(R.id.textView_inbound_total_time) TextView inboundFinalTimeTV;
    @BindView(R.id.textView_inbound_stops) TextView inboundStopsTV;

    @BindView(R.id.cardView_outbound) View outboundCardView;
    /**
     * Shown by setFlightDetails only when the result carries a second summary; otherwise it keeps
     * the visibility the layout gives it.
     */
    @BindView(R.id.cardView_inbound) View inboundCardView;
    @BindView(R.id.button_bookFlights) Button bookFlightBtn;
    /**
     * Each tag is shown and hidden together with its RecyclerView in onClick.
     */
    @BindView(R.id.connection_tag) TextView connectionTag;
    @BindView(R.id.inbound_connection_tag) TextView inboundConnectionTag;

    /**
     * Each list shows one leg's connection segments: details entry 0 for the outbound leg and
     * entry 1 for the return leg.
     */
    @BindView(R.id.connections_recyclerView) RecyclerView recyclerView;
    @BindView(R.id.connections_recyclerView_inbound) RecyclerView recyclerViewInbound;

    /**
     * Taken from the FlightResult in onCreate and passed to AddPassengerDetailsFragment when
     * booking.
     */
    private String sessionId;
    /**
     * The parcelled result this screen displays; every later method reads it, so onCreate must
     * have set it before onCreateView runs.
     */
    private FlightResult flightResult;
    /**
     * Holds whichever adapter setFlightDetails created last, so the inbound adapter takes this
     * field when both legs have connections, while each RecyclerView keeps its own adapter.
     */
    private FlightConnectionAdapter flightConnectionAdapter;
    /**
     * Tap targets that expand or collapse the connection lists; hidden in onCreateView and
     * revealed only for a leg with at least one stop.
     */
    @BindView(R.id.textView_flight_details) TextView flightDetailsTxtView;
    @BindView(R.id.textView_flight_details_inbound) TextView flightDetailsTxtViewInbound;

    /**
     * Fare-rules label and its not-found message, whose visibility populateFareRules sets from the
     * response.
     */
    @BindView(R.id.textView_fare_rules) TextView flightFareRulesTV;
    @BindView(R.id.textView_notFnd) TextView fareRulesNotFoundTV;
    @BindView(R.id.connection_links_layout)  View connectionLinksLayout;

    /**
     * The host activity, captured in onCreateView and used for layout managers, adapters and the
     * loading dialog.
     */
    private Context mContext;
    /**
     * Created lazily by the first showLoading call and reused after that; hideLoading expects
     * showLoading to have run first.
     */
    private LoadingAnimationUtils loadingAnimationUtils;
    public FlightSummaryFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the result into the arguments Bundle so that it survives when the system recreates the
     * fragment; use this instead of the constructor, because onCreate reads the result only from
     * the arguments.
     */
    public static FlightSummaryFragment newInstance(FlightResult flightResult) {
        Bundle args = new Bundle();
        args.putParcelable(FLIGHT_SUMMARY, flightResult);
        FlightSummaryFragment fragment = new FlightSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            flightResult = getArguments().getParcelable(FLIGHT_SUMMARY);
            // Publishes the selected result to the CurrentSearch singleton so that other screens
            // can read the selected flight.
            CurrentSearch.getInstance().flightResult=flightResult;
            sessionId= flightResult.getSessionId();
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_flight_details_layout, container, false);
        // Must run before any bound view is used; every @BindView field is null until this call.
        ButterKnife.bind(this,view);
        getActivity().setTitle(TITLE);

        // Stored before setFlightDetails and setFareRules, which both need it.
        mContext = getActivity();

        // Expand links start hidden, and setFlightDetails reveals each one only for a leg with
        // stops.
        flightDetailsTxtView.setVisibility(View.GONE);
        flightDetailsTxtViewInbound.setVisibility(View.GONE);

        // Booking stays disabled until populateFareRules runs after a successful fare-rules
        // response.
        bookFlightBtn.setEnabled(false);
        // setFlightDetails fills the views synchronously, while setFareRules only enqueues a
        // request, so the view is returned while the fare rules are still loading.
        setFlightDetails();
        setFareRules();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached on every start; setOnClickListener replaces any earlier listener, so repeated
        // starts do not stack handlers.
        flightDetailsTxtView.setOnClickListener(this);
        flightDetailsTxtViewInbound.setOnClickListener(this);
        flightFareRulesTV.setOnClickListener(this);
        bookFlightBtn.setOnClickListener(this);
    }

    private void setFlightDetails(){
        // Summary 0 is the outbound leg and must exist; summary 1, checked further down, is the
        // return leg.
        Summary outboundSummary = flightResult.getSummary().get(0);
        cityCodeFromOutTxtView.setText(outboundSummary.getOrigin());
        cityCodeToOutTxtView.setText(outboundSummary.getDestination());
        dateTimeFromOutTxtView.setText(outboundSummary.getDepartureDate());
        dateTimeToOutTxtView.setText(outboundSummary.getArrivalDate());
        // Currency and amount are joined with a space, e.g. currency "USD" and amount 250 give
        // "USD 250".
        totalPriceTxtView.setText(String.format("%s %s", flightResult.getCurrency(), flightResult.getAmount()));

        outboundAirLineNameTV.setText(outboundSummary.getAirlineName());
        outboundFlightNoTV.setText(outboundSummary.getFlightNumber());
        outboundFromTV.setText(outboundSummary.getOrigin());
        outboundToTV.setText(outboundSummary.getDestination());
        outboundDepDateTV.setText(outboundSummary.getDepartureDate());
        outboundDepTimeTV.setText(outboundSummary.getDepartureTime());
        outboundArrivalDateTV.setText(outboundSummary.getArrivalDate());
        outboundArrivalTimeTV.setText(outboundSummary.getArrivalTime());
        outboundFinalTimeTV.setText(outboundSummary.getFinalDuration());
        // String.valueOf is needed because getStop is numeric, and setText with an int would be
        // read as a string resource id.
        outboundStopsTV.setText(String.valueOf(outboundSummary.getStop()));

        // A nonstop leg (0 stops) keeps its link hidden and its list without an adapter; with 1
        // stop the link appears and details entry 0 fills the outbound list.
        if(outboundSummary.getStop()>0) { // if stops greater than 0 populate its connection if any
            flightDetailsTxtView.setVisibility(View.VISIBLE);
            if(flightResult.getDetails().size()>0){
                List<List<Detail>> flightDetailsList= flightResult.getDetails();
                if(flightDetailsList.size()>0){
                    List<Detail> outboundDetails = flightDetailsList.get(0);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setHasFixedSize(true);
                    flightConnectionAdapter = new FlightConnectionAdapter(mContext, outboundDetails);
                    recyclerView.setAdapter(flightConnectionAdapter);
                }
            }
        }

        //IF ITS BOTH WAY FLIGHT
        if(flightResult.getSummary().size()>1) {
            // A second summary means a round trip, so the return card is revealed and filled from
            // summary 1.
            inboundCardView.setVisibility(View.VISIBLE);
            Summary inboundSummary = flightResult.getSummary().get(1); //INBOUND TRIP
            inboundAirLineNameTV.setText(inboundSummary.getAirlineName());
            inboundFlightNoTV.setText(inboundSummary.getFlightNumber());
            inboundFromTV.setText(inboundSummary.getOrigin());
            inboundToTV.setText(inboundSummary.getDestination());
            inboundDepDateTV.setText(inboundSummary.getDepartureDate());
            inboundDepTimeTV.setText(inboundSummary.getDepartureTime());
            inboundArrivalDateTV.setText(inboundSummary.getArrivalDate());
            inboundArrivalTimeTV.setText(inboundSummary.getArrivalTime());
            inboundFinalTimeTV.setText(inboundSummary.getFinalDuration());
            inboundStopsTV.setText(String.valueOf(inboundSummary.getStop()));

            if(inboundSummary.getStop()>0) { // if stops greater than 0 populate its connection if any
                flightDetailsTxtViewInbound.setVisibility(View.VISIBLE);
                if(flightResult.getDetails().size()>0) {
                    List<List<Detail>> flightDetailsList = flightResult.getDetails();
                    // The inbound connections need a second details entry; with only one entry the
                    // link is shown but its list gets no adapter.
                    if(flightDetailsList.size()>1){
                        List<Detail> inboundDetails = flightDetailsList.get(1);
                        recyclerViewInbound.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerViewInbound.setHasFixedSize(true);
                        flightConnectionAdapter = new FlightConnectionAdapter(mContext, inboundDetails);
                        recyclerViewInbound.setAdapter(flightConnectionAdapter);
                    }
                }
            }
        }
    }

    /**
     * Requests the fare rules for this flight id. The loader shown here is hidden on every
     * outcome, unless the fragment is no longer added when the callback arrives, in which case the
     * callback returns at once.
     */
    private void setFareRules(){
        showLoading("Getting fare rules, Please wait...");
        Map<String, String> params = new HashMap<>();
        params.put("flight_id", flightResult.getFlightId());
        FlightService service = TravelServiceGenerator.createService(FlightService.class);
        // The call runs asynchronously, and on Android Retrofit delivers its callbacks on the main
        // thread, so they may update views directly.
        service.getFareRules(Util.getHeader(), params)
                .enqueue(new Callback<FareRulesResponse>() {
                    @Override
                    public void onResponse(Call<FareRulesResponse> call, Response<FareRulesResponse> response) {
                        // Returns early once the fragment is detached, since getActivity,
                        // getString and the bound views can no longer be relied on.
                        if (!isAdded()) {
                            return;
                        }
                        if (response.isSuccessful()){
                            populateFareRules(response.body());
                        } else {
                            // A non-2xx response hides the loader, keeps booking disabled and asks
                            // the user to retry.
                            hideLoading();
                            Util.generateDialog(getActivity(), "Please Try again", "Unable to get fare rules", R.color.red_color);
                        }
                    }

                    @Override
                    public void onFailure(Call<FareRulesResponse> call, Throwable t) {
                        if (!isAdded()) {
                            return;
                        }
                        hideLoading();
                        Util.generateDialog(getActivity(), "Please Try again", "Unable to get fare rules", R.color.red_color);
                    }
                });
    }

    /**
     * Enables booking for any successful response, even one without rule details. A non-empty rule
     * list shows only the fare-rules label, and a null or empty list also shows the not-found
     * text. A null getFareRuleDetails leaves both views as the layout set them.
     */
    private void populateFareRules(FareRulesResponse response){
        hideLoading();
        bookFlightBtn.setEnabled(true);
        if(response.getFareRuleDetails()!=null) {
            List<List<String>> fareRuleResult = response.getFareRuleDetails().getFareRuleResult();
            if(fareRuleResult!=null && fareRuleResult.size()>0) {
                flightFareRulesTV.setVisibility(View.VISIBLE);
                fareRulesNotFoundTV.setVisibility(View.GONE);
            }else {
                flightFareRulesTV.setVisibility(View.VISIBLE);
                fareRulesNotFoundTV.setVisibility(View.VISIBLE);
                fareRulesNotFoundTV.setText(getString(R.string.not_found));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each details link toggles its own list. If the list is GONE, it is shown with its tag
        // and the label switches to the up-arrow string; otherwise both are hidden and the label
        // goes back to the down-arrow string.
        switch (view.getId()) {
            case R.id.textView_flight_details:
                if(recyclerView.getVisibility()==View.GONE) {
                    connectionTag.setVisibility(View.VISIBLE); // showing the connection tag on the click of connection details
                    recyclerView.setVisibility(View.VISIBLE);
                    flightDetailsTxtView.setText(getString(R.string.flight_details_up_arrow));
                } else {
                    connectionTag.setVisibility(View.GONE); // hiding the connection tag on the click of connection details
                    flightDetailsTxtView.setText(getString(R.string.flight_details_dwn_arrow));
                    recyclerView.setVisibility(View.GONE);
                }
                break;
            case R.id.textView_flight_details_inbound:
                if(recyclerViewInbound.getVisibility()==View.GONE) {
                    inboundConnectionTag.setVisibility(View.VISIBLE);
                    recyclerViewInbound.setVisibility(View.VISIBLE);
                    flightDetailsTxtViewInbound.setText(getString(R.string.flight_details_up_arrow));
                } else {
                    inboundConnectionTag.setVisibility(View.GONE);
                    recyclerViewInbound.setVisibility(View.GONE);
                    flightDetailsTxtViewInbound.setText(getString(R.string.flight_details_dwn_arrow));
                }
                break;
            // Reachable only after populateFareRules has enabled the button, because a disabled
            // button receives no clicks.
            case R.id.button_bookFlights:
                continueBooking();
                break;
        }
    }

    /**
     * Copies the chosen flight into the CurrentSearch singleton before navigating, so the
     * following screens can read it there; searchId and request are read from the singleton as
     * they stand.
     */
    private void continueBooking() {
        CurrentSearch currentSearch = CurrentSearch.getInstance();
        if(currentSearch!=null) {
            String searchId = currentSearch.searchId;
            String flightId = flightResult.getFlightId();
            currentSearch.flightId =flightId;
            currentSearch.sessionId = flightResult.getSessionId();
            // Composite values join two parts with "~", e.g. currency "USD" and amount 250 become
            // "USD~250", so anything reading them has to split on that character.
            currentSearch.totalPriceWithCurrency = flightResult.getCurrency()+"~"+ flightResult.getAmount();
            // Origin and destination both come from summary 0, so for a round trip these fields
            // describe the outbound leg only.
            currentSearch.srcAndDepDate = flightResult.getSummary().get(0).getOrigin()+"~"+flightResult.getSummary().get(0).getDepartureDate();
            currentSearch.destiAndArrivalDate = flightResult.getSummary().get(0).getDestination()+"~"+flightResult.getSummary().get(0).getArrivalDate();
            replaceFragment(getActivity(), AddPassengerDetailsFragment.newInstance(sessionId, searchId, flightId, currentSearch.request), AddPassengerDetailsFragment.TITLE);
        }
    }

    /**
     * Adds the fragment into travel_container on top of the current one, without removing it, and
     * records the transaction on the back stack under tag, so Back pops it and reveals this screen
     * again. commit is asynchronous, and it throws if called after the activity has saved its
     * state.
     */
    public static void replaceFragment(@NonNull FragmentActivity activity, Fragment fragment, String tag) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(tag);
        transaction.add(R.id.travel_container, fragment, tag);
        transaction.commit();
    }

    /**
     * Reuses one dialog: the first call creates it with the message, later calls only change its
     * text, and it is shown only when not already visible. Any exception is printed and swallowed,
     * so a dialog problem does not stop the fare-rules request.
     */
    private void showLoading(String msg){
        try {
            if (loadingAnimationUtils == null){
                loadingAnimationUtils = new LoadingAnimationUtils(mContext, msg);
            }else{
                loadingAnimationUtils.setText(msg);
            }
            if (!loadingAnimationUtils.isShowing()){
                loadingAnimationUtils.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only a visible dialog. Any exception, including one from a dialog that showLoading
     * never created, is printed and ignored.
     */
    private void hideLoading(){
        try {
            if (loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
