/*
 * Drives the hotel search form: it loads destination cities, tracks check-in and check-out dates,
 * and keeps guest counts for up to three rooms, then builds and hands off a search request.
 * Destinations come from the local Room table when it has rows. Otherwise they are fetched from
 * the travel service, shown, and written back to the table, so later visits read them locally.
 * Dates arrive through CalenderManager callbacks after a separate calendar activity is launched,
 * and guest counts change through the plus and minus image clicks. On search, the collected state
 * becomes a HotelSearchRequest that is validated, stored in CurrentHotelSearch, and passed to a
 * newly added HotelListFragment.
 */
package com.sollerix.travel.fragments;

import android.app.Activity;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollerix.travel.R;
import com.sollerix.travel.activities.FlightsCalenderDialogActivity;
import com.sollerix.travel.core.CalenderManager;
import com.sollerix.travel.customview.ButtonCustomFonts;
import com.sollerix.travel.customview.GenericTextWatcher;
import com.sollerix.travel.customview.spinner.OnSearchItemSelected;
import com.sollerix.travel.customview.spinner.SearchListItem;
import com.sollerix.travel.customview.spinner.SearchableDialog;
import com.sollerix.travel.entities.AppDatabase;
import com.sollerix.travel.entities.HotelDestinations;
import com.sollerix.travel.model.request.HotelSearchRequest;
import com.sollerix.travel.model.response.Hotels;
import com.sollerix.travel.model.response.HotelsCity;
import com.sollerix.travel.service.GeneralService;
import com.sollerix.travel.service.TravelServiceGenerator;
import com.sollerix.travel.utils.DateUtils;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.NetworkUtil;
import com.sollerix.travel.utils.StringUtils;
import com.sollerix.travel.utils.Util;
import com.sollerix.travel.view.TravelViewContractor;
import com.sollerix.travel.wrapper.CurrentHotelSearch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the single click listener for every expander, counter button, date field and the
 * search button, and as the calendar listener that receives dates picked in the calendar activity.
 */
public class CreateHotelBookingFragment extends Fragment implements View.OnClickListener, TravelViewContractor.CalenderListener{
    private static final String TAG = CreateHotelBookingFragment.class.getSimpleName();
    private Context mContext;
    @BindView(R.id.button_searchHotels)
    ButtonCustomFonts buttonSearchHotels;

    @BindView(R.id.editText_departureDate)
    EditText departureDateEdtTxt;
    @BindView(R.id.textInput_departureDate)
    TextInputLayout departureDateInput;
    @BindView(R.id.editText_returnDate)
    EditText returnDateEdtTxt;
    @BindView(R.id.textInput_returnDate)
    TextInputLayout returnDateInput;
    @BindView(R.id.spinner_noOfNights)
    Spinner nightsSpinner;
    private String noOfNights;
    @BindView(R.id.spinner_noOfRooms)
    Spinner roomsSpinner;
    private String noOfRooms;

    @BindView(R.id.room1Expand)
    TextView room1Expand;
    @BindView(R.id.room1Layout)
    View room1Layout;

    @BindView(R.id.room2Expand)
    TextView room2Expand;
    @BindView(R.id.room2Layout)
    View room2Layout;
    @BindView(R.id.room2dropDown)
    LinearLayout room2DropDown;

    @BindView(R.id.room3Expand)
    TextView room3Expand;
    @BindView(R.id.room3Layout)
    View room3Layout;
    @BindView(R.id.room3dropDown)
    LinearLayout room3DropDown;

    @BindView(R.id.textView_room1AdultCounter)
    TextView room1AdultCounterTxtView;
    @BindView(R.id.imageView_room1AdultMinus)
    ImageView room1AdultMinusImgView;
    @BindView(R.id.imageView_room1AdultPlus)
    ImageView room1AdultPlusImgView;

    @BindView(R.id.textView_room1ChildCounter)
    TextView room1ChildCounterTxtView;
    @BindView(R.id.imageView_room1ChildMinus)
    ImageView room1ChildMinusImgView;
    @BindView(R.id.imageView_room1ChildPlus)
    ImageView room1ChildPlusImgView;

