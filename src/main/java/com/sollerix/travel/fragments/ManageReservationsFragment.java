/*
 * Fragment for the Manage Bookings screen. onCreateView inflates the layout, binds the tab strip
 * and pager, sets the activity title, then fills the pager with a flights page and a hotels page
 * and links the tabs to it. The pager needs its adapter before the tabs are linked, because the
 * tabs are built from that adapter.
 */
package com.sollerix.travel.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollerix.travel.R;

/**
 * Manage bookings: two tabs, the customer's flight reservations and hotel reservations.
 */
public class ManageReservationsFragment extends Fragment {

    public static final String TITLE = "Manage Bookings";

    @Nullable
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @Nullable
    @BindView(R.id.viewMainpager)
    ViewPager viewPager;

    public ManageReservationsFragment() {
        // Required empty public constructor
    }

    /**
     * The argument Bundle is empty, since the fragment takes no parameters.
     */
    public static ManageReservationsFragment newInstance() {
        ManageReservationsFragment fragment = new ManageReservationsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_reservations, container, false);
        ButterKnife.bind(this, view);
        // Replaces the host activity's title each time the view is created.
        getActivity().setTitle(TITLE);
        setupViewPager(viewPager);
        // Builds one tab per adapter page, so setupViewPager must run first.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    private void setupViewPager(ViewPager viewPager) {
        // The tabs are nested inside this fragment, so they use the child fragment manager.
        HotelSummaryFragment.ViewPagerAdapter adapter = new HotelSummaryFragment.ViewPagerAdapter(getChildFragmentManager());
        // Pages are added in tab order: flights first, then hotels.
        adapter.addFragment(GetReservationsFragment.newInstance(), "Flights");
        adapter.addFragment(GetHotelReservationsFragment.newInstance(), "Hotels");
        viewPager.setAdapter(adapter);
    }
}
