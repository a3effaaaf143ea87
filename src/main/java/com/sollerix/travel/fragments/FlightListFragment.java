/*
 * Shows the results of a flight search and lets the user narrow them to one airline. A
 * SearchRequest arrives through the fragment arguments and its dates are converted once in
 * onCreate. onCreateView then binds the views, shows a loading dialog, fills the route header and
 * starts an asynchronous Retrofit search. A successful reply fills the RecyclerView, adds one
 * airline header view per airline entry, and stores the search id in the CurrentSearch singleton.
 * Tapping an airline header calls onAddFlightDetails, which rebuilds the list from the full result
 * set kept in flightResults.
 */
package com.sollerix.travel.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollerix.travel.R;
import com.sollerix.travel.adapters.FlightListAdapter;
import com.sollerix.travel.customview.FlightsListView;
import com.sollerix.travel.model.request.SearchRequest;
import com.sollerix.travel.model.response.AirlineDatum;
import com.sollerix.travel.model.response.FlightResult;
import com.sollerix.travel.model.response.SearchResponse;
import com.sollerix.travel.service.FlightService;
import com.sollerix.travel.service.TravelServiceGenerator;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.NetworkUtil;
import com.sollerix.travel.utils.Util;
import com.sollerix.travel.wrapper.CurrentSearch;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each airline header view registers this fragment as its listener, so a tap there reaches
 * onAddFlightDetails.
 */
public class FlightListFragment extends Fragment implements FlightsListView.AddFlightListener {
    private static final String TAG = FlightListFragment.class.getSimpleName();
    public static final String TITLE = "Select Flights";

    @BindView(R.id.textView_cityCodeFrom)
    TextView cityCodeFromTxtView;
    @BindView(R.id.textView_cityCodeTo)
    TextView cityCodeToTxtView;
    @BindView(R.id.textView_dateTimeFrom)
    TextView dateTimeFromTxtView;
    @BindView(R.id.textView_dateTimeTo)
    TextView dateTimeToTxtView;
    @BindView(R.id.ll_addAdult)
    LinearLayout addAdultLL;
    @BindView(R.id.availableFlightList_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textView_notFound)
    TextView notFoundTxtView;
    /**
     * Search Query request
     */
    SearchRequest searchRequest;
    /**
     * Adapter used to populate flights
     */
    FlightListAdapter flightListAdapter;
    /**
     * Flight Result list
     */
    List<FlightResult> flightResults;
    /**
     * Current Activity Context
     */
    Context mContext;
    /**
     * Argument key under which newInstance stores the parcelable SearchRequest and onCreate reads
     * it back.
     */
    public static final String CHECK_FLIGHT_LIST = "CHECK_FLIGHT_LIST";
    /**
     * Flight list header
     */
    private FlightsListView flightsListView;
    /**
     * Created by the first showLoading call and reused afterwards, so later calls only change the
     * text of the same dialog.
     */
    private LoadingAnimationUtils loadingAnimationUtils;

