/*
 * Shows a list of flight trips as cards in a RecyclerView and opens a detail screen for the tapped
 * trip. onCreateViewHolder inflates a card whose holder binds its views. onBindViewHolder then
 * copies the trip at that position into those views, colours the booking status, loads the airline
 * logo with Glide and installs a click handler. A tap builds a GetReservationFragment for the
 * captured trip and swaps it into the activity's travel container on the back stack.
 */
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

import com.bumptech.glide.Glide;
import com.sollerix.travel.R;
import com.sollerix.travel.fragments.GetReservationFragment;
import com.sollerix.travel.model.response.Trip;

import java.util.List;

public class GetReservationsAdapter extends RecyclerView.Adapter<GetReservationsAdapter.ViewHolder> {
    /**
     * Held as passed in; rows and the item count read from it directly, so the caller must notify
     * the adapter after changing it.
     */
    private List<Trip> trips;
    /**
     * Used to resolve status colours and to start Glide loads.
     */
    private Context mContext;
    private FlightListAdapter.OnItemClickListener listener;
    // Provide a suitable constructor (depends on the kind of dataset)
    public GetReservationsAdapter(List<Trip> trips, Context context) {
        this.trips = trips;
        mContext = context;
    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reservations_flight_cardview, parent, false);
        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        viewHolder.bookingIdTxtView.setText(trips.get(i).getPnrNo());
        // The status view shows the status only when it matches a known value, compared ignoring
        // case; any other value clears it.
        setBookingStatus(trips.get(i).getBookingStatus(), viewHolder);
        // Every field is set on every bind because holders are recycled; a skipped setText would
        // leave the previous trip's text on the card.
        viewHolder.departureCity.setText(trips.get(i).getOrigin());
        viewHolder.arrivalCity.setText(trips.get(i).getDestination());
        viewHolder.departureDateTxtView.setText(trips.get(i).getOutwardDeparture());
        viewHolder.departureTimeTxtView.setText(trips.get(i).getOutwardDepartureTime());
        viewHolder.arrivalDateTxtView.setText(trips.get(i).getOutwardArrival());
        viewHolder.arrivalTimeTxtView.setText(trips.get(i).getOutwardArrivalTime());
        // The getLeadpax() value goes into the view bound to the airline-name id.
        viewHolder.arrivalNameTxtView.setText(trips.get(i).getLeadpax());

        // The logo address is a fixed base plus the trip's airline code and a .gif suffix, so code
        // "XY" loads base + "XY.gif". Glide loads it in the background, and a new request into the
        // same ImageView replaces one a recycled card still had running.
        Glide.with(mContext).load("https://c.fareportal.com/n/common/air/ai/" + trips.get(i).getAirlineCode()+ ".gif"
                )
                .into(viewHolder.airlineImageView);
        // Installs a fresh click handler on each bind, replacing the one from the card's previous
        // trip so a tap opens the trip now shown.
        viewHolder.bind(trips.get(i), listener);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return trips.size();
    }


    /**
     * The tag names both the back-stack entry and the fragment, so Back pops this transaction and
     * restores what was in the travel container. commit() runs asynchronously and throws if the
     * activity has already saved its state.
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
        @BindView(R.id.textView_departureCity)
        TextView departureCity;
        @BindView(R.id.textView_arrivalCity)
        TextView arrivalCity;
        @BindView(R.id.textView_departureTime)
        TextView departureTimeTxtView;

        @BindView(R.id.textView_arrivalTime)
        TextView arrivalTimeTxtView;

        @BindView(R.id.textView_status)
        TextView statusTxtView;
        @BindView(R.id.textView_departureDate)
        TextView departureDateTxtView;

        @BindView(R.id.textView_arrivalDate)
        TextView arrivalDateTxtView;

        @BindView(R.id.textView_airlineName)
        TextView arrivalNameTxtView;


        @BindView(R.id.textView_bookingId)
        TextView bookingIdTxtView;


        @BindView(R.id.airline_imageView)
        ImageView airlineImageView;

        @BindView(R.id.cardView)
        View bookedFlightView;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class; the fields must stay
            // non-private for it to assign them.
            ButterKnife.bind(this, itemView);
        }

        /**
         * item is final so the anonymous handler can capture the trip this card was last bound to.
         */
        public void bind(final Trip item, FlightListAdapter.OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("Crashlytics", "onClick: " + String.valueOf(item));
                    // The cast needs the card to have been inflated with a FragmentActivity
                    // context, since itemView carries the context the inflater used.
                    replaceFragment((FragmentActivity) itemView.getContext(),GetReservationFragment.newInstance(item),
                            GetReservationFragment.class.getSimpleName());

                }
            });
        }
    }

    // private method
    private void setBookingStatus(String status, ViewHolder viewHolder) {
        // Built before the match so each branch can colour the whole text, from 0 to its length.
        SpannableString text = new SpannableString(status);
        // For example "confirmed" matches here and is shown in its own spelling, in green.
        if ("Confirmed".equalsIgnoreCase(status)) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.greenish_light_color)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.statusTxtView.setText(text);
        } else if ("CANCELED_HOLD".equalsIgnoreCase(status)) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.yellow_color)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.statusTxtView.setText(text);
        } else if ("HOLD".equalsIgnoreCase(status)) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue_bg)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.statusTxtView.setText(text);
        } else if ("Cancelled".equalsIgnoreCase(status)) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_bg)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.statusTxtView.setText(text);
        } else if ("CANCELED".equalsIgnoreCase(status)) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_bg)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.statusTxtView.setText(text);
        } else if ("Expired".equalsIgnoreCase(status)) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.darkOrange)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.statusTxtView.setText(text);
        } else if ("CANCELLATION_CHARGES_ACCEPTED".equalsIgnoreCase(status)) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.darkOrange)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.statusTxtView.setText(text);
        } else {
            // Clearing matters because holders are recycled; without it a card would keep the
            // previous trip's status.
            viewHolder.statusTxtView.setText("");
        }
    }
}
