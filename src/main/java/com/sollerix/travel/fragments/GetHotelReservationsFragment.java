/*
 * Lists the signed-in user's hotel reservations. onCreate reads the phone number and email from
 * SharedPreferencesWaafi. onCreateView binds the views, shows the loader and calls
 * getReservations, which sends both values to the reservations service. setDetails fills the
 * RecyclerView through GetHotelReservationsAdapter. A failed call, an unsuccessful reply or an
 * empty list shows the no-booking text instead. Every path through the callbacks ends by hiding
 * the loader.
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
import com.sollerix.travel.adapters.GetHotelReservationsAdapter;
import com.sollerix.travel.model.request.GetReservationsRequest;
import com.sollerix.travel.model.response.HotelBookingDetail;
import com.sollerix.travel.model.response.HotelBookingResponse;
import com.sollerix.travel.preferences.SharedPreferencesWaafi;
import com.sollerix.travel.service.HotelService;
import com.sollerix.travel.service.TravelServiceGenerator;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.Util;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetHotelReservationsFragment extends Fragment {
    private static final String TAG = "GetHotelReservationsFragment";
    @BindView(R.id.getReservationsRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noBookingTextView)
    TextView noBookingTextView;
    private LoadingAnimationUtils loadingAnimationUtils;
    private Context mContext;
    private TravelContainerActivity travelContainerActivity;
    /**
     * Both are read in onCreate; phone_number is the country code followed by the mobile number.
     */
    private String phone_number, email;
    private String mobileNumWithCountryCode;

    public GetHotelReservationsFragment() {

    }


    public static GetHotelReservationsFragment newInstance() {

        GetHotelReservationsFragment fragment = new GetHotelReservationsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // The country code and the number are joined with no separator; for example "44" and
        // "7000000" give "447000000".
        mobileNumWithCountryCode = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_COUNTRY_CODE_STR) + SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_COUNTRY_MOBILE_NUM_STR);
        email = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_UNIQUE_EMAIL_STR);
        phone_number =mobileNumWithCountryCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_get_reservations, container, false);

        ButterKnife.bind(this, view);
        mContext = getActivity();
        // mContext is set just above because showLoading creates the loader with it. The loader
        // stays visible until a callback hides it.
        showLoading("Please Wait");
        getReservations();
        return view;
    }

    private void getReservations() {
        // Creating a get reservations request object which contains email and phone number.
        GetReservationsRequest request = new GetReservationsRequest();
        request.setEmail(email);
        request.setPhoneNumber(phone_number);
        //Call Api.
        Call<HotelBookingResponse> call = TravelServiceGenerator.createService(HotelService.class).getCustomerReservations(Util.getHeader(), request);
        call.enqueue(new Callback<HotelBookingResponse>() {
            @Override
            public void onResponse(Call<HotelBookingResponse> call, Response<HotelBookingResponse> response) {
                if (response.isSuccessful()) {

                    // setDetails hides the loader itself; the other branches hide it here.
                    setDetails(response.body());
                } else {
                    hideLoading();
                    noBookingTextView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<HotelBookingResponse> call, Throwable t) {
                hideLoading();
                noBookingTextView.setVisibility(View.VISIBLE);

            }
        });

    }

    private void setDetails(HotelBookingResponse response) {

        List<HotelBookingDetail> hotelBookingDetails = response.getHotelBookingDetails();
        // A missing list and an empty list are treated alike: both show the no-booking text.
        if (hotelBookingDetails == null || hotelBookingDetails.size() <= 0) {
            noBookingTextView.setVisibility(View.VISIBLE);
        } else {
            GetHotelReservationsAdapter adapter = new GetHotelReservationsAdapter(hotelBookingDetails, mContext);
            // The list is shown and the no-booking text hidden only when there is at least one
            // booking.
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Tells RecyclerView that changes to its items do not change its own size.
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            noBookingTextView.setVisibility(View.GONE);
        }
        hideLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosting this fragment in any activity other than TravelContainerActivity makes this cast
        // throw.
        travelContainerActivity = (TravelContainerActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    // Show Loading Animation.
    private void showLoading(String message) {

        try {
            // The loader is created once and reused afterwards, with only its text updated.
            if (loadingAnimationUtils == null) {
                // New instance of Loader.
                loadingAnimationUtils = new LoadingAnimationUtils(mContext, message);
            } else {
                loadingAnimationUtils.setText(message);
            }
            // Check If the Loading animation is showing yet or not.
            if (!loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    // To Hide Loading Animation.
    private void hideLoading() {
        try {
            // If the loader was never created, this throws and the catch prints the stack trace.
            if (loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.dismiss();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
