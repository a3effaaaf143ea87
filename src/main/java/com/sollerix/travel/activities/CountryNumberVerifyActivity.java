/*
 * Lets the user pick a country and enter a mobile number, then checks that number against a remote
 * service and sends the user to the dashboard, to the code-entry screen or to an error dialog. On
 * creation it goes straight to the dashboard if a stored login flag is set. Otherwise it fetches
 * the country list with Retrofit, fills the autocomplete field and a name-to-country map, and
 * tries to preselect the device's country from its last known location. verifyMobile starts the
 * verification chain: it stores the number, picks a proxy base URL from the number's prefix, and
 * when the device is registered but not verified it asks for a code through Volley. Shared
 * preferences carry the number from one step to the next.
 */
package com.sollerix.travel.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.sollerix.travel.R;
import com.sollerix.travel.model.request.ServerRequest;
import com.sollerix.travel.model.request.UserRegistrationVerificationRequest;
import com.sollerix.travel.model.request.VerifyOTPCodeRequest;
import com.sollerix.travel.model.response.CountryWithPhoneCodeResponse;
import com.sollerix.travel.model.response.VerifyMobileResponse;
import com.sollerix.travel.network.VolleyQueManager;
import com.sollerix.travel.preferences.SharedPreferencesWaafi;
import com.sollerix.travel.service.GeneralService;
import com.sollerix.travel.service.TravelServiceGenerator;
import com.sollerix.travel.service.WaafiService;
import com.sollerix.travel.settings.WAAFI;
import com.sollerix.travel.utils.Constant;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.PopUpMessageUtils;
import com.sollerix.travel.utils.Util;
import com.sollerix.travel.utils.VerificationCodeType;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All country with code are shown from here and then proceeds to mobile number verification
 */
