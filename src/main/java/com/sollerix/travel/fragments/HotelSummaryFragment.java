/*
 * Shows one hotel's summary: a loading dialog, a network fetch, then the hotel's name, price, an
 * image slider and three tabbed pages for rooms, details and facilities. onCreateView starts
 * getHotelSummary. Its Retrofit callback either reports a failure or hands the body to
 * populateSummary, which validates it and then fills the text, the slider and the pager in that
 * order. The request keys come from the CurrentHotelSearch singleton, not from the hotel passed to
 * newInstance. The slider's Timer is created in populateSliderImages and cancelled in
 * onDestroyView.
 */
package com.sollerix.travel.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollerix.travel.R;
import com.sollerix.travel.customview.slider.SliderView;
import com.sollerix.travel.model.response.HotelSearchResult;
import com.sollerix.travel.model.response.HotelSummaryResponse;
import com.sollerix.travel.service.HotelService;
import com.sollerix.travel.service.TravelServiceGenerator;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.Util;
import com.sollerix.travel.wrapper.CurrentHotelSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotelSummaryFragment extends Fragment {

    @BindView(R.id.sliderView)
    SliderView sliderView;

    /**
     * Slider image URLs, appended by populateSliderImages and handed to the SliderView.
     */
    ArrayList<String> Urls = new ArrayList<>();

    /**
     * The slider timer first fires 4000 ms after it is scheduled and then every 4000 ms.
     */
    int DELAY_MS = 4000;
    int PERIOD_MS = 4000;


    @BindView(R.id.txtHotelName)
    TextView txtHotelName;

    @BindView(R.id.txtHotelPrice)
    TextView txtHotelPrice;

    @BindView(R.id.noRoomsTextView)
    TextView noRoomsTextView;

    @BindView(R.id.summaryMainLayout)
    LinearLayout summaryMainLayout;

    private static final String SELECTED_HOTEL = "SELECTED_HOTEL";

    private HotelSearchResult hotelSearchResult;
    private LoadingAnimationUtils loadingAnimationUtils;
    private Timer timer;

    private Context mContext;

    /**
     * Tab icons by position, in the same order setupViewPager adds the pages: rooms, details,
     * facilities.
     */
    private int[] tabIcons = {
            R.drawable.hotel_room,
            R.drawable.hotel_details,
            R.drawable.hotel_facilities
    };

    /**
     * Bound as optional, so it is null when the inflated layout has no view with this id.
     */
    @Nullable
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @Nullable
    @BindView(R.id.viewMainpager)
    ViewPager viewPager;

    /**
     * Public so that HotelRoomsFragment can set the same activity title.
     */
    public static final String TITLE = "Select Room";

    public static HotelSummaryFragment newInstance(HotelSearchResult hotelSearchResult) {
        HotelSummaryFragment fragment = new HotelSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SELECTED_HOTEL, hotelSearchResult);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.hotelSearchResult = getArguments().getParcelable(SELECTED_HOTEL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_summary, container, false);
        ButterKnife.bind(this, view);
        this.mContext = getActivity();
        getActivity().setTitle(TITLE);
        // The request starts once the views are bound, so they exist when the callback arrives.
        getHotelSummary();
        return view;
    }

    private void getHotelSummary() {
        // Every path hides the loading dialog: populateSummary, an unsuccessful response and
        // onFailure.
        showLoading("Fetching rooms, Please wait...");
        // The summary is looked up by session, search and hotel code, all read from the
        // CurrentHotelSearch singleton at the moment of the call.
        Map<String, String> data = new HashMap<>();
        data.put("session_id", CurrentHotelSearch.getInstance().sessionId);
        data.put("search_id", CurrentHotelSearch.getInstance().searchId);
        data.put("hotel_code", CurrentHotelSearch.getInstance().hotelCode);
        // enqueue runs the call asynchronously; on Android, Retrofit delivers both callbacks on
        // the main thread, so they can touch views directly.
        TravelServiceGenerator
                .createService(HotelService.class)
                .getHotelSummary(Util.getHeader(), data)
                .enqueue(new Callback<HotelSummaryResponse>() {
                    @Override
                    public void onResponse(Call<HotelSummaryResponse> call, Response<HotelSummaryResponse> response) {
                        // A non-2xx response is shown as a failure is.
                        if (response.isSuccessful()) {
                            populateSummary(response.body());
                        } else {
                            hideLoading();
                            Util.generateDialog(getActivity(), "Ops...", "Unable to Fetch Rooms", R.color.red_color);
                            noRoomsTextView.setVisibility(View.VISIBLE);
                            summaryMainLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<HotelSummaryResponse> call, Throwable t) {
                        // Reached on network errors or when the body cannot be converted; it is
                        // handled the same way as an unsuccessful response.
                        hideLoading();
                        Util.generateDialog(getActivity(), "Ops...", "Unable to Fetch Rooms", R.color.red_color);
                        noRoomsTextView.setVisibility(View.VISIBLE);
                        summaryMainLayout.setVisibility(View.GONE);
                    }
                });
    }

    private void populateSummary(HotelSummaryResponse hotelSummaryResponse) {
        // Each check hides the loader and returns before any summary view is touched, so either
        // the whole summary is shown or none of it is.
        if (hotelSummaryResponse.getHotelDetails() == null) {
            hideLoading();
            noRoomsTextView.setVisibility(View.VISIBLE);
            return;
        }
        if (hotelSummaryResponse.getHotelDetails().getHotelImage() == null) {
            hideLoading();
            noRoomsTextView.setVisibility(View.VISIBLE);
            return;
        }
        if (hotelSummaryResponse.getHotelDetails().getTotalHotelCost() == null) {
            hideLoading();
            noRoomsTextView.setVisibility(View.VISIBLE);
            return;
        }
        if (hotelSummaryResponse.getHotelDetails().getGuestRoomImages() == null || hotelSummaryResponse.getHotelDetails().getGuestRoomImages().size() <= 0) {
            hideLoading();
            noRoomsTextView.setVisibility(View.VISIBLE);
            return;
        }
        // Reached only when the details, hotel image, total cost and at least one room image are
        // all present.
        txtHotelName.setText(hotelSummaryResponse.getHotelDetails().getHotelName());
        // Prefixes the cost with a dollar sign; a cost of 120 shows as "$120".
        txtHotelPrice.setText("$" + hotelSummaryResponse.getHotelDetails().getTotalHotelCost());
        populateSliderImages(hotelSummaryResponse.getHotelDetails().getGuestRoomImages());
        // The adapter must be set before setupWithViewPager, which builds one tab per page from
        // its title; setupTabIcons then relies on those three tabs existing.
        setupViewPager(viewPager, hotelSummaryResponse);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
        hideLoading();

    }

    private void populateSliderImages(List<String> images) {
        int count = 0;
        // Keeps at most the first five images: 8 images give count 5 (indexes 0 to 4), and 3
        // images give count 3.
        for (int i = 0; i < images.size(); i++) {

            //For Slider show only 5 Images
            if (i <= 4) {
                Urls.add(images.get(i));
                count++;
            }
        }
        sliderView.setUrls(Urls);
        TimerTask timerTask = sliderView.getTimerTask(count);
        // Every call creates and schedules its own Timer; onDestroyView cancels it.
        timer = new Timer();
        // java.util.Timer runs the task on its own background thread, not on the main thread.
        timer.schedule(timerTask, DELAY_MS, PERIOD_MS);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is null when no summary was shown, because populateSliderImages never ran;
        // cancel stops any further runs of the slider task.
        if (timer != null) {
            timer.cancel();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Keeps two parallel lists so that a page's fragment and its title share one index;
     * addFragment appends to both together.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        public Fragment getFragment(int position) {
            // Returns null when no pages were added; a position past the end of a non-empty list
            // throws IndexOutOfBoundsException.
            if (mFragmentList != null && mFragmentList.size() > 0) {
                return mFragmentList.get(position);
            } else {
                return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void setupTabIcons() {
        // Tab indexes 0 to 2 exist because setupViewPager adds exactly three pages; getTabAt
        // returns null for an index that has no tab.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);

    }

    private void setupViewPager(ViewPager viewPager, HotelSummaryResponse hotelSummaryResponse) {
        // Uses the child fragment manager, so the pages are managed inside this fragment rather
        // than by the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(HotelRoomsFragment.newInstance(hotelSummaryResponse.getHotelRoomsDetails()), "Rooms");
        adapter.addFragment(HotelDetailsFragment.newInstance(hotelSummaryResponse.getHotelDetails()), "Details");
        adapter.addFragment(HotelFacilitiesFragment.newInstance(hotelSummaryResponse.getHotelFacilities()), "Facilities");
        viewPager.setAdapter(adapter);
    }

    private static String makeFragmentName(int viewId, long id)
    {
        return "android:switcher:" + viewId + ":" + id;
    }

    private void showLoading(String msg) {
        try {
            // The dialog is created once on first use and reused afterwards, with only its text
            // updated.
            if (loadingAnimationUtils == null) {
                loadingAnimationUtils = new LoadingAnimationUtils(mContext, msg);
            } else {
                loadingAnimationUtils.setText(msg);
            }
            // When the dialog is already showing, a repeat call only changes its text.
            if (!loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideLoading() {
        try {
            // If showLoading never created the dialog, this dereference throws
            // NullPointerException, which the catch below logs.
            if (loadingAnimationUtils.isShowing())
                loadingAnimationUtils.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
