/*
 * Fragment showing one hotel's facilities text. newInstance stores the text in the argument
 * Bundle, onCreate reads it back, and onCreateView renders it into the bound text view. Keeping
 * the text in the arguments lets it survive the fragment being recreated by the system.
 */
package com.sollerix.travel.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollerix.travel.R;
import com.sollerix.travel.customview.TextViewCustomFonts;

/**
 * Facilities tab of the hotel summary: shows the hotel's facilities text, which may hold HTML.
 */
public class HotelFacilitiesFragment extends Fragment {
    /**
     * Argument key written by newInstance and read by onCreate; both must use the same string.
     */
    public static final String HOTEL_FACILITIES = "HOTEL_FACILITIES";

    @BindView(R.id.txtDescription)
    TextViewCustomFonts txtDescription;

    private String hotelFacilities;

    public static HotelFacilitiesFragment newInstance(String hotelFacilities) {
        HotelFacilitiesFragment fragment = new HotelFacilitiesFragment();
        Bundle args = new Bundle();
        args.putString(HOTEL_FACILITIES, hotelFacilities);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Runs before onCreateView, so the text is ready when the view is built.
            hotelFacilities = getArguments().getString(HOTEL_FACILITIES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_facilities, container, false);
        // Must come before any use of txtDescription, which stays null until bound.
        ButterKnife.bind(this, view);
        // Without facilities, the view keeps its layout default.
        if (hotelFacilities != null) {
            // fromHtml renders markup such as <br> or <b>, and plain text passes through as it is.
            txtDescription.setText(Html.fromHtml(hotelFacilities));
        }
        return view;
    }
}
