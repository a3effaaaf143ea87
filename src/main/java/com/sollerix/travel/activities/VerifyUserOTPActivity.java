/*
 * Runs the screen where a user enters the six-digit code sent to their stored mobile number and
 * activates the device. Digits typed into a hidden field are copied by its watcher into six boxes
 * and, once six are present, into fullOTPCode. A pin-entry view and an SMS observer, registered
 * from onStart to onStop, can also set that field. The activate button posts the code to the
 * authenticateDevice endpoint, and a clickable span posts a resend request. Before posting, both
 * requests choose the server base address from the number's prefix and store it in the static
 * Constant.MFS_PROXY. On result code 2001 the dashboard replaces the task; otherwise the server's
 * reply message is shown in an alert.
 */
package com.sollerix.travel.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sollerix.travel.R;
import com.sollerix.travel.core.OTPMessageListener;
import com.sollerix.travel.core.OTPMessageManager;
import com.sollerix.travel.customview.PinEntryEditText;
import com.sollerix.travel.model.request.AuthenticateDeviceRequest;
import com.sollerix.travel.model.request.ResendVerifyCodeRequestAttributes;
import com.sollerix.travel.model.request.ServerRequest;
import com.sollerix.travel.model.response.CountriesModelParcelable;
import com.sollerix.travel.network.VolleyQueManager;
import com.sollerix.travel.preferences.SharedPreferencesWaafi;
import com.sollerix.travel.settings.WAAFI;
import com.sollerix.travel.utils.Constant;
import com.sollerix.travel.utils.KeyPadUtils;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.PopUpMessageUtils;
import com.sollerix.travel.utils.VerificationCodeType;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Six visible boxes only mirror a hidden EditText that receives the typing, and focus on any box
 * is passed back to that hidden field. The code that activate sends is fullOTPCode, which is set
 * by the hidden field once it holds six digits, by the pin-entry listener in onStart and by the SMS
 * callback.
 */
public class VerifyUserOTPActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener, View.OnKeyListener, OTPMessageListener {
    private static final String TAG = "VerifyUserOTPActivity";
    @BindView(R.id.pin_first_edittext)
    EditText pinFirstEditTxt;
    @BindView(R.id.pin_second_edittext)
    EditText pinSecondEditTxt;
    @BindView(R.id.pin_third_edittext)
    EditText pinThirdEditTxt;
    @BindView(R.id.pin_forth_edittext)
    EditText pinFourthEditTxt;
    @BindView(R.id.pin_fifth_edittext)
    EditText pinFifthEditTxt;
    @BindView(R.id.pin_sixth_edittext)
    EditText pinSixthEditTxt;
    @BindView(R.id.pin_hidden_edittext)
    EditText hiddenEditTxt;
    @BindView(R.id.txt_pin_entry)
    PinEntryEditText pinEntryEditText;
    @BindView(R.id.activate_btn)
    Button activateBtn;
    @BindView(R.id.resendVerificationCode_txtView)
    TextView resendVerificationCodeTxtView;
    /**
     * Created on the first showLoading and then reused by both requests, so at most one such
     * dialog is on screen.
     */
    private LoadingAnimationUtils loadingAnimationUtils;
    /**
     * Read from preferences in onCreate. It is sent in both requests and also picks the server
     * address.
     */
    private String userMobileNumber;
    /**
     * Stays null when the activity was started without extras.
     */
    private ArrayList<CountriesModelParcelable> countryList;
    /**
     * Empty means nothing to send, and the activate button then shows an alert.
     */
    private String fullOTPCode = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The custom root must be set before ButterKnife.bind, which looks the annotated views up
        // in the window's decor view.
        setContentView(new MainLayout(this, null));
        ButterKnife.bind(this);

