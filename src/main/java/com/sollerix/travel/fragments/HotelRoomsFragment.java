/*
 * Shows one hotel's room list in a vertical RecyclerView, or a not-found text when the list is
 * null or empty. newInstance stores the list in the arguments and onCreate reads it back.
 * onCreateView binds the views and keeps the activity as context. onResume builds the adapter from
 * the list each time the fragment resumes.
 */
package com.sollerix.travel.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollerix.travel.R;
import com.sollerix.travel.adapters.RoomListAdapter;
import com.sollerix.travel.customview.TextViewCustomFonts;
import com.sollerix.travel.model.response.HotelRoomDetails;

import java.io.Serializable;
import java.util.List;

public class HotelRoomsFragment extends Fragment {

    @BindView(R.id.roomListRecyclerView)
    RecyclerView recyclerView;

    RoomListAdapter roomListAdapter;

    @BindView(R.id.textView_notFound)
    TextViewCustomFonts txtNoFound;


    private Context mContext;

    /**
     * The list passed to newInstance, kept in the arguments bundle so each instance shows its own
     * hotel's rooms, also after the fragment is recreated.
     */
    private List<HotelRoomDetails> hotelRoomsDetails;
    private static final String ROOMS = "ROOMS";


    public HotelRoomsFragment() {
        // Required empty public constructor
    }


    /**
     * The list must be Serializable, for example an ArrayList, or the cast throws
     * ClassCastException.
     */
    public static HotelRoomsFragment newInstance(List<HotelRoomDetails> hotelRoomDetails) {
        HotelRoomsFragment fragment = new HotelRoomsFragment();
        Bundle bundle = new Bundle();
        // The bundle is attached before the list is put into it; this still works because the
        // fragment keeps a reference to this same Bundle object.
        fragment.setArguments(bundle);
        bundle.putSerializable(ROOMS, (Serializable) hotelRoomDetails);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast back to the list type that newInstance wrote; the field stays null
            // when no arguments were set, and setRoomsList treats that as an empty list.
            hotelRoomsDetails = (List<HotelRoomDetails>) getArguments().getSerializable(ROOMS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hotel_rooms, container, false);
        ButterKnife.bind(this, view);
        // onResume runs after onCreateView, so mContext is set by the time setRoomsList reads it.
        this.mContext = getActivity();
        // Uses the summary fragment's constant so the activity title reads "Select Room" when this
        // page's view is created.
        getActivity().setTitle(HotelSummaryFragment.TITLE);
        return view;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the adapter and layout manager are rebuilt from the same list
        // each time.
        setRoomsList();
        super.onResume();
    }

    private void setRoomsList() {
        // A null list and an empty list both show the not-found text; for example, size 0 skips
        // the adapter and leaves the RecyclerView without one.
        if (hotelRoomsDetails != null && hotelRoomsDetails.size() > 0) {
            try {
                roomListAdapter = new RoomListAdapter(mContext, hotelRoomsDetails);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(roomListAdapter);
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        } else {
            txtNoFound.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
