/*
 * Shows one hotel booking's voucher page in a WebView and lets the user cancel the booking while
 * its status is "Confirmed". newInstance stores the booking in the arguments, onCreate reads it
 * back, and onCreateView binds the views and calls loadWebView. The cancel button's listener,
 * registered in onStart, opens a Yes/No dialog. Yes calls cancelBooking, whose reply opens a
 * success or error dialog. The OK button of either dialog detaches and reattaches the fragment, so
 * the view is rebuilt from the current bookingDetails. Page loads and the cancel request share one
 * loader through showLoading and hideLoading.
 */
package com.sollerix.travel.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollerix.travel.R;
import com.sollerix.travel.activities.TravelContainerActivity;
import com.sollerix.travel.model.response.HotelBookingDetail;
import com.sollerix.travel.service.HotelService;
import com.sollerix.travel.service.TravelServiceGenerator;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.PopUpMessageUtils;
import com.sollerix.travel.utils.Util;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so that onStart can register the fragment itself on the cancel
 * button, and onClick picks the action by view id.
 */
public class GetHotelReservationFragment extends Fragment implements View.OnClickListener {


    /**
     * Argument key: newInstance writes the booking under it and onCreate reads it back.
     */
    private static final String HOTEL_SUMMARY = "HOTEL_SUMMARY";
    private static final String TAG = GetHotelReservationFragment.class.getSimpleName();
    @BindView(R.id.booking_webView)
    WebView webView;
    @BindView(R.id.button_cancelBooking)
    Button cancelBooking;
    private LoadingAnimationUtils loadingAnimationUtils;
    private Context mContext;
    private TravelContainerActivity travelContainerActivity;
    private PopUpMessageUtils popUpMessageUtils;
    /**
     * Comes from the arguments in onCreate. A successful cancellation changes its status to
     * "Cancelled", so later rebuilds of the view keep the cancel button hidden.
     */
    private HotelBookingDetail bookingDetails;

    public GetHotelReservationFragment() {
        // Required empty public constructor
    }

