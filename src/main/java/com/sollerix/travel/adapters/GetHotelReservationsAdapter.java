package com.sollerix.travel.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollerix.travel.R;
import com.sollerix.travel.fragments.GetHotelReservationFragment;
import com.sollerix.travel.model.response.HotelBookingDetail;

import java.util.List;

/**
 * One card per HotelBookingDetail; tapping a card opens the hotel reservation detail screen for
 * that booking.
 */
public class GetHotelReservationsAdapter extends RecyclerView.Adapter<GetHotelReservationsAdapter.ViewHolder> {
    private List<HotelBookingDetail> bookingDetails;
    private Context mContext;
    private FlightListAdapter.OnItemClickListener listener;

    // Provide a suitable constructor (depends on the kind of dataset)
    public GetHotelReservationsAdapter(List<HotelBookingDetail> bookingDetails, Context context) {
        // The list is kept by reference, so later changes to it reach the adapter only after a
        // notify call.
        this.bookingDetails = bookingDetails;
        // In this adapter the context is used only to resolve status colours in setBookingStatus.
        mContext = context;
    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reservations_hotel_cardview, parent, false);
        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        viewHolder.bookingIdTxtView.setText(bookingDetails.get(i).getPnrNo());
        // The status view shows the status only when it matches one of the known values,
        // compared ignoring case; any other value clears it.
        setBookingStatus(bookingDetails.get(i).getBookingStatus(), viewHolder);
        viewHolder.txtHotelName.setText(bookingDetails.get(i).getHotelName());
        viewHolder.txtCheckInDate.setText(bookingDetails.get(i).getCheckin());
        viewHolder.txtCheckOutDate.setText(bookingDetails.get(i).getCheckout());
        viewHolder.txtHotelName.setText(bookingDetails.get(i).getHotelName());
        // Ratings are matched as exact strings "1" to "5". Null, "4.5" or " 4" match nothing and
        // leave the image empty.
        String ratings = bookingDetails.get(i).getRatings();
        viewHolder.imgRatings.setImageDrawable(null);
        if(ratings!=null) {
            if(ratings.equals("5")) {
                viewHolder.imgRatings.setImageResource(R.drawable.fivestar);
            }
            if(ratings.equals("4")) {
                viewHolder.imgRatings.setImageResource(R.drawable.fourstar);
            }
            if(ratings.equals("3")) {
                viewHolder.imgRatings.setImageResource(R.drawable.threestar);
            }
            if(ratings.equals("2")) {
                viewHolder.imgRatings.setImageResource(R.drawable.twostar);
            }
            if(ratings.equals("1")) {
                viewHolder.imgRatings.setImageResource(R.drawable.onestar);
            }
        }
        viewHolder.bind(bookingDetails.get(i), listener);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return bookingDetails.size();
    }


    /**
     * Swaps the fragment in travel_container and records the change on the back stack under the
     * same tag, so Back returns to the list. commit() runs the change later, not at once, and
     * throws if called after the activity has saved its state.
     */
    public static void replaceFragment(@NonNull FragmentActivity activity, Fragment fragment, String tag) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(tag);
        transaction.replace(R.id.travel_container, fragment, tag);
        transaction.commit();
    }
    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_status)
        TextView statusTxtView;

        @BindView(R.id.textView_bookingId)
        TextView bookingIdTxtView;

        @BindView(R.id.txtHotelName)
        TextView txtHotelName;

        @BindView(R.id.textView_CheckInDate)
        TextView txtCheckInDate;

        @BindView(R.id.textView_CheckOutDate)
        TextView txtCheckOutDate;

        @BindView(R.id.imgRatings)
        ImageView imgRatings;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ViewHolder_ViewBinding. Every id
            // must exist in the inflated card layout, or building the holder throws.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The click listener is set again on every bind so that it always captures the item now
         * shown, not the one this recycled holder first displayed.
         */
        public void bind(final HotelBookingDetail item, FlightListAdapter.OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("Crashlytics", "onClick: " + String.valueOf(item));
                    // Assumes the card's context is a FragmentActivity; any other context makes
                    // this cast throw on click.
                    replaceFragment((FragmentActivity) itemView.getContext(), GetHotelReservationFragment.newInstance(item),
                            GetHotelReservationFragment.class.getSimpleName());
                }
            });
        }
    }

    // private method
    private void setBookingStatus(String status, ViewHolder viewHolder) {
        // The span covers the whole status, from 0 to text.length(); for "HOLD" that is 0 to 4.
        // EXCLUSIVE_EXCLUSIVE keeps text added at either end uncoloured.
        SpannableString text = new SpannableString(status);
        if ("Confirmed".equalsIgnoreCase(status)) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.greenish_light_color)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.statusTxtView.setText(text);
        } else if ("CANCELED_HOLD".equalsIgnoreCase(status)) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.yellow_color)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.statusTxtView.setText(text);
        } else if ("HOLD".equalsIgnoreCase(status)) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue_bg)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.statusTxtView.setText(text);
        } else if ("Cancelled".equalsIgnoreCase(status) || "CANCELED".equalsIgnoreCase(status)) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_bg)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.statusTxtView.setText(text);
        } else if ("Expired".equalsIgnoreCase(status)) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.darkOrange)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.statusTxtView.setText(text);
        } else if ("CANCELLATION_CHARGES_ACCEPTED".equalsIgnoreCase(status)) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.darkOrange)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.statusTxtView.setText(text);
        } else {
            viewHolder.statusTxtView.setText("");
        }
    }
}