        userMobileNumber = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_UNIQUE_MOBILE_NUMBER_STR);
        // Must run after binding, because it attaches listeners to the bound views.
        setPINListeners();
        customTextView(resendVerificationCodeTxtView);
        getCountriesNameList();
        pinEntryEditText.setMaxLength(6);

        listeners();
    }

    private void listeners() {
        activateBtn.setOnClickListener(this);
    }

    private void getCountriesNameList() {
        if (getIntent().getExtras() != null) {
            this.countryList = getIntent().getParcelableArrayListExtra("com.sollerix.waafi.COUNTRIES");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.activate_btn:
                // Empty means no complete code has arrived yet from typing, the pin view or SMS.
                // For example, after five typed digits the alert is shown instead of a request.
                if (!TextUtils.isEmpty(fullOTPCode)) {
                    activateAccountRequest(fullOTPCode);
                    KeyPadUtils.hideSoftKeyboard(this);
                } else {
                    PopUpMessageUtils.alertDialog(this, "Please enter the OTP code correctly!");
                }
                break;
            case R.id.root_layout:
                KeyPadUtils.hideSoftKeyboard(VerifyUserOTPActivity.this);
                break;
        }

    }

    private void customTextView(TextView view) {

        // Builds one string of prompt plus resend text, and makes only the trailing resend part
        // clickable.
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(getString(R.string.did_not_received));
        spanTxt.append(getString(R.string.resend_verification_code));
        // The span runs from total length minus resend length to the end. For example, a
        // 20-character prompt and a 10-character resend text give the range 20 to 30.
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    // A failure while starting the resend is printed and ignored, so the screen
                    // stays as it was.
                    resendOTPCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, spanTxt.length() - getString(R.string.resend_verification_code).length(), spanTxt.length(), 0);
        // Without LinkMovementMethod the TextView would not pass touches on to the ClickableSpan.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

    /**
     * Uses the given field's window token to close the keyboard. A null field is ignored.
     */
    public void hideSoftKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }

    /**
     * Flag 0 asks for a normal, non-forced show. A null field is ignored.
     */
    public void showSoftKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);

    }


    private void setPINListeners() {
        pinEntryEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Asks for the keyboard early; MainLayout asks again while measuring.
        showSoftKeyboard(pinFirstEditTxt);
        // Only the hidden field is watched; the six boxes are written by code alone.
        hiddenEditTxt.addTextChangedListener(this);

        pinFirstEditTxt.setOnFocusChangeListener(this);
        pinSecondEditTxt.setOnFocusChangeListener(this);
        pinThirdEditTxt.setOnFocusChangeListener(this);
        pinFourthEditTxt.setOnFocusChangeListener(this);
        pinFifthEditTxt.setOnFocusChangeListener(this);
        pinSixthEditTxt.setOnFocusChangeListener(this);

        // onKey acts only for the hidden field and returns false for the boxes, so their keys get
        // normal handling.
        pinFirstEditTxt.setOnKeyListener(this);
        pinSecondEditTxt.setOnKeyListener(this);
        pinThirdEditTxt.setOnKeyListener(this);
        pinFourthEditTxt.setOnKeyListener(this);
        pinFifthEditTxt.setOnKeyListener(this);
        pinSixthEditTxt.setOnKeyListener(this);
        hiddenEditTxt.setOnKeyListener(this);
    }

    /**
     * Focusability is switched on first, because requestFocus does nothing on a view that cannot
     * take focus.
     */
    public static void setFocus(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

    }

    /**
     * Mirrors the hidden field. At length n it writes the nth character into box n and clears the
     * boxes after it, while earlier boxes keep what previous calls wrote. For example, typing 4
     * after "123" gives length 4, so box four shows "4" and boxes five and six are cleared.
     * Lengths above six change nothing.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            pinFirstEditTxt.setText("");
        } else if (s.length() == 1) {
            pinFirstEditTxt.setText("" + s.charAt(0));
            pinSecondEditTxt.setText("");
            pinThirdEditTxt.setText("");
            pinFourthEditTxt.setText("");
            pinFifthEditTxt.setText("");
            pinSixthEditTxt.setText("");
        } else if (s.length() == 2) {
            pinSecondEditTxt.setText("" + s.charAt(1));
            pinThirdEditTxt.setText("");
            pinFourthEditTxt.setText("");
            pinFifthEditTxt.setText("");
            pinSixthEditTxt.setText("");
        } else if (s.length() == 3) {
            pinThirdEditTxt.setText("" + s.charAt(2));
            pinFourthEditTxt.setText("");
            pinFifthEditTxt.setText("");
            pinSixthEditTxt.setText("");
        } else if (s.length() == 4) {
            pinFourthEditTxt.setText("" + s.charAt(3));
            pinFifthEditTxt.setText("");
            pinSixthEditTxt.setText("");
        } else if (s.length() == 5) {
            pinFifthEditTxt.setText("" + s.charAt(4));
            pinSixthEditTxt.setText("");
        } else if (s.length() == 6) {
            pinSixthEditTxt.setText("" + s.charAt(5));
            // The code becomes sendable only here, when exactly six characters are present, and
            // the keyboard is then closed.
            fullOTPCode = s.toString();
            hideSoftKeyboard(pinSixthEditTxt);
        }

    }

    /**
     * Every visible box hands its focus straight to the hidden field and opens the keyboard there.
     * This way all typing lands in the one field the watcher reads.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {

            case R.id.pin_fifth_edittext:
                if (hasFocus) {
                    setFocus(hiddenEditTxt);
                    showSoftKeyboard(hiddenEditTxt);
                }
                break;
            case R.id.pin_first_edittext:
                if (hasFocus) {
                    setFocus(hiddenEditTxt);
                    showSoftKeyboard(hiddenEditTxt);
                }
                break;
            case R.id.pin_forth_edittext:
                if (hasFocus) {
                    setFocus(hiddenEditTxt);
                    showSoftKeyboard(hiddenEditTxt);
                }
                break;

            case R.id.pin_second_edittext:
                if (hasFocus) {
                    setFocus(hiddenEditTxt);
                    showSoftKeyboard(hiddenEditTxt);
                }
                break;
            case R.id.pin_sixth_edittext:
                if (hasFocus) {
                    setFocus(hiddenEditTxt);
                    showSoftKeyboard(hiddenEditTxt);
                }
                break;
            case R.id.pin_third_edittext:
                if (hasFocus) {
                    setFocus(hiddenEditTxt);
                    showSoftKeyboard(hiddenEditTxt);
                }
                break;

            default:
                break;
        }

    }

    /**
     * Handles delete itself for the hidden field and returns true, so the default delete does not
     * also remove a character. It clears the box for the current length, then drops the last
     * character, which fires onTextChanged for the shorter text. For example, "1234" clears box
     * four and becomes "123"; the watcher then rewrites box three and clears boxes four to six.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (v.getId() == R.id.pin_hidden_edittext) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (hiddenEditTxt.getText().length() == 6)
                        pinSixthEditTxt.setText("");
                    else if (hiddenEditTxt.getText().length() == 5)
                        pinFifthEditTxt.setText("");
                    else if (hiddenEditTxt.getText().length() == 4)
                        pinFourthEditTxt.setText("");
                    else if (hiddenEditTxt.getText().length() == 3)
                        pinThirdEditTxt.setText("");
                    else if (hiddenEditTxt.getText().length() == 2)
                        pinSecondEditTxt.setText("");
                    else if (hiddenEditTxt.getText().length() == 1)
                        pinFirstEditTxt.setText("");

                    // This guard keeps subSequence from getting an end of -1 when the field is
                    // already empty.
                    if (hiddenEditTxt.length() > 0)
                        hiddenEditTxt.setText(hiddenEditTxt.getText().subSequence(0, hiddenEditTxt.length() - 1));

                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Required by TextWatcher; only onTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Root view that inflates the screen layout into itself and asks for the keyboard while
     * measuring. As an inner class it reads the activity's pinFirstEditTxt, which is null until
     * binding; showSoftKeyboard ignores a null field.
     */
    public class MainLayout extends LinearLayout {

        public MainLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.waafi_otp_verification_layout, this);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            final int proposedheight = MeasureSpec.getSize(heightMeasureSpec);
            // getHeight is 0 before the first layout, so the first measure never asks for the
            // keyboard. Later, a proposed height smaller than the current one means the keyboard
            // already takes space.
            final int actualHeight = getHeight();
            Log.d("TAG", "proposed: " + proposedheight + ", actual: " + actualHeight);
            // Keyboard is not taking space yet, so bring it up
            if (actualHeight >= proposedheight) {
                showSoftKeyboard(pinFirstEditTxt);
            }

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Receives codes while this activity is registered as observer, from onStart to onStop. The
     * write is posted to the UI thread, like the other writes of fullOTPCode. Null or blank codes
     * are ignored, and codes longer than six characters are stored whole. Only fullOTPCode
     * changes; the boxes are not filled.
     */
    @Override
    public void onReceivedOTPCode(final String otpCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (otpCode != null && !otpCode.trim().equals("")) {
                        // Throws for codes shorter than six characters, so they are not taken
                        otpCode.charAt(0);
                        otpCode.charAt(1);
                        otpCode.charAt(2);
                        otpCode.charAt(3);
                        otpCode.charAt(4);
                        otpCode.charAt(5);
                        fullOTPCode = otpCode;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the loading dialog, builds an authenticateDevice request for the stored number and the
     * given code, and queues it. Either response listener closes the dialog.
     */
    public void activateAccountRequest(String otpCode) {

        try {
            showLoading(getString(R.string.activate_account) + "Request....");
            ObjectMapper mapper = new ObjectMapper();
            AuthenticateDeviceRequest authenticateDeviceRequest = new AuthenticateDeviceRequest();
            ServerRequest request = new ServerRequest(authenticateDeviceRequest);
            // Must run before the URL below is built, because it sets the static
            // Constant.MFS_PROXY that the URL starts with.
            getMFSProxy(userMobileNumber);
            authenticateDeviceRequest.mobileNumber = userMobileNumber;
            authenticateDeviceRequest.activationTypeId = VerificationCodeType.MOBILE_NUMBER_VERIFICATION_TYPE.toString();
            authenticateDeviceRequest.otpCode = otpCode;
            authenticateDeviceRequest.deviceId = WAAFI.deviceId;
            authenticateDeviceRequest.IMSI = WAAFI.IMSI;
            request.serviceInfo.serviceName = "authenticateDevice";
            request.serviceInfo.serviceCode = "";
            // The request is serialized to a string and sent as the value of a single "token"
            // field.
            String serverRequest = mapper.writeValueAsString(request);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", serverRequest);
                Log.d(TAG, "AUTHENTICATE_DEVICE_REQ");
                // Volley delivers both listeners on the main thread, so they can touch views and
                // start activities.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Constant.MFS_PROXY + "/authenticateDevice", jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(@NonNull JSONObject response) {

                        try {

                            // The dialog is closed before parsing, so it goes away whatever the
                            // response holds.
                            hideLoading();

                            try {
                                Log.d(TAG, "AUTHENTICATE_DEVICE_RES: " + response.toString());
                                ObjectMapper mapper = new ObjectMapper();
                                JsonNode jsonNode = mapper.readTree(response.toString());

                                JsonNode serviceInfoNode = jsonNode.path("serviceInfo");
                                JsonNode responseAttributesNode = serviceInfoNode.path("responseAttributes");
                                // Without responseAttributes nothing is shown and the screen stays
                                // as it is.
                                if (!responseAttributesNode.isMissingNode()) {
                                    // path().asText() gives an empty string for absent fields, so
                                    // a missing resultCode falls to the alert branch.
                                    String replyMessage = responseAttributesNode.path("replyMessage").asText();
                                    String resultCode = responseAttributesNode.path("resultCode").asText();
                                    // Only this exact result code counts as success.
                                    if (resultCode.equals("2001")) {
                                        SharedPreferencesWaafi.getInstance().put(SharedPreferencesWaafi.Key.IS_LOGIN_ALREADY_SHOWN, true);
                                        // NEW_TASK together with CLEAR_TASK removes every activity
                                        // in the task, so Back cannot return to this screen.
                                        startActivity(new Intent(VerifyUserOTPActivity.this, TravelDashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                        VerifyUserOTPActivity.this.finish();
                                    } else {
                                        PopUpMessageUtils.alertDialog(VerifyUserOTPActivity.this, replyMessage);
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
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(@NonNull VolleyError error) {

                        // Network errors only close the dialog; no message is shown.
                        try {
                            hideLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                VolleyQueManager.getInstance().addToRequestQueue(jsonObjectRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the shared static Constant.MFS_PROXY, from which later request URLs are built. In
     * production it chooses by number prefix, and otherwise it uses one fixed address. Prefixes
     * are tried in order; for example, 252631234567 fails the first test and matches the second. A
     * null number throws here only when production is enabled.
     */
    public void getMFSProxy(String mobile) {
        if (Constant.IS_PRODENABLED) {

            if (mobile.startsWith("25261")) {
                Constant.MFS_PROXY = "https://mfs-one.example/api";
            } else if (mobile.startsWith("25263")) {
                Constant.MFS_PROXY = "https://mfs-two.example/api";
            } else if (mobile.startsWith("2529")) {
                Constant.MFS_PROXY = "https://mfs-three.example/api";
            } else {
                Constant.MFS_PROXY = "https://mfs-default.example/api";
            }

        } else {
            Constant.MFS_PROXY = "http://203.0.113.10:8094/api";
        }
    }

    /**
     * Queues a ResendVerifyCode request with the stored number as both mobile number and username.
     * The reply message is shown whatever the result code is.
     */
    public void resendOTPCode() {
        try {
            showLoading("Resending OTP Code....");
            ObjectMapper mapper = new ObjectMapper();

            ResendVerifyCodeRequestAttributes resendVerifyCodeRequestAttributes = new ResendVerifyCodeRequestAttributes();
            ServerRequest request = new ServerRequest(resendVerifyCodeRequestAttributes);

            resendVerifyCodeRequestAttributes.mobileNumber = userMobileNumber;
            resendVerifyCodeRequestAttributes.username = userMobileNumber;

            getMFSProxy(userMobileNumber);

            request.serviceInfo.serviceName = "ResendVerifyCode";
            request.serviceInfo.serviceCode = "2888";
            // serverRequest is built outside the inner try, so the log line below still has it if
            // queuing fails.
            String serverRequest = mapper.writeValueAsString(request);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", serverRequest);

                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Constant.MFS_PROXY + "/resendVerifyCode", jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(@NonNull JSONObject response) {

                        try {
                            hideLoading();
                            try {
                                System.out.println("requestVerificationCode response : " + response.toString());
                                ObjectMapper mapper = new ObjectMapper();
                                JsonNode jsonNode = mapper.readTree(response.toString());
                                JsonNode serviceInfoNode = jsonNode.path("serviceInfo");
                                JsonNode responseAttributesNode = serviceInfoNode.path("responseAttributes");
                                if (!responseAttributesNode.isMissingNode()) {
                                    System.out.println("responseAttributes : " + responseAttributesNode);
                                    String replyMessage = responseAttributesNode.path("replyMessage").asText();
                                    System.out.println("replyMessage : " + replyMessage);
                                    PopUpMessageUtils.alertDialog(VerifyUserOTPActivity.this, replyMessage);
                                    String resultCode = responseAttributesNode.path("resultCode").asText();
                                    System.out.println("resultCode : " + resultCode);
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
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(@NonNull VolleyError error) {
                        try {
                            hideLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                VolleyQueManager.getInstance().addToRequestQueue(jsonObjectRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("ServerRequest Contents", serverRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the dialog once and afterwards only changes its text. show is skipped when the
     * dialog is already visible, so repeated calls never stack dialogs.
     */
    private void showLoading(String msg) {
        try {
            if (null == loadingAnimationUtils) {
                loadingAnimationUtils = new LoadingAnimationUtils(this, msg);
            } else {
                loadingAnimationUtils.setText(msg);
            }

            if (false == loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void hideLoading() {
        try {
            // A call before any showLoading finds no dialog; the exception is caught and nothing
            // else happens.
            if (loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers for SMS codes each time the screen becomes visible; onStop removes the
        // registration.
        OTPMessageManager.getInstance().messageOTPObserver(this);

        pinEntryEditText.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                // An empty entry only resets the view, and fullOTPCode keeps its earlier value.
                if (!TextUtils.isEmpty(str)) {
                    fullOTPCode = str.toString();
                } else {
                    pinEntryEditText.setText(null);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        OTPMessageManager.getInstance().removeOTPObserver();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
