/*
 * Opens the travel feature. onCreate sets up crash reporting, enrolls the device and logs in to
 * the session manager. It then asks a subscriber-info presenter to load data for the mobile number
 * stored in preferences. Three button handlers each start TravelContainerActivity with a
 * TravelDashboard ordinal in the TRAVEL_MANAGE extra, which that activity maps to a flight
 * booking, hotel booking or reservations fragment. Each handler does nothing without a network
 * connection. The presenter's success and error callbacks are empty, so its result changes nothing
 * on this screen.
 */
package com.sollerix.travel.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.sollerix.travel.R;
import com.sollerix.travel.core.DeviceEnroller;
import com.sollerix.travel.core.WaafiSessionManager;
import com.sollerix.travel.model.common.SubscriptionInfo;
import com.sollerix.travel.preferences.SharedPreferencesWaafi;
import com.sollerix.travel.presenter.SubscriberInfoPresenter;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.NetworkUtil;
import com.sollerix.travel.view.WaafiViewContractor;

import io.fabric.sdk.android.Fabric;

public class TravelDashboardActivity extends AppCompatActivity implements WaafiViewContractor.ViewSubscriberInfo {

    private static final String TAG = TravelDashboardActivity.class.getSimpleName();
    private LoadingAnimationUtils loadingAnimationUtils;
    private String loadingString;
    private Context mContext;

    public static String subscriberID;
    @BindView(R.id.ll_retryLink)
    View retryLayoutView;
    @BindView(R.id.button_newBooking)
    Button newBookingBtn;
    @BindView(R.id.button_allBookingList)
    Button allBookingBtn;
    @BindView(R.id.button_newHotelBooking)
    Button newHotelBookingBtn;
    @BindView(R.id.textView_retry)
    TextView retryTxtView;

    private String mobileNumber;
    private WaafiViewContractor.SubscriberInfoPresenter subscriberInfoPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_dashboard);
        ButterKnife.bind(this);
        setTitle(getString(R.string.travel_tab));
        mContext = this;
        Fabric.with(this, new Crashlytics());
        DeviceEnroller.enrollDevice(null,null,null);
        WaafiSessionManager.getInstance().waafiLogin(null);
        // The number is read before the presenter is built, since the presenter takes it in its
        // constructor.
        mobileNumber=SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_UNIQUE_MOBILE_NUMBER_STR);
        subscriberInfoPresenter=new SubscriberInfoPresenter(TravelDashboardActivity.this,mobileNumber);
        // Both flags are set to true on every creation of this screen, before the info request
        // starts.
        SharedPreferencesWaafi.getInstance().put(SharedPreferencesWaafi.Key.IS_LOGIN_FIRST_TIME,true);
        SharedPreferencesWaafi.getInstance().put(SharedPreferencesWaafi.Key.IS_LOGIN_OTHER_TABS,true);
        // The activity passes itself in as the view, so the result comes back through
        // onSubscriptionInfoResponse or onErrorSubscriptionInfo below.
        subscriberInfoPresenter.loadSubscriberInfo(TravelDashboardActivity.this);
    }




    /**
     * Each handler takes the clicked View and does nothing offline, showing the user no message.
     */
    public void newBooking(View v) {
        if (NetworkUtil.isNetworkConnected(mContext)) {
            Intent manageFlightBookingIntent = new Intent(mContext, TravelContainerActivity.class).putExtra("TRAVEL_MANAGE", TravelDashboard.CREATE_BOOKING.ordinal());
            startActivity(manageFlightBookingIntent);
        }
    }

    public void newHotelBooking(View v){
        if(NetworkUtil.isNetworkConnected(mContext) ){
            Intent manageHotelBookingIntent = new Intent(mContext, TravelContainerActivity.class).putExtra("TRAVEL_MANAGE", TravelDashboard.CREATE_HOTEL_BOOKING.ordinal());
            startActivity(manageHotelBookingIntent);
        }
    }
    public void manageBooking(View v) {
        if(NetworkUtil.isNetworkConnected(mContext) ){
            Log.d(TAG, "manageBooking: Clicked");
            Intent manageBookingIntent = new Intent(mContext, TravelContainerActivity.class).putExtra("TRAVEL_MANAGE", TravelDashboard.CUSTOMER_LOGIN.ordinal());
            startActivity(manageBookingIntent);
        }
    }

    @Override
    public void onSubscriptionInfoResponse(SubscriptionInfo response) {

    }

    @Override
    public void onErrorSubscriptionInfo(String error) {

    }

    /**
     * Only ordinals travel in the intent, so the order of these constants must match
     * TravelContainerActivity.setFragment. CREATE_BOOKING is 0, which is also what a missing extra
     * reads as.
     */
    public enum TravelDashboard {
        CREATE_BOOKING,CREATE_HOTEL_BOOKING,CUSTOMER_LOGIN,
    }
}
