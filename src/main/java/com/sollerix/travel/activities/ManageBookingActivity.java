/*
 * Shows a screen whose toolbar, titled "Login Customer", gets an Up button that acts like the back
 * button. onCreate binds the views, sets up the toolbar and then calls getCountries. getCountries
 * only writes a debug log when the network is connected, and it returns the single slot of a
 * one-element array.
 */
package com.sollerix.travel.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollerix.travel.R;
import com.sollerix.travel.model.response.Countries;
import com.sollerix.travel.utils.NetworkUtil;

public class ManageBookingActivity extends AppCompatActivity {

    private static final String TAG = ManageBookingActivity.class.getSimpleName();
    private Context mContext;
    Countries countries;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_booking);
        ButterKnife.bind(this);
        toolbar.setTitle("Login Customer");
        setToolBar();
        // mContext is assigned only here, so the getCountries call below must stay after this
        // line, because it passes mContext to the network check.
        mContext = this;
        countries = getCountries();
    }

    private Countries getCountries() {
        Countries[] countries = {null};

        if (NetworkUtil.isNetworkConnected(mContext)) {
            Log.d(TAG, "getCountries: Getting Countries");
        }
        return countries[0];

    }

    public void setToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks Up as handled once the back press has run.
        onBackPressed();
        return true;
    }
}