    @BindView(R.id.textView_room2AdultCounter)
    TextView room2AdultCounterTxtView;
    @BindView(R.id.imageView_room2AdultMinus)
    ImageView room2AdultMinusImgView;
    @BindView(R.id.imageView_room2AdultPlus)
    ImageView room2AdultPlusImgView;

    @BindView(R.id.textView_room2ChildCounter)
    TextView room2ChildCounterTxtView;
    @BindView(R.id.imageView_room2ChildMinus)
    ImageView room2ChildMinusImgView;
    @BindView(R.id.imageView_room2ChildPlus)
    ImageView room2ChildPlusImgView;

    @BindView(R.id.textView_room3AdultCounter)
    TextView room3AdultCounterTxtView;
    @BindView(R.id.imageView_room3AdultMinus)
    ImageView room3AdultMinusImgView;
    @BindView(R.id.imageView_room3AdultPlus)
    ImageView room3AdultPlusImgView;

    @BindView(R.id.textView_room3ChildCounter)
    TextView room3ChildCounterTxtView;
    @BindView(R.id.imageView_room3ChildMinus)
    ImageView room3ChildMinusImgView;
    @BindView(R.id.imageView_room3ChildPlus)
    ImageView room3ChildPlusImgView;

    /**
     * Sent to the calendar activity as DATE_POSITION until onDepartureDate replaces it with the
     * position that activity reports back.
     */
    private int departureDatePosition = -1;
    /**
     * Sent as DATE_POSITION for the check-out picker until onReturnDate replaces it.
     */
    private int returnDatePosition = -2;
    /**
     * Holds the value form of the check-in date, which is kept apart from the display text in the
     * edit field; searchHotel converts it with Util.changeDateFormat and selectDateDifference
     * parses it.
     */
    private String departureDate;
    private String returnDate;
    /**
     * Each room starts with one adult and no children; onClick keeps adults within 1 to 4 and
     * children within 0 to 2. Counts for a hidden room are kept, but searchHotel only reads the
     * first noOfRooms rooms.
     */
    private int room1AdultCounter = 1;
    private int room1ChildrenCounter = 0;
    private int room2AdultCounter = 1;
    private int room2ChildrenCounter = 0;
    private int room3AdultCounter = 1;
    private int room3ChildrenCounter = 0;

    /**
     * Stays null until populateDestinations builds it. The destination field's click listener is
     * attached in that same method, so the field cannot open the dialog earlier.
     */
    SearchableDialog destinationSearchDialog;
    /**
     * Each call to populateDestinations appends to this list rather than replacing it.
     */
    List<SearchListItem> searchListItems = new ArrayList<>();
    @BindView(R.id.destinationsTextInputEditText)
    TextInputEditText destinationsTextInputEditText;
    /**
     * Maps a city id to its full HotelsCity, because a dialog pick carries only an id and a title.
     */
    Map<Integer,HotelsCity> hotelsCityMap =  new HashMap<>();
    /**
     * Starts as an empty HotelsCity rather than null, so searchHotel can read getAirportCity()
     * before anything is picked. The empty city then fails the "Select Hotel" check.
     */
    HotelsCity selectedHotel = new HotelsCity();


    /**
     * Built in onCreateView and queried only from executor threads, because Room rejects queries
     * on the main thread by default.
     */
    AppDatabase db;
    /**
     * Created on the first showLoading call and reused afterwards.
     */
    private LoadingAnimationUtils loadingAnimationUtils;

    /**
     * The arguments bundle is empty; all form state is built inside the fragment.
     */
    public static CreateHotelBookingFragment newInstance(){
        Bundle args = new Bundle();
        CreateHotelBookingFragment fragment = new CreateHotelBookingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_create_hotel_booking, container, false);
        // Binding has to come first because every setup call below reads the bound view fields.
        ButterKnife.bind(this, view);
        mContext = getActivity();

