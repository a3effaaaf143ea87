/*
 * Shows flight legs, as Detail objects, in a RecyclerView with one flight_connection_cardview row
 * per item. onCreateViewHolder inflates a row, and ViewHolder fills its TextView fields through
 * ButterKnife. onBindViewHolder then copies the Detail at that position into those views. The
 * adapter keeps the list reference it was given and reads it on every call.
 */
package com.sollerix.travel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollerix.travel.R;
import com.sollerix.travel.model.response.Detail;

import java.util.List;

public class FlightConnectionAdapter extends RecyclerView.Adapter<FlightConnectionAdapter.ViewHolder> {
    private Context mContext;
    private List<Detail> flightConnectionsList ;

    public FlightConnectionAdapter(Context context, List<Detail> flightConnections){
        this.mContext = context;
        this.flightConnectionsList = flightConnections;
    }
    @Override
    public int getItemCount() {
    // Throws if the constructor was given a null list; an empty list simply shows no rows.
    return flightConnectionsList.size();
    }

    @Override
    public FlightConnectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_connection_cardview, parent, false);
        return new FlightConnectionAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    // A NullPointerException, for example from a null Detail at this position, is caught and
    // printed; views already set keep their new text and the rest keep whatever the recycled
    // holder showed before.
    try {

        Detail detail = flightConnectionsList.get(position);
        // For example, origin "JFK" and destination "LHR" give "JFK --- LHR".
        holder.srcDestinationTV.setText(String.format("%s --- %s", detail.getOrigin(), detail.getDestination()));
        holder.departureTimeTV.setText(detail.getDepartureTime());
        holder.departureDateTV.setText(detail.getDepartureDate());
        holder.arrivalTimeTV.setText(detail.getArrivalTime());
        holder.arrivalDateTV.setText(detail.getArrivalDate());
    }catch (NullPointerException e){
        e.printStackTrace();
    }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.src_desti_txtView)
        TextView srcDestinationTV;

        @BindView(R.id.textView_from_dep_date)
        TextView departureDateTV;

        @BindView(R.id.textView_from_dep_time)
        TextView departureTimeTV;

        @BindView(R.id.textView_to_arrival_date)
        TextView arrivalDateTV;

        @BindView(R.id.textView_to_arrival_time)
        TextView arrivalTimeTV;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching ViewBinding class; the
            // returned Unbinder is not kept, so these fields are never cleared.
            ButterKnife.bind(this,itemView);
        }
    }
}
