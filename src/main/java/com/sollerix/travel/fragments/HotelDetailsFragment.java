/*
 * Shows one hotel's name, address, image, star rating and long description. newInstance puts the
 * hotel into the arguments bundle as a Parcelable, and onCreate reads it back. onCreateView binds
 * the views and then fills them through init, which builds the description as HTML in
 * setDescription. When the arguments hold no hotel, the views keep their layout contents.
 */
package com.sollerix.travel.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sollerix.travel.R;
import com.sollerix.travel.customview.TextViewCustomFonts;
import com.sollerix.travel.model.response.HotelDescription;
import com.sollerix.travel.model.response.HotelDetails;

import java.util.List;

public class HotelDetailsFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the hotel Parcelable and onCreate reads it back.
     */
    public static final String HOTEL_DETAILS = "HOTEL_DETAILS";

    @BindView(R.id.imgHotelImage)
    ImageView imgHotelImage;

    @BindView(R.id.imgRatings)
    ImageView imgRatings;

    @BindView(R.id.txtHotelName)
    TextViewCustomFonts txtHotelName;

    @BindView(R.id.txtHotelAddress)
    TextViewCustomFonts txtHotelAddress;

    @BindView(R.id.txtDescription)
    TextViewCustomFonts txtDescription;

    /**
     * The hotel passed to newInstance, kept in the arguments bundle so each instance shows its
     * own hotel, also after the fragment is recreated.
     */
    private HotelDetails hotelDetails;

    private Context mContext;

    public static HotelDetailsFragment newInstance(HotelDetails hotelDetails) {
        Bundle args = new Bundle();
        args.putParcelable(HOTEL_DETAILS, hotelDetails);
        HotelDetailsFragment fragment = new HotelDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments bundle, hotelDetails stays null and init returns early.
        if (getArguments() != null) {
            hotelDetails = getArguments().getParcelable(HOTEL_DETAILS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_details, container, false);
        // Binding and mContext come before init, because init writes to the bound views and hands
        // mContext to Glide.
        ButterKnife.bind(this, view);
        this.mContext = getActivity();
        init();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void init() {
        if (hotelDetails == null)
            return;

        txtHotelName.setText(hotelDetails.getHotelName());
        txtHotelAddress.setText(hotelDetails.getHotelAddress());
        // Glide loads the hotel's image value into imgHotelImage, tied to the host through
        // mContext.
        Glide.with(mContext).load(hotelDetails.getHotelImage()).into(imgHotelImage);
        setDescription();
        // Picks a star drawable by exact string match on "1" to "5"; any other value, such as
        // "4.5" or " 4", leaves imgRatings as the layout set it.
        if (hotelDetails.getStarRatings() != null) {
            if (hotelDetails.getStarRatings().equals("5")) {
                imgRatings.setImageResource(R.drawable.fivestar);
            }
            if (hotelDetails.getStarRatings().equals("4")) {
                imgRatings.setImageResource(R.drawable.fourstar);
            }
            if (hotelDetails.getStarRatings().equals("3")) {

                imgRatings.setImageResource(R.drawable.threestar);
            }
            if (hotelDetails.getStarRatings().equals("2")) {

                imgRatings.setImageResource(R.drawable.twostar);
            }
            if (hotelDetails.getStarRatings().equals("1")) {

                imgRatings.setImageResource(R.drawable.onestar);
            }


        }
    }

    private void setDescription() {
        // Builds one justified HTML paragraph for Html.fromHtml. Entries with no content are
        // skipped, headed entries get a bold heading line, and unheaded entries get a bullet line.
        String descText = "<p style=\"text-align:justify;\" align=\"justify\">";
        boolean isFirstEntry = true;
        List<HotelDescription> completeDescriptionList = hotelDetails.getCompleteDescription();

        if (completeDescriptionList != null && completeDescriptionList.size() > 0) {
            for (HotelDescription descriptionDetails : completeDescriptionList) {

                if (descriptionDetails.getContent() != null && descriptionDetails.getContent().size() > 0) {
                    if (descriptionDetails.getHeading() != null && !descriptionDetails.getHeading().equals("")) {

                        // Upper-cases only the first character, so "amenities" becomes
                        // "Amenities". The check above ensures the heading is non-empty, so
                        // substring(0, 1) is in range.
                        String capitalizedHeading = descriptionDetails.getHeading().substring(0, 1).toUpperCase() + descriptionDetails.getHeading().substring(1);

                        // isFirstEntry drops the extra <br> before the first entry that is added.
                        descText += isFirstEntry ? "" : "<br>";
                        descText += "<br><strong>" + capitalizedHeading + "</strong><br>";
                        // content is a List whose toString gives "[Pool, Gym]"; stripping brackets
                        // and commas leaves "Pool Gym", so commas inside an item are dropped too.
                        descText += descriptionDetails.getContent().toString().replace("[", "").replace("]", "").replace(",", "");

                    } else {
                        descText += "<br> \u2022 &nbsp " + descriptionDetails.getContent().toString().replace("[", "").replace("]", "").replace(",", "");
                    }

                    isFirstEntry = false;
                }
            }
            descText += "</p>";
        } else {
            // With no description list the method returns before setText, so txtDescription keeps
            // its layout text.
            return;
        }
        txtDescription.setText(Html.fromHtml(descText));
    }
}