        // The database is opened before getHotels, whose worker thread queries it straight away.
        db = Room.databaseBuilder(mContext,
                AppDatabase.class, "waafitravels").build();
        getActivity().setTitle("New Booking");
        // Sets the default dates and fills both spinners before the destination load starts, so
        // the form is usable while the loader shows.
        setDateView();
        setNightsValue();
        setRoomsValue();
        getHotels();
        return view;
    }

    /**
     * Shows the loader, then reads cached destinations on a worker thread. A non-null, non-empty
     * result is turned into HotelsCity objects on the UI thread. An empty or null result triggers
     * a network fetch whose successful body is shown and then cached. The loader is hidden by
     * populateDestinations on success and by the other callback branches otherwise.
     */
    void getHotels(){
        showLoading("Fetching Destination, Please wait...");
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                List<HotelDestinations> allHotels = db.hotelDAO().getAll();
                if(allHotels!= null && allHotels.size()>0){
                    // Switches to the UI thread because populateDestinations creates a dialog and
                    // sets listeners on views.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadHotelFromDatabase(allHotels);
                        }
                    });
                } else{
                    // Retrofit on Android delivers enqueue callbacks on the main thread, so the
                    // view work in populateDestinations is allowed from onResponse.
                    TravelServiceGenerator.createService(GeneralService.class).getAllHotelCities(Util.getHeader()).enqueue(new Callback<Hotels>() {
                        @Override
                        public void onResponse(Call<Hotels> call, Response<Hotels> response) {
                            if(response.isSuccessful()){
                                populateDestinations(response.body().getHotelsCities());
                                // Destinations are shown before caching starts, so the list does
                                // not wait for the row inserts.
                                insertIntoDatabase(response.body());
                            } else {
                                // An unsuccessful response hides the loader, as a failure does.
                                hideLoading();
                            }
                        }

                        @Override
                        public void onFailure(Call<Hotels> call, Throwable t) {
                            hideLoading();
                        }
                    });
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume, not only when the view is created.
        getActivity().setTitle("New Booking");
    }

    /**
     * Rebuilds HotelsCity objects from stored rows. Ids are stored as text and read back with
     * Integer.parseInt, so each stored id must be numeric text, which is what insertIntoDatabase
     * writes. countryCode is copied from the row here.
     */
    private void loadHotelFromDatabase(List<HotelDestinations> allHotels){
        List<HotelsCity> hotelsCities = new ArrayList<>();
        for (HotelDestinations hotelCity : allHotels){
            HotelsCity tmpCity = new HotelsCity();
            tmpCity.setId(Integer.parseInt(hotelCity.id));
            tmpCity.setAirportCity(hotelCity.airportCity);
            tmpCity.setAirportCode(hotelCity.airportCode);
            tmpCity.setAirportName(hotelCity.airportName);
            tmpCity.setCityCode(hotelCity.cityCode);
            tmpCity.setContinent(hotelCity.continent);
            tmpCity.setCountry(hotelCity.country);
            tmpCity.setCountryCode(hotelCity.countryCode);
            hotelsCities.add(tmpCity);
        }
        populateDestinations(hotelsCities);
    }

    /**
     * Writes each fetched city as one row on its own single-thread executor, away from the main
     * thread.
     */
    private void insertIntoDatabase( Hotels hotels){
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (HotelsCity hotelCity : hotels.getHotelsCities()){
                    HotelDestinations destination = new HotelDestinations();
                    // The int id becomes text by concatenation; for example, 42 is stored as "42".
                    destination.id = "" + hotelCity.getId();
                    destination.airportCity = hotelCity.getAirportCity();
                    destination.airportCode = hotelCity.getAirportCode();
                    destination.airportName = hotelCity.getAirportName();
                    destination.cityCode = hotelCity.getCityCode();
                    destination.country = hotelCity.getCountry();
                    destination.continent = hotelCity.getContinent();
                    db.hotelDAO().insert(destination);
                }
            }
        });
    }

    /**
     * Builds one search item per city, keyed by id, and records the city in hotelsCityMap. If an
     * id repeats, the map keeps the last city while the list gets both items. The method then
     * creates the dialog, wires the pick handler and the field click, and hides the loader, so it
     * must run on the UI thread.
     */
    private void populateDestinations(List<HotelsCity> hotelsCities) {
        for (HotelsCity hotel: hotelsCities){
            SearchListItem searchListItem = new SearchListItem(hotel.getId(),hotel.getAirportCity());
            searchListItems.add(searchListItem);
            hotelsCityMap.put(hotel.getId(),hotel);
        }
        destinationSearchDialog =
                new SearchableDialog(getActivity(), searchListItems, "Select Destination");

        destinationSearchDialog.setOnItemSelected(new OnSearchItemSelected() {
            @Override
            public void onClick(int position, SearchListItem searchItem) {
                // selectedHotel changes only here, when an item is picked; the picked id is looked
                // up in hotelsCityMap to recover the full city.
                selectedHotel = hotelsCityMap.get(searchItem.getId());
                destinationsTextInputEditText.setText(searchItem.getTitle());
            }
        });

        destinationsTextInputEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared before the dialog opens. If nothing is then picked,
                // selectedHotel keeps the earlier choice.
                destinationsTextInputEditText.setText(null);
                destinationSearchDialog.show();
            }
        });

        hideLoading();

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }



    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Registers with the CalenderManager singleton so onDepartureDate, onReturnDate and onCancel
     * reach this fragment. Click listeners are attached here, after the views were bound in
     * onCreateView.
     */
    @Override
    public void onStart() {
        super.onStart();
        CalenderManager.getInstance().registerCalenderListener(this);
        room1Expand.setOnClickListener(this);
        room2Expand.setOnClickListener(this);
        room3Expand.setOnClickListener(this);
        departureDateEdtTxt.setOnClickListener(this);
        returnDateEdtTxt.setOnClickListener(this);
        departureDateEdtTxt.addTextChangedListener(new GenericTextWatcher(departureDateInput));
        returnDateEdtTxt.addTextChangedListener(new GenericTextWatcher(returnDateInput));
        room1AdultMinusImgView.setOnClickListener(this);
        room1AdultPlusImgView.setOnClickListener(this);
        room1ChildMinusImgView.setOnClickListener(this);
        room1ChildPlusImgView.setOnClickListener(this);
        room2AdultMinusImgView.setOnClickListener(this);
        room2AdultPlusImgView.setOnClickListener(this);
        room2ChildMinusImgView.setOnClickListener(this);
        room2ChildPlusImgView.setOnClickListener(this);
        room3AdultMinusImgView.setOnClickListener(this);
        room3AdultPlusImgView.setOnClickListener(this);
        room3ChildMinusImgView.setOnClickListener(this);
        room3ChildPlusImgView.setOnClickListener(this);
        buttonSearchHotels.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any id not listed is ignored.
        switch (v.getId()) {
            // Room 1 is checked for VISIBLE, while rooms 2 and 3 are checked for GONE. In each
            // case the arrow text is swapped together with the layout's visibility.
            case R.id.room1Expand:
                if (room1Layout.getVisibility() == View.VISIBLE) {
                    room1Expand.setText(getString(R.string.up_arrow_str));
                    room1Layout.setVisibility(View.GONE);
                } else {
                    room1Expand.setText(getString(R.string.down_arrow_str));
                    room1Layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.room2Expand:
                if (room2Layout.getVisibility() == View.GONE) {
                    room2Expand.setText(getString(R.string.down_arrow_str));
                    room2Layout.setVisibility(View.VISIBLE);
                } else {
                    room2Expand.setText(getString(R.string.up_arrow_str));
                    room2Layout.setVisibility(View.GONE);
                }
                break;
            case R.id.room3Expand:
                if (room3Layout.getVisibility() == View.GONE) {
                    room3Expand.setText(getString(R.string.down_arrow_str));
                    room3Layout.setVisibility(View.VISIBLE);
                } else {
                    room3Expand.setText(getString(R.string.up_arrow_str));
                    room3Layout.setVisibility(View.GONE);
                }
                break;
            // Opens the calendar activity with the current value and position. The chosen date
            // comes back through onDepartureDate, not through an activity result.
            case R.id.editText_departureDate:
                try {
                    startFlightCalenderDialog("DEPARTURE", departureDate, departureDatePosition, "Check In Date", false);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
                break;
            // The check-out picker reports back through onReturnDate.
            case R.id.editText_returnDate:
                try {
                    startFlightCalenderDialog("RETURN", returnDate, returnDatePosition, "Check Out Date", false);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
                break;

            // Keeps adults at one or more. For example, 2 goes to 1; at 1 nothing changes and the
            // text is not rewritten; a value below 1 is reset to 1.
            case R.id.imageView_room1AdultMinus:
                if(room1AdultCounter < 1) {
                    room1AdultCounter = 1;
                    room1AdultCounterTxtView.setText(String.valueOf(room1AdultCounter));
                }else {
                    if (room1AdultCounter > 1) {
                        room1AdultCounter--;
                        room1AdultCounterTxtView.setText(String.valueOf(room1AdultCounter));
                    }
                }
                    break;
            // Caps adults at 4. For example, 3 goes to 4; at 4 the count stays and only the text
            // is rewritten.
            case R.id.imageView_room1AdultPlus:
                if(room1AdultCounter != 4)
                room1AdultCounter++;
                room1AdultCounterTxtView.setText(String.valueOf(room1AdultCounter));
                break;
            // Keeps children at zero or more, using the same pattern as the adult minus with a
            // floor of 0.
            case R.id.imageView_room1ChildMinus:
                if(room1ChildrenCounter <= 0){
                    room1ChildrenCounter = 0;
                    room1ChildCounterTxtView.setText(String.valueOf(room1ChildrenCounter));
                }else{
                    if(room1ChildrenCounter > 0){
                        room1ChildrenCounter--;
                        room1ChildCounterTxtView.setText(String.valueOf(room1ChildrenCounter));
                    }
                }
                break;
            // Caps children at 2. For example, 1 goes to 2, and a further click leaves it at 2.
            case R.id.imageView_room1ChildPlus:
                if(room1ChildrenCounter != 2)
                room1ChildrenCounter++;
                room1ChildCounterTxtView.setText(String.valueOf(room1ChildrenCounter));
                break;
            // Room 2 follows the same limits: adults 1 to 4, children 0 to 2.
            case R.id.imageView_room2AdultMinus:
                if(room2AdultCounter < 1){
                    room2AdultCounter = 1;
                    room2AdultCounterTxtView.setText(String.valueOf(room2AdultCounter));
                }else{
                    if(room2AdultCounter > 1){
                        room2AdultCounter--;
                        room2AdultCounterTxtView.setText(String.valueOf(room2AdultCounter));
                    }
                }
                break;
            case R.id.imageView_room2AdultPlus:
                if(room2AdultCounter != 4)
                room2AdultCounter++;
                room2AdultCounterTxtView.setText(String.valueOf(room2AdultCounter));
                break;
            case R.id.imageView_room2ChildMinus:
                if(room2ChildrenCounter <= 0){
                    room2ChildrenCounter = 0;
                    room2ChildCounterTxtView.setText(String.valueOf(room2ChildrenCounter));
                }else {
                    if(room2ChildrenCounter > 0){
                        room2ChildrenCounter--;
                        room2ChildCounterTxtView.setText(String.valueOf(room2ChildrenCounter));
                    }
                }
                break;
            case R.id.imageView_room2ChildPlus:
                if(room2ChildrenCounter != 2)
                room2ChildrenCounter++;
                room2ChildCounterTxtView.setText(String.valueOf(room2ChildrenCounter));
                break;
            // Room 3 follows the same limits: adults 1 to 4, children 0 to 2.
            case R.id.imageView_room3AdultMinus:
                if(room3AdultCounter < 1){
                    room3AdultCounter = 1;
                    room3AdultCounterTxtView.setText(String.valueOf(room3AdultCounter));
                }else{
                    if(room3AdultCounter > 1){
                        room3AdultCounter--;
                        room3AdultCounterTxtView.setText(String.valueOf(room3AdultCounter));
                    }
                }
                break;
            case R.id.imageView_room3AdultPlus:
                if(room3AdultCounter != 4)
                room3AdultCounter++;
                room3AdultCounterTxtView.setText(String.valueOf(room3AdultCounter));
                break;
            case R.id.imageView_room3ChildMinus:
                if(room3ChildrenCounter <= 0){
                    room3ChildrenCounter = 0;
                    room3ChildCounterTxtView.setText(String.valueOf(room3ChildrenCounter));
                }else {
                    if(room3ChildrenCounter > 0) {
                        room3ChildrenCounter--;
                        room3ChildCounterTxtView.setText(String.valueOf(room3ChildrenCounter));
                    }
                }
                break;
            case R.id.imageView_room3ChildPlus:
                if(room3ChildrenCounter != 2)
                room3ChildrenCounter++;
                room3ChildCounterTxtView.setText(String.valueOf(room3ChildrenCounter));
                break;
            case R.id.button_searchHotels:
                Log.d(TAG, "onClick: ");
                // Any validation or navigation happens inside searchHotel.
                searchHotel();
                break;
        }
    }

    /**
     * Loops noOfRooms times and maps index 0, 1 and 2 to the room 1, 2 and 3 counters; any index
     * above 2 adds nothing. For example, with rooms "2", room 1 at 2 adults and 1 child, and room
     * 2 at 1 adult and 0 children, the result is adults ["2","1"], children ["1","0"], totalAdults
     * 3 and totalChilds 1.
     */
    private void searchHotel() {
        List<String> allAdults = new ArrayList<>();
        List<String> allChildrens = new ArrayList<>();
        int totalAdults = 0;
        int totalChilds = 0;
        for(int i =0 ; i < Integer.valueOf(noOfRooms); i++ ){
            if(i == 0) {
                allAdults.add(String.valueOf(room1AdultCounter));
                allChildrens.add(String.valueOf(room1ChildrenCounter));
                totalAdults = totalAdults + room1AdultCounter;
                totalChilds = totalChilds + room1ChildrenCounter;
            }
            if(i == 1) {
                allAdults.add(String.valueOf(room2AdultCounter));
                allChildrens.add(String.valueOf(room2ChildrenCounter));
                totalAdults = totalAdults + room2AdultCounter;
                totalChilds = totalChilds + room2ChildrenCounter;
            }
            if(i == 2) {
                allAdults.add(String.valueOf(room3AdultCounter));
                allChildrens.add(String.valueOf(room3ChildrenCounter));
                totalAdults = totalAdults + room3AdultCounter;
                totalChilds = totalChilds + room3ChildrenCounter;
            }
        }

        // Per-room counts go in as string lists, in room order, and the totals go in as ints. The
        // city and country come from selectedHotel.
        HotelSearchRequest request = new HotelSearchRequest();
        request.setCity(selectedHotel.getAirportCity());
        request.setCountry(selectedHotel.getCountry());
        request.setRooms(noOfRooms);
        request.setAdult(allAdults);
        request.setChild(allChildrens);
        request.setChildAge1("");
        // Both stored date values are converted with Util.changeDateFormat before being placed in
        // the request.
        request.setHotelCheckin(Util.changeDateFormat(departureDate));
        request.setHotelCheckout(Util.changeDateFormat(returnDate));
        request.setNoOfAdults(totalAdults);
        request.setNoOfChild(totalChilds);

        // Perform validations
        if (request.getCity() == null|| request.getCity().length() <=0){
            Util.generateDialog(getActivity(), "Select Hotel", "Please select hotels",
                    R.color.yellow_color);
            return;
        }else {
            // The difference is computed on the converted request dates using the "MMM dd,yyyy"
            // pattern. Any negative result shows a dialog and stops the search.
            long diffsBetweenDates = Util.getDifferenceBetweenDates(request.getHotelCheckin(),
                    request.getHotelCheckout(), "MMM dd,yyyy");
            if(diffsBetweenDates < 0 ){
                Util.generateDialog(getActivity(), "Please select correct dates",
                        "Check in date is before check out date.",
                        R.color.yellow_color);
                return;
            }
        }

        // The request is stored in the shared CurrentHotelSearch singleton before navigation. The
        // list fragment is added only when a network connection is reported; otherwise the click
        // has no visible result.
        CurrentHotelSearch.getInstance().request = request;
        if(NetworkUtil.isNetworkConnected(mContext)) {
            replaceFragment(getActivity(), HotelListFragment.newInstance(request), HotelListFragment.TITLE);
        }
    }

    /**
     * Adds, rather than replaces, the new fragment into travel_container under the given tag, so
     * this fragment stays underneath it. addToBackStack lets Back remove the added fragment.
     */
    public static void replaceFragment(@NonNull FragmentActivity fragment, Fragment newFrag, String tag) {
        FragmentTransaction fragmentTransaction = fragment.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.add(R.id.travel_container, newFrag, tag);
        fragmentTransaction.commit();
    }

    /**
     * Departure and return date view
     */
    private void setDateView(){
        // DateUtils supplies both a value form and a display form for each default date: a
        // departure date and the next day for return. Display text is written only when it is not
        // blank, while the value fields are always set.
        departureDate = DateUtils.currentDateDeparture();
        String depDate = DateUtils.currentDateDepartureView();
        if(!StringUtils.isNullOrBlank(depDate)){
            departureDateEdtTxt.setText(depDate);
        }
        returnDate = DateUtils.nextDayReturn();
        String retDate = DateUtils.nextDayReturnView();
        if(!StringUtils.isNullOrBlank(retDate)) {
            returnDateEdtTxt.setText(retDate);
        }


    }

    @Override
    public void onDepartureDate(String departureDate, String departureDateView, int departureDatePosition) {
        this.departureDate = departureDate;
        this.departureDatePosition = departureDatePosition;
        departureDateEdtTxt.setText(departureDateView);
        String retDateView = DateUtils.getNextDay(departureDateView);
        returnDate = DateUtils.changeApiDateFormat(retDateView);
        if(!StringUtils.isNullOrBlank(retDateView)) {
            returnDateEdtTxt.setText(retDateView);
        }
        selectDateDifference();
    }


    @Override
    public void onReturnDate(String returnDate, String returnDateView, int returnDatePosition) {
        this.returnDate = returnDate;
        this.returnDatePosition = returnDatePosition;
        returnDateEdtTxt.setText(returnDateView);
        selectDateDifference();
    }


    /**
     * Parses both value strings with the "MM#dd#yyyy" pattern. Equal dates set an error on the
     * return field and make the result false. A departure after the return sets an error on the
     * departure field and returns false at once. Otherwise the errors are cleared. A parse failure
     * is caught, so it returns true with the error states left as they were.
     */
    private boolean selectDateDifference() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("MM#dd#yyyy");
            boolean isValid = true;
            try {
                Date departureDateFormat = format.parse(departureDate);
                Date returnDateFormat = format.parse(returnDate);
                if (returnDateFormat != null) {
                    if (departureDateFormat.equals(returnDateFormat)) {
                        Log.d("BOTH_DATES", "both dates are equal");
                        returnDateInput.setErrorEnabled(true);
                        returnDateInput.setError(getString(R.string.departure_and_return_date));
                        isValid = false;
                    } else {

                        returnDateInput.setErrorEnabled(false);
                    }
                    if (departureDateFormat.after(returnDateFormat)) {
                        Log.d("BOTH_DATES", "departure after return");
                        departureDateInput.setErrorEnabled(true);
                        departureDateInput.setError(getString(R.string.departure_date_error));
                        return false;
                    } else {
                        departureDateInput.setErrorEnabled(false);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return isValid;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    @Override
    public void onCancel() {
       /* no date selected */
        Log.d(TAG, "No Date Selected");
        // mContext is cast to Activity; it was taken from getActivity in onCreateView.
        Util.generateDialog((Activity) mContext,"Info","No Date Selected", R.color.grey_txt_color);
    }

    /**
     * Packs the picker's settings into extras for the calendar activity. IS_ROUND_TRIP is always
     * true, and both callers pass false for FOR_ALL_BOOKINGS. The dateFormat parameter carries the
     * current date value.
     */
    private void startFlightCalenderDialog(String departure, String dateFormat, int position, String title, boolean isMultiCity) {
        Intent intent = new Intent(mContext, FlightsCalenderDialogActivity.class);
        intent.putExtra("IS_ROUND_TRIP", true);
        intent.putExtra("FLIGHT_DATE_FOR", departure);
        intent.putExtra("DATE_FORMAT", dateFormat);
        intent.putExtra("DATE_POSITION", position);
        intent.putExtra("TITLE", title);
        intent.putExtra("FOR_ALL_BOOKINGS", isMultiCity);
        startActivity(intent);
    }

    /**
     * Nights Layout
     */

    private void setNightsValue() {
        // Fills the nights spinner from the hotel_nights string array and records each selection's
        // text.
        try {
            List<String> sourcesList = Arrays.asList(getResources().
                    getStringArray(R.array.hotel_nights));
            ArrayAdapter<String> sourcesadapter = new ArrayAdapter<>(mContext,
                    android.R.layout.simple_spinner_item, sourcesList);
            sourcesadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            nightsSpinner.setAdapter(sourcesadapter);

            nightsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // noOfNights holds the spinner's text as-is and is not added to the
                        // request in searchHotel.
                        noOfNights = nightsSpinner.getItemAtPosition(position).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * End of Nights layout
     */

    /**
     * Rooms Layout
     */

    private void setRoomsValue() {
        // Fills the rooms spinner from the hotel_rooms array. The selected text sets both which
        // room sections show and how many rooms searchHotel reads.
        try {
            List<String> sourcesList = Arrays.asList(getResources().
                    getStringArray(R.array.hotel_rooms));
            ArrayAdapter<String> sourcesadapter = new ArrayAdapter<>(mContext,
                    android.R.layout.simple_spinner_item, sourcesList);
            sourcesadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            roomsSpinner.setAdapter(sourcesadapter);

            roomsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Compared as strings, so only the entries "1", "2" and "3" change
                        // visibility; any other value still sets the loop count in searchHotel.
                        noOfRooms = roomsSpinner.getItemAtPosition(position).toString();
                        // One room hides both the headers and the detail layouts for rooms 2 and
                        // 3.
                        if(noOfRooms.equals("1")){
                            room2DropDown.setVisibility(View.GONE);
                            room3DropDown.setVisibility(View.GONE);
                            room2Layout.setVisibility(View.GONE);
                            room3Layout.setVisibility(View.GONE);
                        }
                        // Two rooms show the room 2 header with its details collapsed, and hide
                        // room 3 completely.
                        if(noOfRooms.equals("2")){
                            room2DropDown.setVisibility(View.VISIBLE);
                            room2Layout.setVisibility(View.GONE);
                            room3DropDown.setVisibility(View.GONE);
                            room3Layout.setVisibility(View.GONE);
                        }
                        // Three rooms show both headers and leave their detail layouts as they
                        // were.
                        if(noOfRooms.equals("3")){
                            room2DropDown.setVisibility(View.VISIBLE);
                            room3DropDown.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * End of Rooms layout
     */


    /**
     * Shows the loading animation with the given message.
     */

    private void showLoading(String message) {
        // Creates the loader once and later only updates its text. It is shown only when not
        // already showing, so repeated calls do not stack dialogs; any exception is logged.
        try {
            if(loadingAnimationUtils == null) {
                loadingAnimationUtils = new LoadingAnimationUtils(mContext, message);
            }else{
                loadingAnimationUtils.setText(message);
            }
            if (!loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the loader only while it is showing. Any exception, including one from a loader
     * that was never created, is logged.
     */
    private void hideLoading(){
        try{
            if(loadingAnimationUtils.isShowing()){
                loadingAnimationUtils.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