public class CountryNumberVerifyActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    private final static String TAG = CountryNumberVerifyActivity.class.getSimpleName();

    /**
     * Request code sent with both permissions in PERMISSIONS_CONTACT. onRequestPermissionsResult
     * reacts only to this code.
     */
    private final static int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 1;
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 2;
    //--- Names related stuff
    private List<String> countriesNameList;
    /**
     * Maps each country name shown in the dropdown to its server record, so a selected or geocoded
     * name can be turned into a phone code. It stays empty until populateCountries succeeds.
     */
    private HashMap<String, CountryWithPhoneCodeResponse> countryObjectMap;
    /**
     * Set to true when a dropdown item is picked and reset by any later text change, so it tells
     * whether the current text came from a selection.
     */
    private boolean isSelectedText;
    /*
     * Loading Components
     */
    private LoadingAnimationUtils loadingAnimationUtils;
    /**
     * Created in onCreate and read by setDefaultCountry to get the last known location.
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Binding resources with views using butterknife
     */
    @BindView(R.id.countryName_spinner)
    AutoCompleteTextView countrySpinner;
    @BindView(R.id.countryCode_editTxt)
    EditText countryCodeEditTxt;
    @BindView(R.id.mobileNumber_editTxt)
    EditText mobileNumberEditText;
    @BindView(R.id.countryName_spinnerInput)
    LinearLayout countryNameSpinnerInput;
    /**
     * Base URL for the verification and code requests. getMFSProxy overwrites it before each of
     * its two uses.
     */
    public String MFS_PROXY = "";
    List<CountryWithPhoneCodeResponse> countriesList;
    /**
     * Both permissions are requested together by forcePermission. The result handler looks only at
     * the first entry, coarse location.
     */
    String[] PERMISSIONS_CONTACT = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };
    /*
     * Other private fields
     */
    private String countryAccessCode;
    private String customerCountryName;
    private String countryId;
    /**
     * Country code digits followed by the local number. verifyMobileRequest reads this field, not
     * the request, to choose the proxy.
     */
    private String mobileNumWithCountryCode;
    /**
     * Set by forcePermission when the system asks for a rationale. A later grant then restarts
     * this screen.
     */
    private boolean restart = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waafi_country_number_verification_layout); //to set the layout content view
        ButterKnife.bind(this);  // Binding resources with views using Butterknife
        Fabric.with(this, new Crashlytics());
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Device details are gathered first because both outgoing requests copy WAAFI.deviceId and
        // WAAFI.IMSI.
        WAAFI.getInstance().setNetworkAndDeviceInfo(); // Getting device info
        SharedPreferencesWaafi pref = SharedPreferencesWaafi.getInstance(getApplicationContext());
        // The flag checked here is written after a successful verification with a verified device.
        if (pref.getBoolean(SharedPreferencesWaafi.Key.IS_LOGIN_ALREADY_SHOWN)) { /// Check if user is logged in
            startActivity(new Intent(this, TravelDashboardActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }
        // The map must exist before populateCountries runs, because that method's callback fills
        // it.
        countryObjectMap = new HashMap<>();
        populateCountries();
        // The permission request runs alongside the country download. Both are asynchronous, so
        // their results can arrive in either order.
        forcePermission();
    }

    /**
     * Shows the overlay and fetches the list asynchronously. On success it rebuilds the name list
     * and the map, then wires the dropdown. An HTTP error and a network failure both show the same
     * dialog, and every path hides the overlay.
     */
    private void populateCountries() {
        showLoading("Getting Countries");
        TravelServiceGenerator
                .createService(GeneralService.class)
                .getCountryListWithPhoneCode(Util.getHeader())
                .enqueue(new Callback<List<CountryWithPhoneCodeResponse>>() {
                    @Override
                    public void onResponse(Call<List<CountryWithPhoneCodeResponse>> call, Response<List<CountryWithPhoneCodeResponse>> response) {
                        if (response.isSuccessful()) {
                            countriesList = response.body();
                            countriesNameList = new ArrayList<>();
                            for (CountryWithPhoneCodeResponse countryWithPhoneCodeResponse : response.body()) {
                                // A duplicate name overwrites the earlier map entry but is still
                                // added to the name list again, so either copy resolves to the
                                // last record received.
                                countryObjectMap.put(countryWithPhoneCodeResponse.getName(), countryWithPhoneCodeResponse);
                                countriesNameList.add(countryWithPhoneCodeResponse.getName());
                            }
                            // Must run after the loop, because the adapter and the default-country
                            // lookup both read the list and the map.
                            setCountries(countriesList);
                            hideLoading();
                        } else {
                            Util.generateDialog(CountryNumberVerifyActivity.this, "Sorry", "Unable to get countries from server",
                                    R.color.red_color);
                            hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<CountryWithPhoneCodeResponse>> call, Throwable t) {

                        Util.generateDialog(CountryNumberVerifyActivity.this, "Sorry", "Unable to get countries from server",
                                R.color.red_color);
                        hideLoading();

                    }
                });
    }

    /**
     * Returns without doing anything unless fine or coarse location is granted, which leaves the
     * country fields empty for manual choice.
     */
    void setDefaultCountry() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The last known location can be null, for example when there is no recent fix. In that
        // case nothing is preselected.
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    // Logic to handle location object
                    Geocoder geocoder;
                    List<Address> addresses;
                    geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());

                    try {
                        // Asks for at most one address. An IOException is printed and leaves both
                        // fields unchanged.
                        addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        // The geocoded country name must exactly match a server name, as spelled
                        // in the default locale. If the geocoded name is not a key in the map,
                        // both fields stay as they were.
                        if (addresses != null && !addresses.isEmpty() && countryObjectMap.containsKey(addresses.get(0).getCountryName())) {
                            countrySpinner.setText(addresses.get(0).getCountryName());
                            // Reads the name back from the field to look up the code. This works
                            // because the field was set on the line above.
                            countryCodeEditTxt.setText(countryObjectMap.get(countrySpinner.getText().toString()).getCountryCode());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    private void setCountries(List<CountryWithPhoneCodeResponse> countriesList) {
        // Opening the dropdown on focus and on click lets the field behave like a spinner without
        // any typing.
        countrySpinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!countrySpinner.isPopupShowing()) {
                    countrySpinner.showDropDown();
                }
            }
        });
        countrySpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!countrySpinner.isPopupShowing()) {
                    countrySpinner.showDropDown();
                }
            }
        });

        // Filters countriesNameList as the user types, starting from the first character.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, countriesNameList);

        //  set the threshold before it will start to filter
        //  minimum number of characters to be typed for the drop down hints.

        //  apply the adapter to our field
        countrySpinner.setThreshold(1); //No. of characters to be typed to show options
        countrySpinner.setAdapter(adapter);
        // Fills the code from the map and locks the code field. The picked string comes from the
        // same names used as map keys, so the lookup finds it.
        countrySpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                String selectedText = (String) parent.getItemAtPosition(position);
                countryCodeEditTxt.setText(countryObjectMap.get(selectedText).getCountryCode());
                countryCodeEditTxt.setEnabled(false);
                isSelectedText = true;
            }
        });

        countrySpinner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, typed or programmatic, clears the selection flag. The code field keeps
                // its last value.
                isSelectedText = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Disabled from the start; the code field is filled only by a selection or by geolocation.
        countryCodeEditTxt.setEnabled(false);
        // Called here, after the map is filled, because it looks the geocoded name up in that map.
        setDefaultCountry();
        mobileNumberEditText.setFocusable(true);
        // Focus moves to the number field, since the country may already be preselected.
        mobileNumberEditText.requestFocus();

    }

    /**
     * Takes a View so it can serve as a click handler. The '+' is stripped from the code, so code
     * "+44" with number "7911123" gives "447911123".
     */
    public void verifyMobile(View view) {
        String mobileNumber = mobileNumberEditText.getText().toString();
        String countryCode = countryCodeEditTxt.getText().toString().replace("+", "");
        // Rejects input shorter than six characters with a dialog. No other format check is made.
        if (mobileNumber.length() < 6) {
            Util.generateDialog(this, "Please..", "Enter the correct Number", R.color.red_light_color);
            return;
        }
        SharedPreferencesWaafi.getInstance(this).put(SharedPreferencesWaafi.Key.USER_COUNTRY_CODE_STR, countryCode);
        SharedPreferencesWaafi.getInstance().put(SharedPreferencesWaafi.Key.USER_COUNTRY_MOBILE_NUM_STR, mobileNumber);
        mobileNumWithCountryCode = countryCode + mobileNumber;
        verifyUserRegistration(mobileNumWithCountryCode);
    }

    /**
     * Verify user mobile registration whether it exists on server or not
     *
     * @param mobileNum
     */
    private void verifyUserRegistration(String mobileNum) {
        // The full number is stored so sendOTPCodeRequest can read it back when the device needs
        // verifying.
        SharedPreferencesWaafi.getInstance().put(SharedPreferencesWaafi.Key.USER_UNIQUE_MOBILE_NUMBER_STR, mobileNum);
        showLoading("Verifying. Please Wait...");
        UserRegistrationVerificationRequest userRegistrationVerificationRequest = new UserRegistrationVerificationRequest();
        ServerRequest serverRequest = new ServerRequest(userRegistrationVerificationRequest);
        userRegistrationVerificationRequest.setMobileNumber(mobileNum);
        // The same full number is sent both as the mobile number and as the subscription id.
        userRegistrationVerificationRequest.setSubscriptionId(mobileNum);
        userRegistrationVerificationRequest.deviceId = WAAFI.deviceId;
        userRegistrationVerificationRequest.IMSI = WAAFI.IMSI;
        serverRequest.serviceInfo.serviceName = "VerifyMobileNumber";
        serverRequest.serviceInfo.serviceCode = "9999";
        verifyMobileRequest(serverRequest);
    }

    private void verifyMobileRequest(ServerRequest serverRequest) {
        // Chooses the proxy from mobileNumWithCountryCode, so verifyMobile must have set that
        // field first.
        getMFSProxy(mobileNumWithCountryCode);
        // For example, in a production build a number starting with 25263 posts to the second
        // proxy's base URL followed by /verifyMobileNumber.
        String url = MFS_PROXY + "/verifyMobileNumber";
        TravelServiceGenerator.createService(WaafiService.class)
                .verifyMobile(url, serverRequest)
                .enqueue(new Callback<VerifyMobileResponse>() {
                    @Override
                    public void onResponse(Call<VerifyMobileResponse> call, Response<VerifyMobileResponse> response) {
                        // The overlay is hidden first, whatever the response turns out to be.
                        hideLoading();
                        if (response.isSuccessful()) {
                            String mfsResultCode = response.body().getServiceInfo().getResponseAttributes().getResultCode();
                            // Only result code 2001 counts as success. Any other code shows a
                            // generic failure dialog.
                            if (mfsResultCode.equalsIgnoreCase("2001")) {
                                boolean isRegistered = response.body().getServiceInfo().getResponseAttributes().getVerifyMobileNumber().getIsSubscriberRegistred();
                                response.body().getServiceInfo().getResponseAttributes().getVerifyMobileNumber().getIsWaafiEnabled().booleanValue();
                                boolean isDeviceVerified = response.body().getServiceInfo().getResponseAttributes().getVerifyMobileNumber().getIsDeviceVerified();
                                response.body().getServiceInfo().getResponseAttributes().getVerifyMobileNumber().getIsSubscriberActivated();
                                // There are three outcomes. A registered number on a verified
                                // device stores the login flag that onCreate checks and opens the
                                // dashboard. A registered number on an unverified device requests
                                // a code. An unregistered number shows an info dialog that
                                // includes the result code.
                                if (isRegistered) {
                                    if (isDeviceVerified) {
                                        /**
                                         * Navigate to dashboard
                                         */
                                        SharedPreferencesWaafi.getInstance().put(SharedPreferencesWaafi.Key.IS_LOGIN_ALREADY_SHOWN, true);
                                        startActivity(new Intent(CountryNumberVerifyActivity.this, TravelDashboardActivity.class)
                                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        finish();
                                    } else {
                                        // Reads back the number stored in verifyUserRegistration,
                                        // which is the same value as mobileNumWithCountryCode.
                                        sendOTPCodeRequest(SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_UNIQUE_MOBILE_NUMBER_STR));
                                    }
                                } else {
                                    Util.generateDialog(CountryNumberVerifyActivity.this, "Info",
                                            "Please verify from Paylink App inorder to user Travel Error Code: " + mfsResultCode,
                                            R.color.red_color);
                                }
                            } else {
                                Util.generateDialog(CountryNumberVerifyActivity.this, "Info", "Unable to perform mobile verification",
                                        R.color.red_color);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VerifyMobileResponse> call, Throwable t) {
                        hideLoading();
                        // Any transport failure shows the account-not-found message, whatever the
                        // cause.
                        PopUpMessageUtils.errorDialog(CountryNumberVerifyActivity.this,
                                "You account does not exist in Paylink Server. Please register in Paylink and then continue");
                    }
                });
    }

    /*
    Check is it Test or Prod Env and Set the Proxy accordingly
    */
    public void getMFSProxy(String mobileNumber) {
        // Prefixes are tested in order and the first match wins. In production an unmatched number
        // gets the default proxy; other builds use one address whatever the number.
        if (Constant.IS_PRODENABLED) {
            if (mobileNumber.startsWith("25261")) {
                MFS_PROXY = "https://proxy-a.example/api";
            } else if (mobileNumber.startsWith("25263")) {
                MFS_PROXY = "https://proxy-b.example/api";
            } else if (mobileNumber.startsWith("2529")) {
                MFS_PROXY = "https://proxy-c.example/api";
            } else {
                MFS_PROXY = "https://proxy.example/api";
            }
        } else {
            MFS_PROXY = "http://203.0.113.10:8094/api";
        }
    }


    /**
     * Builds a code request, serializes it to a JSON string with Jackson and posts it through
     * Volley under a single "token" key. Result 2001 opens the code-entry screen, and any other
     * code shows the server's replyMessage.
     */
    public void sendOTPCodeRequest(String mobileNumber) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            VerifyOTPCodeRequest otpRequest = new VerifyOTPCodeRequest();
            ServerRequest sRequest = new ServerRequest(otpRequest);
            // Sets the proxy from the given number, which is the same number the verification call
            // used.
            getMFSProxy(mobileNumber);
            otpRequest.mobileNumber = mobileNumber;
            otpRequest.verificationCodeType = VerificationCodeType.MOBILE_NUMBER_VERIFICATION_TYPE.toString();
            otpRequest.sendNotifications = "1";
            otpRequest.IMSI = WAAFI.IMSI;
            otpRequest.deviceId = WAAFI.deviceId;
            // Network location fields are copied from WAAFI, which setNetworkAndDeviceInfo filled
            // in onCreate.
            otpRequest.locationInfo.mnc = WAAFI.MNC;
            otpRequest.locationInfo.mcc = WAAFI.MCC;
            otpRequest.locationInfo.cellid = WAAFI.cellID;
            otpRequest.locationInfo.lacid = WAAFI.LACID;
            sRequest.serviceInfo.serviceName = "requestVerificationCode";
            sRequest.serviceInfo.serviceCode = "0102";
            //object to string
            String request = mapper.writeValueAsString(sRequest);
            JSONObject params;
            try {
                params = new JSONObject();
                params.put("token", request);
                Log.d(TAG, "OTP_REQUEST_VERIFICATION_REQ: " + request);
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, MFS_PROXY + "/requestVerificationCode", params,
                        new com.android.volley.Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(@NonNull JSONObject jsonObject) {
                                try {
                                    // Hides the overlay once any response arrives; hideLoading
                                    // does nothing when the overlay is not showing.
                                    hideLoading();
                                    try {
                                        Log.d(TAG, "OTP_REQUEST_VERIFICATION_RES: " + jsonObject.toString());
                                        // Re-parses the Volley JSONObject with Jackson so that
                                        // path() can walk absent keys without throwing. If
                                        // serviceInfo or responseAttributes is missing, the
                                        // response is dropped with no message.
                                        JsonNode responseAttributesNode = new ObjectMapper().readTree(jsonObject.toString()).
                                                path("serviceInfo").path("responseAttributes");
                                        if (!responseAttributesNode.isMissingNode()) {
                                            String replyMessage = responseAttributesNode.path("replyMessage").asText();
                                            String resultCode = responseAttributesNode.path("resultCode").asText();
                                            // Any code other than 2001, including an absent one,
                                            // shows the server's replyMessage.
                                            if (resultCode.equalsIgnoreCase("2001")) {
                                                startActivity(new Intent(CountryNumberVerifyActivity.this, VerifyUserOTPActivity.class));
                                            } else {
                                                PopUpMessageUtils.alertDialog(CountryNumberVerifyActivity.this, replyMessage);
                                            }
                                        }
                                    } catch (JsonGenerationException e) {
                                        e.printStackTrace();
                                    } catch (JsonMappingException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(@NonNull VolleyError error) {
                        // Volley errors only hide the overlay; no message is shown.
                        try {
                            hideLoading();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
                // Volley delivers both listeners on the main thread, so the listeners can touch
                // the UI and start activities directly.
                VolleyQueManager.getInstance().addToRequestQueue(jsonObjectRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps a single overlay. The first call creates it with the message, later calls only change
     * the text, and it is shown only when not already visible.
     */
    private void showLoading(String message) {
        try {
            if (loadingAnimationUtils == null)
                loadingAnimationUtils = new LoadingAnimationUtils(this, message);
            else
                loadingAnimationUtils.setText(message);
            if (!loadingAnimationUtils.isShowing())
                loadingAnimationUtils.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * populateCountries calls showLoading from onCreate, so the overlay exists before any path
     * reaches here. Exceptions are printed, not rethrown.
     */
    private void hideLoading() {
        try {
            if (loadingAnimationUtils.isShowing())
                loadingAnimationUtils.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
Request run time permission
*/
    public void forcePermission() {
        // Both branches request the same permissions with the same code. The only difference is
        // that the rationale branch also sets restart.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_CONTACT, MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
            restart = true;
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS_CONTACT, MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Checks only grantResults[0], the coarse-location result. When restart is set, it clears
        // the task and starts this screen again, so onCreate runs with the permission and
        // setDefaultCountry can read the location.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (restart) {
                        finishAffinity();
                        startActivity(new Intent(getApplicationContext(), CountryNumberVerifyActivity.class));
                    }
                }
        }
    }
}