    /**
     * The booking goes in as a Parcelable argument rather than a field, so the framework can hand
     * it back when it recreates the fragment.
     */
    public static GetHotelReservationFragment newInstance(HotelBookingDetail detail) {
        GetHotelReservationFragment fragment = new GetHotelReservationFragment();
        Bundle args = new Bundle();
        args.putParcelable(HOTEL_SUMMARY, detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, bookingDetails stays null, and loadWebView reads it. Create this
        // fragment through newInstance.
        if (getArguments() != null) {
            bookingDetails = getArguments().getParcelable(HOTEL_SUMMARY);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_get_reservation, container, false);
        getActivity().setTitle("Reservation");
        ButterKnife.bind(this, view);
        // Must be set before loadWebView, because the page-start callback and every dialog build
        // on mContext.
        mContext = getActivity();
        loadWebView();
        return view;
    }

    /**
     * The voucher address is the fixed voucher path followed by the encoded PNR; for an encoded
     * PNR "ABC123" the path ends in "/voucherMobile/ABC123".
     */
    private void loadWebView() {
        String url = "https://booking-portal.example/booking/voucherMobile/" + bookingDetails.getEncodedPnr();
        if (url == null) {
            Util.generateDialog(getActivity(), "Please Try again", "Unable to get Url", R.color.red_color);
            hideLoading();
        }
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // Returning true after loading the link in the same view keeps every navigation inside
        // this WebView instead of handing it to another app. Each page start shows the loader and
        // each page finish hides it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading("Please Wait");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }

        });
        hideLoading();
        // The comparison ignores case, so "confirmed" keeps the button; any other status, such as
        // the "Cancelled" set by cancelBooking, hides it.
        if (!bookingDetails.getBookingStatus().equalsIgnoreCase("Confirmed")) {
            cancelBooking.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the confirmation dialog. Because it is not cancelable, only No, the dismiss text or
     * Yes can close it, and only Yes goes on to cancelBooking.
     */
    private void cancel() {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.custom_alert_dialog);
        dialog.setCancelable(false);
        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible
        // around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView dismissBtn = dialog.findViewById(R.id.dismissDialog_txtView);
        TextView messageTxtView = dialog.findViewById(R.id.displayMsg_txtView);
        TextView alertTitleTxtView = dialog.findViewById(R.id.alertTitle_txtView);
        Button okButton = dialog.findViewById(R.id.ok_btn);
        Button cancelBtn = dialog.findViewById(R.id.cancel_btn);
        // This layout's second button is shown and relabelled to act as "No".
        cancelBtn.setVisibility(View.VISIBLE);
        okButton.setText("Yes");
        cancelBtn.setText("No");
        alertTitleTxtView.setText("Are you sure?");
        messageTxtView.setText("You want to cancel booking?");
        PopUpMessageUtils.setMeasurementOfDialog(mContext, dialog);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Yes closes the dialog before cancelBooking starts the request and shows the loader.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cancelBooking();

            }
        });
        dialog.show();
    }

    // Call Cancel Reservation Service.
    public void cancelBooking() {
        // The request sends only "pnr_no". The reply carries a Boolean "status" and a String
        // "response"; an unsuccessful reply is shown as a network failure is, and a missing
        // status as a refusal.
        showLoading("Please Wait");
        Map<String, String> map = new HashMap<String, String>();
        map.put("pnr_no", bookingDetails.getPnrNo());
        // A new service is created for each request. Retrofit on Android runs the callbacks on the
        // main thread, so they can update the views and open dialogs directly.
        Call<Map<String, Object>> cancelReservationCall = TravelServiceGenerator.createService(HotelService.class).cancelReservation(Util.getHeader(), map);
        cancelReservationCall.enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                hideLoading();
                if (response.body() == null) {
                    PopUpMessageUtils.errorDialog(mContext, "Unable to Cancel Booking. Please Try again...");
                    return;
                }
                Boolean isSuccess = (Boolean) response.body().get("status");
                String message = (String) response.body().get("response");
                if (Boolean.TRUE.equals(isSuccess)) {
                    successDialog(message);
                    // The button is hidden on the current view, and the status is changed so that
                    // the rebuild started by the success dialog's OK also hides it.
                    cancelBooking.setVisibility(View.GONE);
                    bookingDetails.setBookingStatus("Cancelled");

                } else {
                    errorDialog(message);
                }
            }

            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                hideLoading();
                // Shows the same text as the empty-body case, so the user cannot tell a network
                // failure from a rejected reply.
                PopUpMessageUtils.errorDialog(mContext, "Unable to Cancel Booking. Please Try again...");
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that is not a TravelContainerActivity makes this cast throw, so this fragment
        // can only be attached to that activity.
        travelContainerActivity = (TravelContainerActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    // Show Loading Animation.
    private void showLoading(String message) {

        // Any failure while creating or showing the loader only prints a stack trace; the caller
        // carries on.
        try {
            // The loader is created on first use with mContext, and later calls only change its
            // text, so one instance serves both page loads and the cancel request.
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
            // If the loader has not been created yet, isShowing throws, and the catch turns that
            // into a printed stack trace.
            if (loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.dismiss();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered on the button that is currently bound, so the listener follows the view that
        // onCreateView has just rebuilt.
        cancelBooking.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This is the only id handled; clicks from any other view do nothing.
            case R.id.button_cancelBooking:
                Log.d(TAG, "onClick: ");
                cancel();
                break;

        }
    }

    // Generate error Dialog.
    public void errorDialog(final String message) {
        // Builds an error dialog with a single OK. The dismiss text only closes it, while OK also
        // rebuilds the fragment's view.
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.custom_error_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView dismissBtn = dialog.findViewById(R.id.dismissDialog_txtView);
        TextView messageTxtView = dialog.findViewById(R.id.displayMsg_txtView);
        Button okButton = dialog.findViewById(R.id.ok_btn);
        Button cancelBtn = dialog.findViewById(R.id.cancel_btn);
        // The error layout's second button is hidden so that OK is the only choice.
        cancelBtn.setVisibility(View.GONE);
        messageTxtView.setText(message);
        PopUpMessageUtils.setMeasurementOfDialog(mContext, dialog);
        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Detaching and reattaching in one transaction destroys and recreates this
                // fragment's view, so onCreateView runs again: it rebinds, reloads the voucher and
                // re-applies the button rule from bookingDetails.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.detach(GetHotelReservationFragment.this).attach(GetHotelReservationFragment.this).commit();
            }
        });
        dialog.show();

    }

    // Generate success Dialog.
    public void successDialog(final String message) {
        // Success dialog with only OK; OK reloads the fragment the same way errorDialog's OK does.
        final Dialog successDialog = new Dialog(mContext);
        successDialog.setContentView(R.layout.custom_success_dialog);
        successDialog.setCancelable(false);
        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView messageTxtView = successDialog.findViewById(R.id.displayMsg_txtView);
        messageTxtView.setText(message);
        Button okButton = successDialog.findViewById(R.id.ok_btn);
        Log.d("SUCCESS_DIALOG", message);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.dismiss();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.detach(GetHotelReservationFragment.this).attach(GetHotelReservationFragment.this).commit();
            }
        });
        successDialog.show();
    }

    /**
     * Swaps the fragment in travel_container for the given one under the tag and records the
     * transaction on the back stack with the same name, so Back brings the previous fragment back.
     */
    public static void replaceFragment(@NonNull FragmentActivity activity, Fragment fragment, String tag) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.addToBackStack(tag);
        ft.replace(R.id.travel_container, fragment, tag);
        ft.commit();
    }

}
