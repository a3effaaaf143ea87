/*
 * Shows one booking's voucher page in a WebView and lets the user cancel a confirmed booking.
 * newInstance stores the Trip in the arguments, onCreate reads it back, and onCreateView binds the
 * views, shows the loading dialog and loads the page built from the trip's encoded PNR. The cancel
 * button, wired in onStart, opens a Yes/No dialog whose Yes calls cancelBooking. The server's
 * reply chooses a success or an error dialog, and each reloads the fragment by detaching and
 * reattaching it. One LoadingAnimationUtils instance is shared by page loads and the cancel
 * request.
 */
package com.sollerix.travel.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.sollerix.travel.model.response.Trip;
import com.sollerix.travel.service.FlightService;
import com.sollerix.travel.service.TravelServiceGenerator;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.PopUpMessageUtils;
import com.sollerix.travel.utils.Util;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetReservationFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the Trip and onCreate reads it back.
     */
    private static final String FLIGHT_SUMMARY = "FLIGHT_SUMMARY";
    private static final String TAG = GetReservationFragment.class.getSimpleName();
    private TravelContainerActivity travelContainerActivity;
    private Context mContext;
    private PopUpMessageUtils popUpMessageUtils;
    /**
     * Read from the arguments in onCreate; loadWebView and cancelBooking dereference it, so the
     * fragment needs a non-null Trip passed through newInstance.
     */
    private Trip trip;
    /**
     * Created on the first showLoading call and reused after that, so there is at most one loading
     * dialog per fragment.
     */
    private LoadingAnimationUtils loadingAnimationUtils;
    @BindView(R.id.booking_webView)
    WebView webView;

    @BindView(R.id.button_cancelBooking)
    Button cancelBooking;

    public GetReservationFragment() {}

    public static GetReservationFragment newInstance(Trip trip) {
        Bundle args = new Bundle();
        args.putParcelable(FLIGHT_SUMMARY, trip);
        GetReservationFragment fragment = new GetReservationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            trip = getArguments().getParcelable(FLIGHT_SUMMARY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_reservation, container, false);
        getActivity().setTitle("Reservation");
        // Binding must come before loadWebView, which uses both webView and cancelBooking.
        ButterKnife.bind(this, view);
        // Set before showLoading, because the loading dialog is constructed with this context.
        mContext = getActivity();
        showLoading("Please Wait");
        loadWebView();
        return view;
    }


    private void loadWebView(){
        // The voucher URL is the fixed path with the encoded PNR appended, e.g. an encoded value
        // ABC gives .../voucherMobile/ABC.
        String url = "https://booking.example/booking/voucherMobile/"+trip.getEncodedPnrno();
        if(url==null){
            Util.generateDialog(getActivity(),"Please Try again","Unable to get Url",R.color.red_color);
            hideLoading();
        }
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page start shows the shared dialog again; if it is already showing,
                // only its text changes.
                showLoading("Please Wait");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }
        });
        hideLoading();
        // Only a status equal to Confirmed, ignoring case, keeps the cancel button. Any other
        // value, such as Cancelled, hides it.
        if (!trip.getBookingStatus().equalsIgnoreCase("Confirmed")){
            cancelBooking.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the Yes/No confirmation. It cannot be cancelled with Back, so it closes only through
     * No, the dismiss text or Yes, and only Yes goes on to cancelBooking.
     */
    private void cancel() {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.custom_alert_dialog);
        dialog.setCancelable(false);
        // The transparent window background lets the custom layout's own background show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView dismissView = dialog.findViewById(R.id.dismissDialog_txtView);
        TextView messageView = dialog.findViewById(R.id.displayMsg_txtView);
        TextView titleView = dialog.findViewById(R.id.alertTitle_txtView);
        Button okButton = dialog.findViewById(R.id.ok_btn);
        Button cancelButton = dialog.findViewById(R.id.cancel_btn);
        // The shared alert layout's second button is made visible and relabelled so it acts as No.
        cancelButton.setVisibility(View.VISIBLE);
        okButton.setText("Yes");
        cancelButton.setText("No");
        titleView.setText("Are you sure?");
        messageView.setText("You want to cancel booking?");
        PopUpMessageUtils.setMeasurementOfDialog(mContext, dialog);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                cancelBooking();
            }
        });
        dialog.show();

    }

    /**
     * Requests cancellation by PNR. The reply map is read as a Boolean "status" and a String
     * "response" message shown to the user; a refused request shows the same error as a failed one.
     */
    public void cancelBooking(){
        showLoading("Please Wait");
        Map<String,String> params = new HashMap<>();
        // The cancel request sends the plain PNR, while the voucher URL uses the encoded form.
        params.put("pnr_no",trip.getPnrNo());
        FlightService flightService = TravelServiceGenerator.createService(FlightService.class);
        // The call runs asynchronously; on Android, Retrofit delivers onResponse and onFailure on
        // the main thread, so the callbacks can touch views directly.
        flightService.cancelReservation(Util.getHeader(),params).enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                hideLoading();
                // Retrofit returns a null body for a non-2xx reply. In that case the user sees a
                // fixed message, not a server text.
                if (response.body() == null) {
                    PopUpMessageUtils.errorDialog(mContext,"Unable to Cancel Booking. Please Try again...");
                    return;
                }
                // The casts expect "status" to be a JSON boolean and "response" a string. If
                // "status" is missing, it is null, and Boolean.TRUE.equals sends it to the error
                // branch.
                Boolean status = (Boolean) response.body().get("status");
                String res = (String) response.body().get("response");
                if (Boolean.TRUE.equals(status)) {
                    successDialog(res);
                   cancelBooking.setVisibility(View.GONE);
                   // The status is set locally so that when the success dialog's OK reattaches the
                   // fragment, onCreateView runs again but onCreate does not. The same trip then
                   // fails the Confirmed check and the button stays hidden.
                   trip.setBookingStatus("Cancelled");
                } else {
                    errorDialog(res);
                }

            }

            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                hideLoading();
                PopUpMessageUtils.errorDialog(mContext,"Unable to Cancel Booking. Please Try again...");
            }
        });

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
     * The first call constructs the dialog with the message, and later calls only replace its
     * text. Show is called only when the dialog is not already visible, so repeated calls never
     * stack dialogs. Exceptions are printed and not rethrown.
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
     * Dismisses only a visible dialog. If no dialog has been created yet, the NullPointerException
     * from the null field is caught and printed.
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

    @Override
    public void onStart() {
        super.onStart();
        // The listener is set on every start. Each call replaces the previous listener, so clicks
        // are not delivered twice.
        cancelBooking.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Only the cancel button's id is handled; any other view id falls through and does
        // nothing.
        switch(view.getId()){
            case R.id.button_cancelBooking:
                cancel();
                break;
        }
    }

    /**
     * Shows the server's message with a single OK. The dismiss text only closes the dialog. OK
     * closes it and reloads the fragment, so the view and voucher page are rebuilt from the
     * current trip.
     */
    public void errorDialog(String message) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.custom_error_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView dismissView = dialog.findViewById(R.id.dismissDialog_txtView);
        TextView messageView = dialog.findViewById(R.id.displayMsg_txtView);
        Button okButton = dialog.findViewById(R.id.ok_btn);
        Button cancelButton = dialog.findViewById(R.id.cancel_btn);
        // The error layout's second button is hidden so only OK remains.
        cancelButton.setVisibility(View.GONE);
        messageView.setText(message);
        PopUpMessageUtils.setMeasurementOfDialog(mContext, dialog);
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Reload this fragment by detaching and reattaching it
                getFragmentManager().beginTransaction().detach(GetReservationFragment.this)
                        .attach(GetReservationFragment.this).commit();

            }
        });
        dialog.show();
    }

    /**
     * Shows the server's success message. Its only button closes the dialog and reloads the
     * fragment, which rebuilds the page from the now Cancelled trip.
     */
    public void successDialog(String message) {
        final Dialog successDialog = new Dialog(mContext);
        successDialog.setContentView(R.layout.custom_success_dialog);
        successDialog.setCancelable(false);
        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView messageView = successDialog.findViewById(R.id.displayMsg_txtView);
        messageView.setText(message);
        Button okButton = successDialog.findViewById(R.id.ok_btn);


        Log.d("SUCCESS_DIALOG",message);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.dismiss();
                // Reload this fragment by detaching and reattaching it
                getFragmentManager().beginTransaction().detach(GetReservationFragment.this)
                        .attach(GetReservationFragment.this).commit();
            }
        });
        successDialog.show();
    }
}