    /**
     * The request goes into the argument bundle, which the framework keeps when it recreates the
     * fragment, so onCreate can always read it back.
     */
    public static FlightListFragment newInstance(SearchRequest searchRequest) {
        Bundle args = new Bundle();
        args.putParcelable(CHECK_FLIGHT_LIST, searchRequest);
        FlightListFragment fragment = new FlightListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            searchRequest = getArguments().getParcelable(CHECK_FLIGHT_LIST);
            // This rewrites the request dates in place. onCreate runs before onCreateView, so the
            // search and the header both use the converted dates. A fragment recreated from saved
            // state gets back the arguments that already hold them.
            if (savedInstanceState == null) {
                setRequestConventions();
            }
            Log.d(TAG, "onCreate: " + searchRequest);
        }
    }

    /**
     * Converts the departure date, and the return date only when the trip type is exactly "round"
     * (case sensitive), through Util.changeDateFormat. Any other trip type keeps its return date
     * unchanged.
     */
    private void setRequestConventions() {
        searchRequest.setDepartureDate(Util.changeDateFormat(searchRequest.getDepartureDate()));
        if (searchRequest.getTripType().equals("round")) {
            searchRequest.setReturnDate(Util.changeDateFormat(searchRequest.getReturnDate()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_list, container, false);
        getActivity().setTitle(TITLE);
        // Binding must come before populateHeader and performSearch, because both write to the
        // bound views.
        ButterKnife.bind(this, view);
        // The context is set here because showLoading builds the dialog with it and performSearch
        // uses it for the network check.
        mContext = getActivity();
        // The loading dialog is shown first, and each outcome of performSearch dismisses it again.
        showLoading("Searching flights, Please wait...");
        populateHeader();
        performSearch();
        return view;

    }

    /**
     * filter the flight details based on user's choice
     */
    @Override
    public void onAddFlightDetails(View view, String carrier) {
        Log.d(TAG, "onAddAdultDetails: ");
        Log.d(TAG, "onAddAdultDetails: " + carrier);
        // Filtering always starts from the full list in flightResults, not from the adapter's
        // current list. Choosing a second airline therefore replaces the first filter instead of
        // narrowing it further.
        List<FlightResult> filterFlightResults = filterFlights(carrier);
        try {
            // A new adapter is built for each choice. A NullPointerException is printed and the
            // list stays as it was.
            flightListAdapter = new FlightListAdapter(mContext, filterFlightResults);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(flightListAdapter);
            flightListAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
    /**
     * Get Selected Airline detail flights using filter operation
     */
    private List<FlightResult> filterFlights(String carrier) {
        List<FlightResult> filterFlightResults = new ArrayList<>();
        for (FlightResult flightResult : flightResults) {
            if (flightResult.getSummary().get(0).getMarketingCarrier().equalsIgnoreCase(carrier)) {
                filterFlightResults.add(flightResult);
            }
        }
        return filterFlightResults;
    }

    private void performSearch() {
        // With no connection the request is never sent. The loader is dismissed and an error
        // dialog is shown instead.
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            hideLoading();
            Util.generateDialog(getActivity(), "Please Try again", getString(R.string.network_error), R.color.red_color);
            return;
        }
        FlightService flightService = TravelServiceGenerator.createService(FlightService.class);
        Call<SearchResponse> searchResponseCall = flightService.checkAvailability(Util.getHeader()
                , searchRequest);
        // The request runs off the main thread. Retrofit on Android delivers these callbacks on
        // the main thread, so they can update views directly.
        searchResponseCall.enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                if (response.isSuccessful()) {
                    hideLoading();
                    // A successful reply with no body only hides the loader and shows nothing, not
                    // even the not-found text.
                    if (response.body() == null) {
                        return;
                    }
                    populateFlights(response.body());
                    CurrentSearch currentSearch = CurrentSearch.getInstance();
                    // A search id of 0 is treated as absent, so whatever CurrentSearch held before
                    // stays. Otherwise the id is stored as text, so 1234 becomes "1234".
                    if (response.body().getRequest().getSearchId() == 0) {
                        return;
                    }
                    currentSearch.searchId = String.valueOf(response.body().getRequest().getSearchId());
                } else {
                    hideLoading();
                    Util.generateDialog(getActivity(), "Please Try again", "Unable to search flights", R.color.red_color);
                }
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                hideLoading();
                Util.generateDialog(getActivity(), "Please Try again", "Unable to search flights", R.color.red_color);
            }
        });
    }

    /**
     * populate Flight lists according to the search
     */
    private void populateFlights(SearchResponse searchResponse) {
        Log.d(TAG, "populateFlights: " + searchResponse);
        // This local list shadows the field of the same name; the field is assigned only in
        // setFlightList.
        List<FlightResult> flightResults = searchResponse.getFlightResult();
        // A null or empty result list shows the not-found text and adds no airline headers.
        if (flightResults == null || flightResults.size() <= 0) {
            notFoundTxtView.setVisibility(View.VISIBLE);
        } else {
            setFlightList(flightResults);
            populateFlightHeader(searchResponse.getAirlineData());
        }
    }

    /**
     * populate a header for the flight
     */
    private void populateFlightHeader(List<AirlineDatum> airlineData) {
        // Each header shows the airline name, the minimum rate after a "$" (250 becomes "$250"),
        // and an image chosen by airline code. Headers are appended to the layout, never replaced.
        for (AirlineDatum airlineDatum : airlineData) {
            flightsListView = new FlightsListView(mContext);
            flightsListView.registerFlight(this);
            flightsListView.setFlightName(airlineDatum.getAirline());
            flightsListView.setMinPrice("$" + airlineDatum.getMinRate());
            flightsListView.setFlightImage(airlineDatum.getAirlineCode());
            addAdultLL.addView(flightsListView);
        }
    }

    /**
     * Populate header we can see in the screen
     */
    private void populateHeader() {
        cityCodeFromTxtView.setText(searchRequest.getFrom());
        cityCodeToTxtView.setText(searchRequest.getTo());
        dateTimeFromTxtView.setText(searchRequest.getDepartureDate());
        // The return date is shown only for round trips. Other trips get an empty field, so no
        // earlier text remains.
        if (searchRequest.getTripType().equals("round")) {
            dateTimeToTxtView.setText(searchRequest.getReturnDate());
        } else {
            dateTimeToTxtView.setText("");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void setFlightList(List<FlightResult> flightResults) {
        // Keeps the complete list so that later airline filters can work from it.
        this.flightResults = flightResults;
        try {
            flightListAdapter = new FlightListAdapter(mContext, flightResults);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(flightListAdapter);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void showLoading(String message) {
        try {
            if (loadingAnimationUtils == null) {
                loadingAnimationUtils = new LoadingAnimationUtils(mContext, message);
            } else {
                loadingAnimationUtils.setText(message);
            }
            // Avoids calling show on a dialog that is already visible.
            if (!loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideLoading() {
        try {
            // The dialog is dismissed only if it is showing, and any exception is printed and
            // ignored.
            if (loadingAnimationUtils.isShowing())
                loadingAnimationUtils.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
