/*
 * Runs hotel booking confirmation as a chain of three network calls, then opens the payment
 * gateway page in an in-app web view. onCreateView starts confirmBooking, which posts cart data
 * from the shared CurrentHotelSearch singleton. Its response gives a URL for getBookingDetails,
 * whose response gives the cart id that addPassengers uses to post billing and traveller data;
 * that response in turn gives the gateway URL for loadWebView. Each step runs from the previous
 * step's Retrofit callback, so the steps never overlap, and one loading dialog stays up from the
 * first call until the chain fails or the gateway page takes over. Back, the toolbar home item and
 * the go-home button all finish the hosting activity.
 */
package com.sollerix.travel.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollerix.travel.R;
import com.sollerix.travel.activities.TravelContainerActivity;
import com.sollerix.travel.model.request.AddHotelTravllerRequest;
import com.sollerix.travel.model.request.BillingInfo;
import com.sollerix.travel.model.request.ChildrenDetails;
import com.sollerix.travel.model.request.PassengerDetails;
import com.sollerix.travel.model.response.BookingDetailsResponse;
import com.sollerix.travel.service.HotelService;
import com.sollerix.travel.service.TravelServiceGenerator;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.Util;
import com.sollerix.travel.wrapper.CurrentHotelSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotelBookingFragment extends Fragment implements TravelContainerActivity.OnBackPressedListener, View.OnClickListener {

    /**
     * Hosting activity, cast in onAttach. The cast throws ClassCastException if the fragment is
     * attached to any other activity type.
     */
    private TravelContainerActivity travelContainerActivity;
    /**
     * One loading dialog, created lazily by showLoading and reused for every later show and hide.
     */
    private LoadingAnimationUtils loadingAnimationUtils;

    @BindView(R.id.credit_card_webView)
    WebView webView;

    @BindView(R.id.button_goHome)
    Button buttonGoHome;

    /**
     * Shared search state read by every request builder here. It is fetched in onCreateView before
     * confirmBooking runs.
     */
    CurrentHotelSearch search;

    /**
     * Context for the loading dialog, set in onCreateView before the first showLoading call.
     */
    private Context mContext;

    /**
     * The arguments bundle is empty; every input comes from CurrentHotelSearch instead.
     */
    public static HotelBookingFragment newInstance() {
        Bundle args = new Bundle();

        HotelBookingFragment fragment = new HotelBookingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_booking, container, false);
        getActivity().setTitle("Confirm Booking");
        // mContext, the bindings and search must all be set before confirmBooking. It shows the
        // dialog with mContext and reads search, and the chain ends in loadWebView, which uses the
        // bound webView.
        mContext = getActivity();
        ButterKnife.bind(this, view);
        search = CurrentHotelSearch.getInstance();

        // Each time the view is created, the chain starts again from the add-to-cart call.
        confirmBooking();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        travelContainerActivity = (TravelContainerActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers this fragment each time it starts, so the activity routes back presses to
        // doBack, which finishes the activity.
        travelContainerActivity.setOnBackPressedListener(this);
        // Runs after onCreateView has bound the views, so buttonGoHome is already set here.
        buttonGoHome.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity but still falls through to super, so the value
        // returned is the default one.
        if (item.getItemId() == android.R.id.home)
            travelContainerActivity.finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void doBack() {
        travelContainerActivity.finish();
    }

    /**
     * First step of the chain. Each step goes on only when the response is successful; an
     * unsuccessful response or a transport error shows a dialog and hides the loader.
     */
    private void confirmBooking() {
        showLoading("Please Wait");

        // Request body for add-to-cart: five identifiers taken straight from the shared search.
        Map<String, String> authData = new HashMap<>();
        authData.put("session_id", search.sessionId);
        authData.put("search_id", search.searchId);
        authData.put("hotel_code", search.hotelCode);
        authData.put("api_temp_id", search.api_temp_id);
        authData.put("booking_code", search.bookingCode);

        // Util.getHeader supplies the request headers, as it does for every call in the chain.
        Call<Map<String, String>> call = TravelServiceGenerator.createService(HotelService.class).addToCart(Util.getHeader(), authData);

        call.enqueue(new Callback<Map<String, String>>() {
            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                if (response.isSuccessful()) {
                    // On success the whole response map goes to the next step, and the loader
                    // stays shown.
                    getBookingDetails(response.body());
                } else {
                    Util.generateDialog(getActivity(), "Please Try again", "Unable to perform add to cart", R.color.red_color);
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {
                Util.generateDialog(getActivity(), "Please Try again", "Unable to perform add to cart", R.color.red_color);
                hideLoading();
            }
        });

    }

    private void getBookingDetails(Map<String, String> urlResponse) {
        // Reads the "C_URL" entry of the add-to-cart response and passes it as the URL argument of
        // the details request. If the key is absent, null is passed.
        String c_url = urlResponse.get("C_URL");
        Call<BookingDetailsResponse> call = TravelServiceGenerator.createService(HotelService.class).getBookingDetails(Util.getHeader(), c_url);
        call.enqueue(new Callback<BookingDetailsResponse>() {
            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {
                if (response.isSuccessful()) {
                    // A successful response can still carry a null body; addPassengers checks for
                    // that before using it.
                    addPassengers(response.body());
                } else {
                    Util.generateDialog(getActivity(), "Please Try again", "Unable to get Booking Details from Server", R.color.red_color);
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                Util.generateDialog(getActivity(), "Please Try again", "Unable to get Booking Details from Server", R.color.red_color);
                hideLoading();

            }
        });
    }

    /**
     * Builds the traveller request from the cart global id and the shared search, then posts it.
     * The gateway URL in its response goes to loadWebView.
     */
    private void addPassengers(BookingDetailsResponse bookingDetailsResponse) {

        if (bookingDetailsResponse == null) {
            Util.generateDialog(getActivity(), "Please Try again", "Unable to parse Booking details", R.color.red_color);
            hideLoading();
            return;
        }


        AddHotelTravllerRequest addHotelTravllerRequest = new AddHotelTravllerRequest();
        // Only the cart global id is taken from the details response; everything else in the
        // request comes from search.
        addHotelTravllerRequest.setCid(bookingDetailsResponse.getCartGlobalId());

        // The two helpers call different setters on the same request object.
        setBillingInfo(addHotelTravllerRequest);
        setPassengerDetails(addHotelTravllerRequest);

        Call<Map<String, String>> call = TravelServiceGenerator.createService(HotelService.class).addTravellerInfo(Util.getHeader(), addHotelTravllerRequest);
        call.enqueue(new Callback<Map<String, String>>() {
            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                if (response.isSuccessful()) {
                    Map<String, String> gatewayUrlResponse = response.body();
                    loadWebView(gatewayUrlResponse);
                } else {
                    // Here the loader is hidden before the error dialog is shown, the reverse of
                    // the earlier steps; both orders end with the loader dismissed.
                    hideLoading();
                    Util.generateDialog(getActivity(), "Please Try again", "Unable to add Passenger Details", R.color.red_color);
                }
            }

            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {
                hideLoading();
                Util.generateDialog(getActivity(), "Please Try again", "Unable to add Passenger Details", R.color.red_color);

            }
        });

    }

    /**
     * Copies the billing details from search.billingInfo into the request, plus the total with
     * currency and the search id.
     */
    private void setBillingInfo(AddHotelTravllerRequest addHotelTravllerRequest) {
        BillingInfo billingInfo = search.billingInfo;

        addHotelTravllerRequest.setSaluation(billingInfo.getTitle());
        addHotelTravllerRequest.setBillingFirstName(billingInfo.getFirstName());
        addHotelTravllerRequest.setBillingLastName(billingInfo.getLastName());
        addHotelTravllerRequest.setStreetAddress(billingInfo.getAddressLine1());
        addHotelTravllerRequest.setAddress2(billingInfo.getAddressLine2());
        addHotelTravllerRequest.setCity(billingInfo.getCity());
        addHotelTravllerRequest.setState(billingInfo.getState());
        addHotelTravllerRequest.setZip(billingInfo.getZipCode());
        addHotelTravllerRequest.setEmail(billingInfo.getEmailAddress());
        addHotelTravllerRequest.setMobile(billingInfo.getPhoneNumber());
        addHotelTravllerRequest.setCountry(billingInfo.getNationality());
        addHotelTravllerRequest.setTotal(search.totalPriceWithCurrency);
        addHotelTravllerRequest.setSearchId(search.searchId);

        // Payment type is matched case-insensitively: "Credit Card" gives mode "1", "Mobile
        // Account" gives "2" and the third listed type gives "3". Any other type leaves the
        // payment mode unset.
        if (billingInfo.getPaymentType().equalsIgnoreCase("Credit Card")) {
            addHotelTravllerRequest.setPaymentMode("1");
        } else if (billingInfo.getPaymentType().equalsIgnoreCase("Mobile Account")) {

            addHotelTravllerRequest.setPaymentMode("2");
        } else if (billingInfo.getPaymentType().equalsIgnoreCase("Salaam Bank")) {

            addHotelTravllerRequest.setPaymentMode("3");
        }

    }

    /**
     * Fills parallel lists: entry i of every adult list belongs to passenger i, and the child
     * lists work the same way, so all lists of one group must grow together.
     */
    private void setPassengerDetails(AddHotelTravllerRequest addHotelTravllerRequest) {

        // Adult lists are always replaced with new empty lists, so with no passengers they are
        // sent empty.
        addHotelTravllerRequest.setAGender(new ArrayList<String>());
        addHotelTravllerRequest.setFirstName(new ArrayList<String>());
        addHotelTravllerRequest.setMiddleName(new ArrayList<String>());
        addHotelTravllerRequest.setLastName(new ArrayList<String>());
        addHotelTravllerRequest.setAdobD(new ArrayList<String>());
        addHotelTravllerRequest.setAdobM(new ArrayList<String>());
        addHotelTravllerRequest.setAdobY(new ArrayList<String>());

        List<PassengerDetails> passengersList = search.passengersList;

        if (passengersList != null && passengersList.size() > 0) {
            for (PassengerDetails passengerDetails : passengersList) {
                addHotelTravllerRequest.getAGender().add(passengerDetails.getTitle());
                addHotelTravllerRequest.getFirstName().add(passengerDetails.getFirstName());
                addHotelTravllerRequest.getMiddleName().add(passengerDetails.getMiddleName());
                addHotelTravllerRequest.getLastName().add(passengerDetails.getLastName());
                // Util splits the birth date into three parts, stored as dob[0] into the day list,
                // dob[1] into the month list and dob[2] into the year list.
                String[] dob = Util.getDateOfBirthSeparately(passengerDetails.getDateOfBirth());
                addHotelTravllerRequest.getAdobD().add(dob[0]);
                addHotelTravllerRequest.getAdobM().add(dob[1]);
                addHotelTravllerRequest.getAdobY().add(dob[2]);

            }
        }


        List<ChildrenDetails> childrenList = search.childrenList;


        // Child lists are created only when there is at least one child; otherwise the request's
        // child list fields are left as they were.
        if (childrenList != null && childrenList.size() > 0) {

            addHotelTravllerRequest.setCGender(new ArrayList<String>());
            addHotelTravllerRequest.setCfirstName(new ArrayList<String>());
            addHotelTravllerRequest.setClastName(new ArrayList<String>());
            addHotelTravllerRequest.setCdobD(new ArrayList<String>());
            addHotelTravllerRequest.setCdobM(new ArrayList<String>());
            addHotelTravllerRequest.setCdobY(new ArrayList<String>());
            addHotelTravllerRequest.setCmiddleName(new ArrayList<String>());

            for (ChildrenDetails childrenDetails : childrenList) {
                addHotelTravllerRequest.getCGender().add(childrenDetails.getTitle());
                addHotelTravllerRequest.getCfirstName().add(childrenDetails.getFirstName());
                addHotelTravllerRequest.getCmiddleName().add(childrenDetails.getMiddleName());
                addHotelTravllerRequest.getClastName().add(childrenDetails.getLastName());

                String[] dob = Util.getDateOfBirthSeparately(childrenDetails.getDateOfBirth());
                addHotelTravllerRequest.getCdobD().add(dob[0]);
                addHotelTravllerRequest.getCdobM().add(dob[1]);
                addHotelTravllerRequest.getCdobY().add(dob[2]);
            }

        }


    }

    /**
     * Opens the gateway URL from the traveller response in the web view, or shows an error dialog
     * when the "GateURL" key is absent.
     */
    private void loadWebView(Map<String, String> response) {
        String gateUrl = response.get("GateURL");
        if (gateUrl == null) {
            Util.generateDialog(getActivity(), "Please Try again", "Unable to get Gateway Url", R.color.red_color);
            hideLoading();
            return;
        }
        webView.loadUrl(gateUrl);
        // JavaScript and DOM storage are switched on for the gateway page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // setMixedContentMode exists only from Lollipop on. Compatibility mode lets some HTTP
        // content load inside an HTTPS page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page load shows the loader and onPageFinished hides it, so from here on the
                // dialog follows the web view's page loads.
                showLoading("Please Wait");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }
        });
        // Dismisses the dialog kept up since confirmBooking; the page callbacks then show it again
        // for each load.
        hideLoading();
    }

    /**
     * Creates the dialog on first use with mContext and the text, and otherwise only updates the
     * text. show is skipped when the dialog is already showing, so repeated calls keep one dialog.
     * Any exception is printed and ignored.
     */
    private void showLoading(String text) {
        try {
            if (loadingAnimationUtils == null) {
                loadingAnimationUtils = new LoadingAnimationUtils(mContext, text);
            } else {
                loadingAnimationUtils.setText(text);
            }
            if (!loadingAnimationUtils.isShowing())
                loadingAnimationUtils.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If showLoading never created the dialog, the NullPointerException here is caught and printed
     * like any other exception, so calling this before any show only prints a stack trace.
     */
    private void hideLoading() {
        try {

            if (loadingAnimationUtils.isShowing())
                loadingAnimationUtils.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the go-home button is handled; clicks from other views fall through the switch.
        switch (view.getId()) {
            case R.id.button_goHome:
                getActivity().finish();
                break;
        }
    }
}
