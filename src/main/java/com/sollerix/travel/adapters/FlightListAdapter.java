/*
 * Lists flight search results in a RecyclerView, one flight_list_cardview row per FlightResult.
 * onBindViewHolder fills the outbound leg from the first Summary, adds the price from getAmount,
 * and loads the airline logo with Glide. The inbound block is filled and shown only when a second
 * Summary exists. Each bind also sets a click handler on the row, which passes the result to the
 * static replaceFragment; that stacks a FlightSummaryFragment into R.id.travel_container on the
 * back stack, so Back returns to the list.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sollerix.travel.R;
import com.sollerix.travel.fragments.FlightSummaryFragment;
import com.sollerix.travel.model.response.FlightResult;
import com.sollerix.travel.model.response.Summary;

import java.util.HashMap;
import java.util.List;

public class FlightListAdapter extends RecyclerView.Adapter<FlightListAdapter.ViewHolder> {

    private Context mContext;
    private List<FlightResult> flightResults ;
    private HashMap<String, Bitmap> airlinesLogoHashmap;

    private OnItemClickListener listener;

    public interface OnItemClickListener{
        void onItemClick(FlightListAdapter flightListAdapter);
    }

    /**
     * Keeps the caller's list reference; every later call reads from it.
     */
    public FlightListAdapter(Context context, List<FlightResult> flightResultList) {
    this.mContext = context;
    this.flightResults = flightResultList;
    this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size; a null list throws here.
        return flightResults.size();
    }

    @Override
    public FlightListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_list_cardview, parent, false);
        return new FlightListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       // Every FlightResult needs at least one Summary; an empty summary list throws
       // IndexOutOfBoundsException here.
       Summary outboundSummary = flightResults.get(position).getSummary().get(0);
       String ticketPrice = flightResults.get(position).getAmount();

       holder.outboundDepCityTV.setText(outboundSummary.getOrigin());
       holder.outboundArrivalCityTV.setText(outboundSummary.getDestination());
       holder.outboundDepTimeTV.setText(outboundSummary.getDepartureTime());
       holder.outboundArrivalTimeTV.setText(outboundSummary.getArrivalTime());
       holder.outboundDepDateTV.setText(outboundSummary.getDepartureDate());
       holder.outboundArrivalDateTV.setText(outboundSummary.getArrivalDate());
       holder.outboundFlightDurationTV.setText(outboundSummary.getFinalDuration());
       // Converted with String.valueOf, so for example a stop value of 1 is shown as "1".
       holder.flightStopTV.setText(String.valueOf(outboundSummary.getStop()));
       holder.ticketPriceTV.setText(ticketPrice);
       // For example, flight number 101 gives "Flight # 101".
       holder.outboundFlightNumTV.setText(String.format("Flight # %s", outboundSummary.getFlightNumber()));
       // Glide loads the logo asynchronously into the row's ImageView, building the image address
       // from getMarketingCarrier(); it is tied to mContext.
       Glide.with(mContext).load("https://c.fareportal.com/n/common/air/ai/"+ outboundSummary.getMarketingCarrier()+".gif").into(holder.airlineImageView);

        // A second summary is the return (inbound) leg
        if(flightResults.get(position).getSummary().size() > 1){
            // The block is shown only when a result has a second summary, and hidden otherwise.
            holder.inboundLinerLayout.setVisibility(View.VISIBLE);
            Summary inboundSummary = flightResults.get(position).getSummary().get(1);

            holder.inboundDepCityTV.setText(inboundSummary.getOrigin());
            holder.inboundArrivalCityTV.setText(inboundSummary.getDestination());
            holder.inboundDepTimeTV.setText(inboundSummary.getDepartureTime());
            holder.inboundArrivalTimeTV.setText(inboundSummary.getArrivalTime());
            holder.inboundDepDateTV.setText(inboundSummary.getDepartureDate());
            holder.inboundArrivalDateTV.setText(inboundSummary.getArrivalDate());
            holder.inboundFlightDurationTV.setText(inboundSummary.getFinalDuration());
            holder.inboundFlightNumTV.setText(String.format("Flight # %s", inboundSummary.getFlightNumber()));

        } else {
            // Holders are recycled, so without this a row that once showed a round trip would keep
            // that inbound data visible for a one-way result.
            holder.inboundLinerLayout.setVisibility(View.GONE);
        }

        // setOnClickListener replaces the handler from any earlier bind, so a click always opens
        // the result now at this position.
        holder.bind(flightResults.get(position), listener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.inbound_linear_layout)
        LinearLayout inboundLinerLayout;

        @BindView(R.id.outbound_dep_city_txtView)
        TextView outboundDepCityTV;

        @BindView(R.id.outbound_arrival_city_txtView)
        TextView outboundArrivalCityTV;

        @BindView(R.id.inbound_dep_city_txtView)
        TextView inboundDepCityTV;

        @BindView(R.id.inbound_arrival_city_txtView)
        TextView inboundArrivalCityTV;

        @BindView(R.id.outbound_dep_time_txtView)
        TextView outboundDepTimeTV;

        @BindView(R.id.outbound_arrival_time_txtView)
        TextView outboundArrivalTimeTV;

        @BindView(R.id.inbound_dep_time_txtView)
        TextView inboundDepTimeTV;

        @BindView(R.id.inbound_arrival_time_txtView)
        TextView inboundArrivalTimeTV;

        @BindView(R.id.outbound_dep_date_txtView)
        TextView outboundDepDateTV;

        @BindView(R.id.outbound_arrival_date_txtView)
        TextView outboundArrivalDateTV;

        @BindView(R.id.inbound_dep_date_txtView)
        TextView inboundDepDateTV;

        @BindView(R.id.inbound_arrival_date_txtView)
        TextView inboundArrivalDateTV;

        @BindView(R.id.airline_imageView)
        ImageView airlineImageView;

        @BindView(R.id.ticket_price_txtView)
         TextView ticketPriceTV;

        @BindView(R.id.flight_stop_txtView)
         TextView flightStopTV;

        @BindView(R.id.outbound_flight_num_textView)
        TextView outboundFlightNumTV;

        @BindView(R.id.inbound_flight_num_textView)
        TextView inboundFlightNumTV;

        @BindView(R.id.outbound_flight_duration_textView)
        TextView outboundFlightDurationTV;

        @BindView(R.id.inbound_flight_duration_textView)
        TextView inboundFlightDurationTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        // New rows start with the inbound block hidden; onBindViewHolder sets its visibility again
        // for every position anyway.
        if(inboundLinerLayout.getVisibility() == View.VISIBLE) {
            inboundLinerLayout.setVisibility(View.GONE);
        }
     }
        /**
         * item is captured by the click handler, so the detail screen shows the result bound at
         * that moment.
         */
        public void bind(final FlightResult item, final OnItemClickListener listener){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("Crashlytics", "onClick: "+item.getAirline());
                    // The cast needs the row's Context to be a FragmentActivity, or it throws
                    // ClassCastException. "Flight Details" serves as both the back-stack name and
                    // the fragment tag.
                    replaceFragment((FragmentActivity) ViewHolder.this.itemView.getContext(), FlightSummaryFragment.newInstance(item), "Flight Details");
                }
            });
        }
    }
    /**
     * Uses add rather than replace, so the list's fragment stays underneath the new one in
     * travel_container, and addToBackStack lets Back remove it.
     */
    public static void replaceFragment(@NonNull FragmentActivity activity, Fragment fragment, String tag){
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

            transaction.addToBackStack(tag);
            transaction.add(R.id.travel_container, fragment, tag);

            // commit is asynchronous, so the fragment appears on a later main-thread pass;
            // committing after the activity has saved its state throws IllegalStateException.
            transaction.commit();
    }
}
