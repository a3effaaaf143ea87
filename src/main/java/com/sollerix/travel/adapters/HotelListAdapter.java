/*
 * Shows hotel search results as cards in a RecyclerView and opens a hotel summary when a card is
 * tapped. onCreateViewHolder inflates a card, and ViewHolder binds its views. onBindViewHolder
 * fills those views from the result at the position, first resetting the rating image and the
 * amenity icons because holders are reused. Tapping a card stores the hotel's code, name and image
 * URL in the CurrentHotelSearch singleton, then adds a HotelSummaryFragment for that result
 * through replaceFragment.
 */
package com.sollerix.travel.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sollerix.travel.R;
import com.sollerix.travel.fragments.HotelSummaryFragment;
import com.sollerix.travel.model.response.HotelSearchResult;
import com.sollerix.travel.wrapper.CurrentHotelSearch;

import java.util.HashMap;
import java.util.List;

public class HotelListAdapter extends RecyclerView.Adapter<HotelListAdapter.ViewHolder> {

    /**
     * The list is held by reference, not copied, and every bind reads from it by position.
     */
    private List<HotelSearchResult> hotelResults;
    private Context mContext;

    private HashMap<String, Bitmap> airlinesLogoHashmap;
    private OnItemClickListener listener;

    public HotelListAdapter(Context mContext, List<HotelSearchResult> hotelResults) {
        this.mContext = mContext;
        this.hotelResults = hotelResults;
        this.listener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(HotelListAdapter item);
    }

    @Override
    public int getItemCount() {
        // The size is read from the list on every call, so hotelResults must not be null.
        return hotelResults.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the card itself. Passing parent
        // still applies its layout params to the card.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hotel_list_cardview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HotelSearchResult detailResult = hotelResults.get(position);

        holder.txtHotelName.setText(detailResult.getHotelName());
        holder.txtHotelDescription.setText(detailResult.getRoomRateDescriptionText());

        holder.txtHotelAddress.setText(detailResult.getAddressLine());
        holder.txtHotelPrice.setText(detailResult.getLowCost());
        // Glide loads the image at the result's URL asynchronously into imgHotelImage, replacing
        // what a recycled card showed.
        Glide.with(mContext).load(detailResult.getURL()).into(holder.imgHotelImage);

        // Only the exact strings "1" to "5" select a drawable; any other rating leaves the image
        // empty. A null rating is skipped, so equals is never called on null.
        holder.imgRatings.setImageDrawable(null);
        if(detailResult.getStarRating()!=null) {
            if (detailResult.getStarRating().equals("5")) {
                holder.imgRatings.setImageResource(R.drawable.fivestar);
            }
            if (detailResult.getStarRating().equals("4")) {
                holder.imgRatings.setImageResource(R.drawable.fourstar);
            }
            if (detailResult.getStarRating().equals("3")) {
                holder.imgRatings.setImageResource(R.drawable.threestar);
            }
            if (detailResult.getStarRating().equals("2")) {
                holder.imgRatings.setImageResource(R.drawable.twostar);
            }
            if (detailResult.getStarRating().equals("1")) {
                holder.imgRatings.setImageResource(R.drawable.onestar);
            }

        }
        List<String> amenityDescription = detailResult.getAmenities();

        // Amenities are compared ignoring case but as whole strings. For example, only "High speed
        // internet access for" in exactly that wording shows the internet icon. The icons of a
        // recycled card are hidden first.
        holder.imgHotelParking.setVisibility(View.GONE);
        holder.imgHotelBar.setVisibility(View.GONE);
        holder.imgHotelResturant.setVisibility(View.GONE);
        holder.imgHotelPool.setVisibility(View.GONE);
        holder.imgHotelInternet.setVisibility(View.GONE);
        // A null or empty amenity list skips the loop, and then every icon stays hidden from the
        // reset above.
        if(amenityDescription!=null&&amenityDescription.size()>0) {
            // Each amenity is checked against all five names. A duplicate entry just sets the same
            // icon VISIBLE again.
            for (String values : amenityDescription) {
                if(values.equalsIgnoreCase("Parking")){
                    holder.imgHotelParking.setVisibility(View.VISIBLE);
                }
                if(values.equalsIgnoreCase("Lounges/bars")){
                    holder.imgHotelBar.setVisibility(View.VISIBLE);
                }
                if(values.equalsIgnoreCase("Restaurant")){
                    holder.imgHotelResturant.setVisibility(View.VISIBLE);
                }
                if(values.equalsIgnoreCase("Outdoor pool")){
                    holder.imgHotelPool.setVisibility(View.VISIBLE);
                }
                if(values.equalsIgnoreCase("High speed internet access for")){
                    holder.imgHotelInternet.setVisibility(View.VISIBLE);
                }
            }
        }
        // The result at this position is passed to bind, so the click handler captures this row's
        // data. A recycled holder gets a new click listener on each bind, and it replaces the old
        // one.
        holder.bind(hotelResults.get(position), listener);
    }

    /**
     * Holds the views of one card, which ButterKnife.bind fills in the constructor, and installs
     * the card's click handler.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtHotelName)
        TextView txtHotelName;
        @BindView(R.id.txtHotelAddress)
        TextView txtHotelAddress;
        @BindView(R.id.txtHotelDescription)
        TextView txtHotelDescription;
        @BindView(R.id.txtHotelPrice)
        TextView txtHotelPrice;
        @BindView(R.id.imgHotelImage)
        ImageView imgHotelImage;
        @BindView(R.id.imgRatings)
        ImageView imgRatings;
        @BindView(R.id.imgHotelBar)
        ImageView imgHotelBar;
        @BindView(R.id.imgHotelResturant)
        ImageView imgHotelResturant;
        @BindView(R.id.imgHotelInternet)
        ImageView imgHotelInternet;
        @BindView(R.id.imgHotelParking)
        ImageView imgHotelParking;
        @BindView(R.id.imgHotelPool)
        ImageView imgHotelPool;


        public ViewHolder(View itemView) {
            super(itemView);
            // This must run before onBindViewHolder touches the fields, or they are still null.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The click handler writes the hotel's details to the shared CurrentHotelSearch before the
         * summary fragment is created, so the details are in place when that screen is added.
         */
        public void bind(final HotelSearchResult item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("Crashlytics", "onClick: " + item.getSessionId());
                    CurrentHotelSearch.getInstance().hotelCode = item.getHotelCode();
                    CurrentHotelSearch.getInstance().hotelName = item.getHotelName();
                    CurrentHotelSearch.getInstance().hotelImage = item.getURL();
                    // itemView's context is cast to FragmentActivity, so the list must be hosted
                    // in one or the tap throws ClassCastException.
                    replaceFragment((FragmentActivity) itemView.getContext(),
                            HotelSummaryFragment.newInstance(item), "Select Room");
                }
            });
        }
    }

    /**
     * Adds the fragment into travel_container on top of what is already there, without removing
     * it, and records the transaction on the back stack under TAG so Back pops it. For example, a
     * hotel tap adds HotelSummaryFragment tagged "Select Room". commit schedules the change rather
     * than running it at once.
     */
    public static void replaceFragment(@NonNull FragmentActivity activity, Fragment fragment, String TAG) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(TAG);
        transaction.add(R.id.travel_container, fragment, TAG);
        transaction.commit();
    }


}
