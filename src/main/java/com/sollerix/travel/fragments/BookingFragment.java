/*
 * Shows the payment gateway page for the current booking inside a WebView, and closes the hosting
 * activity when the user leaves. onCreateView inflates the layout, binds the views, reads the
 * search object and then calls loadWebView, which needs both the bound webView and search in
 * place. A WebViewClient keeps navigation inside the same WebView and drives one reusable loading
 * dialog through showLoading and hideLoading. Back press, the toolbar home item and the go-home
 * button each finish TravelContainerActivity instead of returning to an earlier fragment.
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
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.Util;
import com.sollerix.travel.wrapper.CurrentSearch;

/**
 * Booking Information Fragment / UI Page
 *
 */
public class BookingFragment extends Fragment implements TravelContainerActivity.OnBackPressedListener, View.OnClickListener {

    private static final String TAG = "BookingFragment";

    /**
     * The arguments bundle is empty; the page gets its data from CurrentSearch instead.
     */
    public static BookingFragment newInstance() {
        Bundle args = new Bundle();
        BookingFragment fragment = new BookingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.credit_card_webView) WebView webView;
    @BindView(R.id.button_goHome) Button buttonGoHome;

    CurrentSearch search;

    private Context mContext;
    private TravelContainerActivity travelContainerActivity;
    private LoadingAnimationUtils loadingAnimationUtils;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking, container, false);
        getActivity().setTitle("Booking Confirmation");
        mContext = getActivity();
        // Binding must come before loadWebView, which dereferences webView.
        ButterKnife.bind(this, view);
        search = CurrentSearch.getInstance();
        loadWebView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a TravelContainerActivity; any other host makes this cast throw
        // ClassCastException.
        travelContainerActivity = (TravelContainerActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering on each start makes this fragment the activity's back handler, so doBack
        // runs on back press.
        travelContainerActivity.setOnBackPressedListener(this);
        buttonGoHome.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            travelContainerActivity.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void doBack() {
        travelContainerActivity.finish();
    }


    private void loadWebView(){

        String gateWayURL = search.gateWayURL;
        // A missing gateway URL shows an error dialog and leaves the WebView blank; nothing else
        // on this page loads it.
        if(gateWayURL == null){
            Util.generateDialog(getActivity(),"Please Try again","Unable to get Gateway Url",R.color.red_color);
            hideLoading();
            return;
        }

        webView.loadUrl(gateWayURL);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // From Lollipop on, WebView blocks HTTP content inside HTTPS pages by default;
        // compatibility mode lets some of that content load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient(){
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
    }

    /**
     * Displays loading animation
     *
     * @param title Text to display with animation View in ProgressDialog UI
     */
    private void showLoading(String title) {
        try {
            // One dialog is created lazily and reused, and later calls only change its text. The
            // isShowing check stops repeated onPageStarted calls, such as redirects, from showing
            // the dialog twice.
            if (loadingAnimationUtils == null) {
                loadingAnimationUtils = new LoadingAnimationUtils(mContext, title);
            } else {
                loadingAnimationUtils.setText(title);
            }
            if (!loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the loading animation
     */
    private void hideLoading() {
        try {
            // If showLoading has never run, loadingAnimationUtils is still null here. The
            // resulting exception is caught, so an early call only prints a stack trace.
            if (loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the go-home button registers this listener, in onStart.
        if (view.getId() == R.id.button_goHome){
            getActivity().finish();
        }
    }
}
