/*
 * Lists the current user's bookings. onCreate builds the contact details from shared preferences,
 * and onCreateView binds the views, shows a loading dialog and starts the request. The
 * asynchronous reply either fills the RecyclerView with a GetReservationsAdapter over the trips or
 * shows the no-booking text. A successful reply with an empty body only hides the loading dialog.
 * One LoadingAnimationUtils instance, created on first use, is shared by showLoading and
 * hideLoading.
 */
package com.sollerix.travel.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollerix.travel.R;
import com.sollerix.travel.activities.TravelContainerActivity;
import com.sollerix.travel.adapters.GetReservationsAdapter;
import com.sollerix.travel.model.request.GetReservationsRequest;
import com.sollerix.travel.model.response.GetReservationsResponse;
import com.sollerix.travel.model.response.Trip;
import com.sollerix.travel.preferences.SharedPreferencesWaafi;
import com.sollerix.travel.service.FlightService;
import com.sollerix.travel.service.TravelServiceGenerator;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.Util;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetReservationsFragment extends Fragment {
    @BindView(R.id.getReservationsRecyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.noBookingTextView)
    TextView noBookingTextView;

    private static final String TAG = "GetReservationsFragment";
    private TravelContainerActivity travelContainerActivity;
    private Context mContext;
    private LoadingAnimationUtils loadingAnimationUtils;
    /**
     * phoneNumber holds the same value as mobileNumWithCountryCode; both are set once in onCreate,
     * before any request is built.
     */
    private String mobileNumWithCountryCode, email, phoneNumber;

    public GetReservationsFragment() {
        // Required empty public constructor
    }

    public static GetReservationsFragment newInstance() {
        GetReservationsFragment fragment = new GetReservationsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }

        // The country code and mobile number are concatenated with no separator, e.g. 44 and 7000
        // give 447000.
        mobileNumWithCountryCode = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_COUNTRY_CODE_STR)
                + SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_COUNTRY_MOBILE_NUM_STR);
        email = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_UNIQUE_EMAIL_STR);

        phoneNumber = mobileNumWithCountryCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_get_reservations, container, false);
        ButterKnife.bind(this, view);
        // Set before showLoading, because the loading dialog is constructed with this context.
        mContext = getActivity();
        showLoading("Please Wait");

        // The request starts before the view is returned. The reply arrives later on the main
        // thread, after the bound views exist.
        getReservations();

        return view;
    }


    private void getReservations() {

        GetReservationsRequest getReservationsRequest = new GetReservationsRequest();
        getReservationsRequest.setEmail(email);
        getReservationsRequest.setPhoneNumber(phoneNumber);

        FlightService flightService = TravelServiceGenerator.createService(FlightService.class);
        flightService.getReservations(Util.getHeader(),getReservationsRequest).enqueue(new Callback<GetReservationsResponse>() {
            @Override
            public void onResponse(Call<GetReservationsResponse> call, Response<GetReservationsResponse> response) {
                // A successful reply with a null body only hides the loading dialog. Neither the
                // list nor the no-booking text is changed.
                if (response.isSuccessful()) {
                    if (response.body() != null)
                        setDetails(response.body());
                    else {
                        hideLoading();
                    }
                } else {
                    // A refused request is shown the same way as a failed one.
                    hideLoading();
                    noBookingTextView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<GetReservationsResponse> call, Throwable t) {
            hideLoading();
            noBookingTextView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setDetails(GetReservationsResponse response) {
        List<Trip> trips = response.getTrips();
        // A null or empty trip list counts as having no bookings and shows the no-booking text.
        if(trips != null && trips.size()>0){
        GetReservationsAdapter adapter = new GetReservationsAdapter(trips,mContext);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        noBookingTextView.setVisibility(View.GONE);}
        else
            noBookingTextView.setVisibility(View.VISIBLE);
        // This runs on both branches, so the loading dialog closes whether or not trips were
        // found.
        hideLoading();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a TravelContainerActivity; any other host throws
        // ClassCastException here.
        travelContainerActivity = (TravelContainerActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The first call constructs the dialog, and later calls only change its text. Show is called
     * only when it is not already visible. Exceptions are printed, not rethrown.
     */
    private void showLoading(String message) {
        try {
            if (loadingAnimationUtils == null) {
                loadingAnimationUtils = new LoadingAnimationUtils(mContext, message);
            } else {
                loadingAnimationUtils.setText(message);
            }
            if (!loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only a visible dialog. If no dialog exists yet, the NullPointerException is caught
     * and printed.
     */
    private void hideLoading() {
        try {
            if (loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
