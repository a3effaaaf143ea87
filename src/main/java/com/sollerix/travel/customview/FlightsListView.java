/*
 * A clickable flight row that binds a name, a minimum price and a logo image from its own layout.
 * setFlightImage stores a code and loads the matching logo with Glide. A tap sends this view and
 * that stored code to the listener given to registerFlight, which must be set before the first
 * tap. The name and price are kept only as displayed text and are read back from it.
 */
package com.sollerix.travel.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sollerix.travel.R;

public class FlightsListView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.root_layout)
    View rootLayout;
    @BindView(R.id.textView_FlightName)
    TextView txtFlightName;
    @BindView(R.id.textView_minPrice)
    TextView txtMinPrice;
    @BindView(R.id.flight_image)
    ImageView flightImage;

    private AddFlightListener addFlightListener;
    /**
     * Holds the code from the last setFlightImage call; a tap before that call reports the empty
     * string.
     */
    String code = "";
    /**
     * Glide uses this context in setFlightImage.
     */
    Context mContext;

    public FlightsListView(Context context) {
        super(context);
        init(context);
        // Assigned after init; init does not use it, and setFlightImage can only run once
        // construction has finished.
        mContext = context;
    }

    public FlightsListView(Context context,
                           @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
        mContext = context;
    }

    public FlightsListView(Context context,
                           @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        mContext = context;
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_flight_list, this, true);
        ButterKnife.bind(this, rootView);
        rootLayout.setOnClickListener(this);
    }

    public void setFlightName(String flightName) {
        txtFlightName.setText(flightName);
    }

    public String getFlightName() {
        return txtFlightName.getText().toString();
    }

    public void setMinPrice(String price) {
        txtMinPrice.setText(price);
    }

    public String getMinPrice() {
        return txtMinPrice.getText().toString();
    }

    public void setFlightImage(String code) {
        this.code = code;
        // Builds the image address from a fixed prefix, the code and a gif suffix, then loads it
        // into the bound ImageView asynchronously.
        Glide.with(mContext).load("https://c.fareportal.com/n/common/air/ai/" + code + ".gif").into(flightImage);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.root_layout:
                // Sends the row together with the stored code, so the listener receives the same
                // code that chose the logo.
                addFlightListener.onAddFlightDetails(this, code);
        }
    }

    public void registerFlight(AddFlightListener addFlightListener) {
        this.addFlightListener = addFlightListener;
    }

    public interface AddFlightListener {
        void onAddFlightDetails(View rootView, String code);
    }
}
