/*
 * Shows the hotels found for the current search. When the view is created, it reads the search
 * request from the CurrentHotelSearch singleton, fills the header with dates and city, shows a
 * loading dialog and sends the request through HotelService. The asynchronous callback either puts
 * the results into a HotelListAdapter on the RecyclerView and stores the returned search and
 * session ids in the singleton, or reveals the not-found text, and then dismisses the dialog. The
 * singleton request must be set before this fragment builds its view.
 */
package com.sollerix.travel.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollerix.travel.R;
import com.sollerix.travel.adapters.HotelListAdapter;
import com.sollerix.travel.customview.TextViewCustomFonts;
import com.sollerix.travel.model.request.HotelSearchRequest;
import com.sollerix.travel.model.response.HotelSearchResponse;
import com.sollerix.travel.model.response.HotelSearchResult;
import com.sollerix.travel.service.HotelService;
import com.sollerix.travel.service.TravelServiceGenerator;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.NetworkUtil;
import com.sollerix.travel.utils.Util;
import com.sollerix.travel.wrapper.CurrentHotelSearch;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotelListFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the search request; onCreateView takes the request
     * from CurrentHotelSearch rather than from this argument.
     */
    public static final String CHECK_HOTEL_LIST = "CHECK_HOTEL_LIST";
    public static final String TITLE = "Hotels";

    private static final String TAG = HotelListFragment.class.getSimpleName();

    @BindView(R.id.availableHotelList_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.destinationsTextInputEditText)
    TextInputEditText destinationsTextInputEditText;

    @BindView(R.id.textView_CheckInDate)
    TextViewCustomFonts textViewCheckInDate;

    @BindView(R.id.textView_CheckOutDate)
    TextViewCustomFonts textViewCheckOutDate;

    @BindView(R.id.textView_notFound)
    TextView notFoundTxtView;

    private HotelSearchRequest request;
    /**
     * Built only when a search returns at least one result; otherwise it stays null.
     */
    HotelListAdapter hotelListAdapter;

    private Context mContext;
    /**
     * Created by the first showLoading call and reused afterwards.
     */
    private LoadingAnimationUtils loadingAnimationUtils;


    /**
     * Packs the request into the arguments bundle under CHECK_HOTEL_LIST before the fragment is
     * attached, so the arguments survive fragment recreation.
     */
    public static HotelListFragment newInstance(HotelSearchRequest hotelRequest) {

        Bundle args = new Bundle();
        args.putParcelable(CHECK_HOTEL_LIST, hotelRequest);

        HotelListFragment hotelListFragment = new HotelListFragment();
        hotelListFragment.setArguments(args);

        return hotelListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_hotel_list, container, false);
        // Binding has to come first, because the header and search steps below write to the bound
        // views.
        ButterKnife.bind(this,v);

        // The activity serves as context for the loading dialog, the network check and the
        // adapter, so it is captured before showLoading runs.
        mContext = getActivity();
        getActivity().setTitle(TITLE);

        // The request must be non-null here, since setHeaderDetails reads its dates and city
        // immediately.
        request = CurrentHotelSearch.getInstance().request;
        // Loading is shown before the search starts, so that the offline, error and result paths
        // all have a dialog to dismiss.
        showLoading("Searching Hotels, Please wait...");

        setHeaderDetails();
        // The search is sent whenever the view is created, so a recreated view repeats the network
        // call.
        performSearch();

        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on resume because another fragment, such as the room summary,
        // sets its own title on the same activity.
        getActivity().setTitle(TITLE);
    }

    /**
     * Method to make network call for Hotel Search
     */
    private void performSearch() {

        // Without a connection no call is made; the screen shows "not found", as on a failure.
        if(!NetworkUtil.isNetworkConnected(mContext)) {
            notFoundTxtView.setVisibility(View.VISIBLE);
            hideLoading();
            return;
        }

        HotelService service = TravelServiceGenerator.createService(HotelService.class);
        Call<HotelSearchResponse> call = service.checkAvailability(Util.getHeader(), request);
        // enqueue runs the call off the main thread; Retrofit on Android delivers onResponse and
        // onFailure on the main thread, so the callbacks can touch views directly.
        call.enqueue(new Callback<HotelSearchResponse>() {
            @Override
            public void onResponse(Call<HotelSearchResponse> call, Response<HotelSearchResponse> response) {

                // A non-2xx status is handled like an empty result; only successful responses
                // reach populateHotels.
                if (response.isSuccessful()) {
                    populateHotels(response.body());
                } else {
                    notFoundTxtView.setVisibility(View.VISIBLE);
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<HotelSearchResponse> call, Throwable t) {

                // Transport failures, such as a timeout or an unreachable host, end the same way
                // as an error status.
                notFoundTxtView.setVisibility(View.VISIBLE);
                hideLoading();
            }
        });
    }

    private void populateHotels(HotelSearchResponse response) {

        Log.d(TAG, "populateHotels: ");
        List<HotelSearchResult> results = response.getResult();

        // A null list and an empty list both count as no hotels: for example, a result list of
        // size 0 shows the not-found text and leaves the ids in CurrentHotelSearch unchanged.
        if (results != null && results.size() > 0) {

            setHotelList(results);

            // The ids from this response overwrite any stored by an earlier search.
            CurrentHotelSearch.getInstance().searchId = response.getSearchId();
            CurrentHotelSearch.getInstance().sessionId = response.getSessionId();
        } else {
            notFoundTxtView.setVisibility(View.VISIBLE);
        }
        // Dismissal happens on both branches, after the list has been set or the not-found text
        // has been shown.
        hideLoading();
    }


    private void setHotelList(List<HotelSearchResult> results) {

        try {
            // If a NullPointerException occurs anywhere in this block, it is printed and the list
            // may be left without an adapter.
            hotelListAdapter = new HotelListAdapter(mContext, results);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Fixed size tells RecyclerView that changes to the adapter contents do not alter the
            // view's own size.
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(hotelListAdapter);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    private void setHeaderDetails() {

        textViewCheckInDate.setText(request.getHotelCheckin());
        textViewCheckOutDate.setText(request.getHotelCheckout());
        destinationsTextInputEditText.setText(request.getCity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    ////////////////////////PRogress////////////////////////////////

    private void showLoading(String message) {
        try {
            // The first call builds the dialog with the message; later calls only replace its
            // text, so a single dialog serves the whole fragment.
            if (loadingAnimationUtils == null) {
                loadingAnimationUtils = new LoadingAnimationUtils(mContext, message);
            } else {
                loadingAnimationUtils.setText(message);
            }
            // The isShowing check keeps a repeated call from showing an already visible dialog
            // again.
            if (!loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideLoading() {
        try {
            // If showLoading never built the dialog, the access here throws inside the try and is
            // only printed, so the call has no visible effect.
            if (loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
