/*
 * Hosts one booking fragment in the travel_container view, under a toolbar with an Up button. The
 * TRAVEL_MANAGE extra selects the fragment: the dashboard starts this activity with an enum
 * ordinal, and on first creation setFragment maps it to a flight booking, hotel booking or
 * reservations fragment. A fragment can take over back presses by setting a listener. With a
 * listener set, the first press shows a toast and a later press calls doBack; without one, the
 * default back runs and the title follows the back stack.
 */
package com.sollerix.travel.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollerix.travel.R;
import com.sollerix.travel.fragments.CreateFlightBookingFragment;
import com.sollerix.travel.fragments.CreateHotelBookingFragment;
import com.sollerix.travel.fragments.ManageReservationsFragment;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.Util;

public class TravelContainerActivity extends AppCompatActivity {

    private LoadingAnimationUtils loadingAnimationUtils;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Context mContext;
    /**
     * Set by the first back press while a listener is present and never cleared, so every later
     * press goes straight to doBack.
     */
    private boolean confirmBooking;
    OnBackPressedListener onBackPressedListener;
    /**
     * Lets a fragment take over back handling through setOnBackPressedListener.
     */
    public static interface OnBackPressedListener {
        void doBack();
    }

    /**
     * Finishes the given activity, closing the whole screen rather than popping a fragment.
     */
    public static class BaseBackPressedListener implements OnBackPressedListener {
        private final FragmentActivity activity;

        public BaseBackPressedListener(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void doBack() {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_travel_container);
        ButterKnife.bind(this);
        // Application context, used for the back-press toast.
        mContext = getApplicationContext();
        setToolBar();
        // A recreated activity (a rotation, a restored process) gets its fragment back from the
        // saved state.
        if (savedInstanceState == null) {
            setFragment();
        }
    }


    @Override
    public void onBackPressed() {
         if (onBackPressedListener!=null){
            if(confirmBooking){
                onBackPressedListener.doBack();
            }else {
                confirmBooking=true;
                Util.generateToast("Please press back again to exit!",mContext);
            }
        }else {
            super.onBackPressed();
            // After the default back, the title becomes the name of the top back-stack entry, or
            // "New Booking" when the stack is empty.
            int entries = getSupportFragmentManager().getBackStackEntryCount();
            if (entries != 0) {
                setTitle(getSupportFragmentManager()
                        .getBackStackEntryAt(entries - 1).getName());
            } else {
                setTitle("New Booking");
            }
        }

    }
    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // With a listener set, Up thus gets the same double-press confirmation as back; super
            // is still called afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setFragment() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 for a missing key, which is CREATE_BOOKING's ordinal, so extras
            // without this key open the flight booking fragment.
            int value = bundle.getInt("TRAVEL_MANAGE");
            // The checks are separate ifs, but each ordinal matches only one, so at most one
            // fragment is added.
            if (value == TravelDashboardActivity.TravelDashboard.CREATE_BOOKING.ordinal()) {
                replaceFragment(CreateFlightBookingFragment.newInstance(), TravelContainerActivity.class.getSimpleName());
            }
            if (value == TravelDashboardActivity.TravelDashboard.CREATE_HOTEL_BOOKING.ordinal()) {
               replaceFragment(CreateHotelBookingFragment.newInstance(), TravelContainerActivity.class.getSimpleName());
            }
            if (value == TravelDashboardActivity.TravelDashboard.CUSTOMER_LOGIN.ordinal()) {
                replaceFragment(ManageReservationsFragment.newInstance(), TravelContainerActivity.class.getSimpleName());
            }

        }
    }

    public void setToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void showLoading(String text) {
        try {
            // The loader is built once and then reused, with only its text changed on later calls.
            if (loadingAnimationUtils == null) {
                loadingAnimationUtils = new LoadingAnimationUtils(this.getApplicationContext(), text);
            } else {
                loadingAnimationUtils.setText(text);
            }
            if (!loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void replaceFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // add puts the fragment on top of anything already in travel_container. Without
        // addToBackStack, the back stack stays as it was.
        fragmentTransaction.add(R.id.travel_container, fragment, tag);
        fragmentTransaction.commit();
    }

    private void hideLoading() {
        try {
            // Before any showLoading the field is null; the resulting exception is caught and
            // printed, the same as a failed dismiss.
            if (loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
