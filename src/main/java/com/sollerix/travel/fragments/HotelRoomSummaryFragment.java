/*
 * Shows the room chosen for the current hotel search and leads on to passenger entry. On view
 * creation it reads the request, hotel name, price, image and room details from the
 * CurrentHotelSearch singleton and fills the header and hotel card at once. It then requests
 * cancellation charges for the room's temporary id. Whether that call succeeds, returns an error
 * status or fails, setRoomDetails fills all detail rows, with the cancellation row falling back to
 * a not-found line. Clicks either toggle the detail panel or add the passenger details fragment
 * over this one.
 */
package com.sollerix.travel.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sollerix.travel.R;
import com.sollerix.travel.customview.TextViewCustomFonts;
import com.sollerix.travel.model.request.HotelSearchRequest;
import com.sollerix.travel.model.response.HotelCancellationResponse;
import com.sollerix.travel.service.HotelService;
import com.sollerix.travel.service.TravelServiceGenerator;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.Util;
import com.sollerix.travel.wrapper.CurrentHotelSearch;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotelRoomSummaryFragment extends Fragment implements View.OnClickListener {

    public static final String TITLE = "Room Details";

    @BindView(R.id.textView_CheckInDate)
    TextViewCustomFonts textViewCheckInDate;

    @BindView(R.id.textView_CheckOutDate)
    TextViewCustomFonts textViewCheckOutDate;

    @BindView(R.id.destinationsTextInputEditText)
    TextInputEditText destinationsTextInputEditText;

    @BindView(R.id.imgHotelImage)
    ImageView imgHotelImage;

    @BindView(R.id.txtHotelName)
    TextViewCustomFonts txtHotelName;

    @BindView(R.id.txtRoomName)
    TextViewCustomFonts txtRoomName;

    @BindView(R.id.txtHotelPrice)
    TextViewCustomFonts txtHotelPrice;

    @BindView(R.id.txtRateSummary)
    TextViewCustomFonts txtRateSummary;

    @BindView(R.id.txtBookingRestriction)
    TextViewCustomFonts txtBookingRestriction;

    @BindView(R.id.txtRoomOccupancy)
    TextViewCustomFonts txtRoomOccupancy;

    @BindView(R.id.txtTaxFee)
    TextViewCustomFonts txtTaxFee;

    @BindView(R.id.txtGurantee)
    TextViewCustomFonts txtGurantee;

    @BindView(R.id.txtCancellationPolicy)
    TextViewCustomFonts txtCancellationPolicy;

    @BindView(R.id.txtRoomDesc)
    TextViewCustomFonts txtRoomDesc;

    @BindView(R.id.detailsExpand)
    TextView detailsExpand;
    @BindView(R.id.detailsView)
    LinearLayout detailsView;
    @BindView(R.id.button)
    Button button;

    private LoadingAnimationUtils loadingAnimationUtils;
    private Context mContext;

    /**
     * Second entry of the room's rate description list, shown as the room name.
     */
    String roomName;
    /**
     * The whole rate description list joined by commas, without brackets, shown in the description
     * row.
     */
    private String roomDescription;


    /**
     * Method get instance for HotelRoomSummaryFragment
     */
    public static HotelRoomSummaryFragment newInstance() {

        // Nothing is put in the arguments; the fragment reads all its data from
        // CurrentHotelSearch.
        Bundle args = new Bundle();
        HotelRoomSummaryFragment fragment = new HotelRoomSummaryFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onStart() {
        super.onStart();

        // Listeners are attached in onStart, after onCreateView has bound the views, and are set
        // again on each start.
        detailsExpand.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_hotel_room_summary, container, false);
        // Binding must come before the set and fetch steps below, since they all write to bound
        // views.
        ButterKnife.bind(this, v);

        getActivity().setTitle(TITLE);
        mContext = getActivity();

        // Index 1 takes the second entry, so the rate description list needs at least two entries
        // or this throws IndexOutOfBoundsException.
        roomName = CurrentHotelSearch.getInstance().hotelRoomDetails.getRateDiscittion().get(1);
        // List.toString gives a form like "[a, b]"; removing every bracket leaves "a, b". Brackets
        // inside an entry are removed as well.
        roomDescription = CurrentHotelSearch.getInstance().hotelRoomDetails.getRateDiscittion().toString().replace("[","");
        roomDescription = roomDescription.replace("]","");

        // The header and hotel card come from data already held; only the room rows wait for the
        // network call, which fills them when it completes.
        setHeaderDetails();
        setHotelDetails();
        getCancellationPolicy();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(TITLE);
    }

    /**
     * Method to fetch cancellation charges
     */
    private void getCancellationPolicy() {

        // Shown before the call is enqueued, so both callbacks can dismiss it.
        showLoading("Fetching room details, Please wait...");

        HotelService hotelService = TravelServiceGenerator.createService(HotelService.class);
        Map<String, String> map = new HashMap<>();
        // The service receives the room's temporary hotel id as the single map entry under the key
        // api_temp_id.
        map.put("api_temp_id", CurrentHotelSearch.getInstance().hotelRoomDetails
                .getApiTempHotelId());
        Call<HotelCancellationResponse> call = hotelService.getCancellationCharges(Util
                .getHeader(), map);
        call.enqueue(new Callback<HotelCancellationResponse>() {
            @Override
            public void onResponse(Call<HotelCancellationResponse> call,
                                   Response<HotelCancellationResponse> response) {
                if (response.isSuccessful()) {
                    setRoomDetails(response.body());
                    hideLoading();
                } else {
                    // An error status and a failure both pass null, which shows the
                    // no-cancellation-details line; every other row is still filled from the
                    // stored room details.
                    setRoomDetails(null);
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<HotelCancellationResponse> call, Throwable t) {

                setRoomDetails(null);
                hideLoading();

            }
        });
    }


    private void setHotelDetails() {

        txtHotelName.setText(CurrentHotelSearch.getInstance().hotelName);
        txtRoomName.setText(roomName);
        txtHotelPrice.setText(CurrentHotelSearch.getInstance().totalPriceWithCurrency);

        // Glide loads the image from CurrentHotelSearch asynchronously and sets it into the view
        // when it arrives.
        Glide.with(mContext).load(CurrentHotelSearch.getInstance().hotelImage).into(imgHotelImage);
    }

    private void setRoomDetails(HotelCancellationResponse data) {

        // The pattern keeps at most two decimals and drops trailing zeros. For example, total
        // 112.34 minus room 100.0 gives 12.340000000000003, shown as "12.34", and a difference of
        // 12.50 shows as "12.5". Base and total prices are concatenated as Double values, so 100
        // appears as "100.0".
        DecimalFormat df = new DecimalFormat("#.##");

        String startTimeSpan = CurrentHotelSearch.getInstance().hotelRoomDetails.getStartTimeSpan();
        String endTimeSpan = CurrentHotelSearch.getInstance().hotelRoomDetails.getEndTimeSpan();
        Double roomCost = Double.valueOf(CurrentHotelSearch.getInstance().hotelRoomDetails
                .getRoomCost());
        Double totalCost = Double.valueOf(CurrentHotelSearch.getInstance().hotelRoomDetails
                .getTotalCost());
        int maxAdult = CurrentHotelSearch.getInstance().hotelRoomDetails.getMaxOccupancyAdult();
        int maxChild = CurrentHotelSearch.getInstance().hotelRoomDetails.getMaxOccupancyChild();

        // The <br> tags split the rate summary into separate lines for stay period, base price,
        // taxes and total.
        String htmlDataStr = "&nbsp - Price for stay from " + startTimeSpan + " to " + endTimeSpan
                + " <br>&nbsp - Base Price: $" + roomCost + "   <br>&nbsp - Taxes and Charges: $"
                + df.format(totalCost
                - roomCost) + " <br>&nbsp - Total Price: $" + totalCost;
        txtRateSummary.setText(Html.fromHtml(htmlDataStr));

        htmlDataStr = "&nbsp - Manatory taxes, fee and surcharge are included in the prices";
        txtTaxFee.setText(Html.fromHtml(htmlDataStr));

        htmlDataStr = "&nbsp - Max Occupancy : " + maxAdult + " Adult , " + maxChild + " Child";
        txtRoomOccupancy.setText(Html.fromHtml(htmlDataStr));

        // There are three cases: no response or no policy object, a policy object with no text,
        // and a policy text. The first two show the same not-found line.
        if (data != null && data.getCancelPolicy() != null) {
            if (data.getCancelPolicy().getCancelPolicy() == null) {
                htmlDataStr = "&nbsp - " + "No Cancellation Details found";
            } else {
                htmlDataStr ="&nbsp - " + data.getCancelPolicy().getCancelPolicy();
            }
        } else {
            htmlDataStr = "&nbsp - " + "No Cancellation Details found";

        }
        txtCancellationPolicy.setText(Html.fromHtml(htmlDataStr));

        String guarantee = CurrentHotelSearch.getInstance().hotelRoomDetails.getGuarantee();
        // A null guarantee, or one equal to GuranteeRequired ignoring case, shows "Gurantee
        // Required"; any other value, such as "None", shows "No Gurantee Required".
        if (guarantee != null && !guarantee.equalsIgnoreCase("GuranteeRequired")) {

            htmlDataStr = "&nbsp - No Gurantee Required";
        } else {
            htmlDataStr = "&nbsp - Gurantee Required";
        }
        txtGurantee.setText(Html.fromHtml(htmlDataStr));

        // The stay restriction rows reuse the start and end time spans from the rate summary as
        // the minimum and maximum length of stay.
        htmlDataStr = "&nbsp - Minimum length of stay : " + startTimeSpan + " <br>&nbsp - Maximum" +
                " length of stay : " + endTimeSpan;

        txtBookingRestriction.setText(Html.fromHtml(htmlDataStr));

        htmlDataStr = "&nbsp - " + roomDescription;
        txtRoomDesc.setText(Html.fromHtml(htmlDataStr));
    }


    private void setHeaderDetails() {

        // The request is read without a null check, so it must be set in the singleton before this
        // view is created.
        HotelSearchRequest request = CurrentHotelSearch.getInstance().request;
        textViewCheckInDate.setText(request.getHotelCheckin());
        textViewCheckOutDate.setText(request.getHotelCheckout());
        destinationsTextInputEditText.setText(request.getCity());
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.detailsExpand:

                // A visible panel is hidden and its label switched to the up-arrow string; a
                // hidden one is shown with the down-arrow string.
                if (detailsView.getVisibility() == View.VISIBLE) {
                    detailsExpand.setText(getString(R.string.up_arrow_str));
                    detailsView.setVisibility(View.GONE);
                } else {
                    detailsExpand.setText(getString(R.string.down_arrow_str));
                    detailsView.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.button:
                goToPassengerInfo();
                break;

            default:
                break;

        }
    }

    private void goToPassengerInfo() {

        // The passenger fragment's title serves as both the back-stack name and the fragment tag.
        replaceFragment(getActivity(), AddHotelPassengerDetailsFragment.newInstance(),
                AddHotelPassengerDetailsFragment.TITLE);
    }


    ////////////////////////////////Util//////////////////////////////////////
    public static void replaceFragment(@NonNull final FragmentActivity activity, Fragment
            fragment, String title) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(title);
        // add places the new fragment over this one in travel_container rather than removing it.
        // The back-stack entry lets the back key pop it and reveal this screen again.
        ft.add(R.id.travel_container, fragment, title);
        // commit schedules the transaction on the main thread instead of running it immediately.
        ft.commit();

    }


    ////////////////////////PRogress////////////////////////////////

    private void showLoading(String message) {
        try {
            if (loadingAnimationUtils == null) {
                // The dialog is built on the first call; later calls only change its message.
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

    private void hideLoading() {
        try {
            // If the dialog was never built, the exception is caught and printed, and nothing is
            // dismissed.
            if (loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
