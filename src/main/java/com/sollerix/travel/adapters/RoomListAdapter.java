/*
 * Shows the rooms of the chosen hotel as cards and opens a room summary when one is tapped. Each
 * bind fills a card from the HotelRoomDetails at its position. The click handler copies the
 * booking code, temporary hotel id, priced total and the room object into the CurrentHotelSearch
 * singleton. It then adds a HotelRoomSummaryFragment, which newInstance builds without arguments,
 * so the room reaches that screen only through the singleton.
 */
package com.sollerix.travel.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollerix.travel.R;
import com.sollerix.travel.fragments.HotelRoomSummaryFragment;
import com.sollerix.travel.model.response.HotelRoomDetails;
import com.sollerix.travel.wrapper.CurrentHotelSearch;

import java.util.List;

public class RoomListAdapter extends RecyclerView.Adapter<RoomListAdapter.ViewHolder> {

    private List<HotelRoomDetails> roomDetails;
    private Context mContext;

    private OnItemClickListener listener;

    public RoomListAdapter(Context mContext, List<HotelRoomDetails> roomDetails) {
        this.mContext = mContext;
        this.roomDetails = roomDetails;
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RoomListAdapter item);
    }

    @Override
    public int getItemCount() {
        return roomDetails.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.room_list_cardview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HotelRoomDetails detailResult = roomDetails.get(position);
        // Entry 1 of getRateDiscittion() is shown as the room name and entry 0 as the description.
        // The list needs at least two entries, or get throws IndexOutOfBoundsException.
        holder.txtRoomName.setText(detailResult.getRateDiscittion().get(1));
        holder.txtHotelDescription.setText(detailResult.getRateDiscittion().get(0));
        // Built by concatenation. For example, 2 adults and 1 child give "Max Occupancy: 2,
        // 1Child", with nothing separating the child count from the word.
        holder.txtHotelOccupancy.setText("Max Occupancy: " + detailResult.getMaxOccupancyAdult() + ", " + detailResult.getMaxOccupancyChild() + "Child");
        holder.txtHotelPrice.setText(detailResult.getTotalCost());
        holder.bind(roomDetails.get(position), listener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtRoom)
        TextView txtRoomName;
        @BindView(R.id.txtHotelOccupancy)
        TextView txtHotelOccupancy;
        @BindView(R.id.txtHotelDescription)
        TextView txtHotelDescription;
        @BindView(R.id.txtCancellation)
        TextView txtCancellation;
        @BindView(R.id.txtHotelPrice)
        TextView txtHotelPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Replaces any earlier click listener on the card, so a recycled card opens the room it
         * now shows.
         */
        public void bind(final HotelRoomDetails item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("Crashlytics", "onClick: " + item.getBookingCode());
                    // The singleton is written before newInstance is called, and that call
                    // receives no room data.
                    CurrentHotelSearch.getInstance().bookingCode = item.getBookingCode();
                    CurrentHotelSearch.getInstance().api_temp_id = item.getApiTempHotelId();
                    // A dollar sign is prefixed to the price, so a total cost of 120.00 is kept as
                    // "$120.00".
                    CurrentHotelSearch.getInstance().totalPriceWithCurrency = "$" + item.getTotalCost();
                    CurrentHotelSearch.getInstance().hotelRoomDetails = item;
                    // The context must be a FragmentActivity for this cast. The fragment is added
                    // under the tag "Room Details", which is also its back stack name.
                    replaceFragment((FragmentActivity) itemView.getContext(),
                            HotelRoomSummaryFragment.newInstance(), "Room Details");
                }
            });
        }
    }

    /**
     * Adds the fragment into travel_container without removing what is there. It puts the
     * transaction on the back stack under TAG so Back removes the fragment again.
     */
    public static void replaceFragment(@NonNull FragmentActivity activity, Fragment fragment, String TAG) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(TAG);
        transaction.add(R.id.travel_container, fragment, TAG);
        transaction.commit();
    }

}
