/*
 * Lists passengers in a RecyclerView, one row per PassengerInformation, showing name, type,
 * passport number and date of birth. The row count is fixed when the adapter is built, and each
 * bind reads the entry at the row's position.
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
import com.sollerix.travel.model.common.PassengerInformation;

import java.util.List;

public class PassengerDetailsAdapter extends RecyclerView.Adapter<PassengerDetailsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Set once from passengersList.size() in the constructor, so later additions to or removals
     * from the list do not change getItemCount. A null list throws NullPointerException in the
     * constructor.
     */
    int passengerSize;
    List<PassengerInformation> passengersList;

    public PassengerDetailsAdapter(Context mContext,  List<PassengerInformation> passengersList) {
        this.mContext = mContext;
        this.passengerSize =passengersList.size();
        this.passengersList=passengersList;
    }

    @Override
    public int getItemCount() {
        return passengerSize;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.passenger_details_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A NullPointerException while filling the row, such as from a null list entry, is printed
        // and swallowed. The views set before it keep their new text, and the rest keep whatever
        // the recycled row showed.
        try {
            holder.passengerName.setText(passengersList.get(position).getPassengerName());
            holder.passengerType.setText(passengersList.get(position).getType());
            holder.passengerPassport.setText(passengersList.get(position).getPassportNumber());
            holder.passengerDateOfBirth.setText(passengersList.get(position).getDateOfBirth());

        } catch (NullPointerException n) {
            n.printStackTrace();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.passengerNameTxtView)
        TextView passengerName;
        @BindView(R.id.passengerTypeTxtView)
        TextView passengerType;
        @BindView(R.id.passengerPassportTxtView)
        TextView passengerPassport;
        @BindView(R.id.passengerDateOfBirthTxtView)
        TextView passengerDateOfBirth;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
