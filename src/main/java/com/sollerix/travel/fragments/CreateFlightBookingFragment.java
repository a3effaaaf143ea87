/*
 * Builds a flight search form and turns it into a SearchRequest that opens FlightListFragment. The
 * form covers dates, trip type, origin and destination airports, preferred airline, cabin class
 * and adult, child and infant counts. When the view is created, it sets default dates and loads
 * airlines and airports. Each list is read from the Room database on a background thread, or
 * fetched with Retrofit and saved back when the table is empty. Airport labels feed two searchable
 * dialogs that set originCode and destinationCode through airportsHashMap, and airline labels feed
 * a searchable spinner that sets airlineCode through airlinesHashMap. Picked dates arrive through
 * the CalenderListener methods this fragment registers in onStart, and the CurrentSearch singleton
 * is cleared in onCreate and given the request when a search is made.
 */
package com.sollerix.travel.fragments;

import android.Manifest;
import android.app.Activity;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.sollerix.travel.R;
import com.sollerix.travel.activities.FlightsCalenderDialogActivity;
import com.sollerix.travel.activities.TravelContainerActivity;
import com.sollerix.travel.core.CalenderManager;
import com.sollerix.travel.customview.GenericTextWatcher;
import com.sollerix.travel.customview.spinner.OnSearchItemSelected;
import com.sollerix.travel.customview.spinner.SearchListItem;
import com.sollerix.travel.customview.spinner.SearchableDialog;
import com.sollerix.travel.entities.AirlinesEntity;
import com.sollerix.travel.entities.AirportsEntity;
import com.sollerix.travel.entities.AppDatabase;
import com.sollerix.travel.model.request.SearchRequest;
import com.sollerix.travel.model.response.Airlines;
import com.sollerix.travel.model.response.Airports;
import com.sollerix.travel.service.GeneralService;
import com.sollerix.travel.service.TravelServiceGenerator;
import com.sollerix.travel.utils.ArrayUtils;
import com.sollerix.travel.utils.DateUtils;
import com.sollerix.travel.utils.KeyPadUtils;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.NetworkUtil;
import com.sollerix.travel.utils.SearchableSpinner;
import com.sollerix.travel.utils.StringUtils;
import com.sollerix.travel.utils.Util;
import com.sollerix.travel.view.TravelViewContractor;
import com.sollerix.travel.wrapper.CurrentSearch;

import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One fragment acts as the calendar listener, the trip-type radio listener and the click handler
 * for every bound button, so onClick dispatches on the view id.
 */
public class CreateFlightBookingFragment extends Fragment
    implements TravelViewContractor.CalenderListener, RadioGroup.OnCheckedChangeListener,
    View.OnClickListener, View.OnFocusChangeListener {

  @BindView(R.id.textInput_departureDate)
  TextInputLayout departureDateInput;

  @BindView(R.id.editText_departureDate)
  EditText departureDateEdtTxt;

  @BindView(R.id.textInput_returnDate)
  TextInputLayout returnDateInput;

  @BindView(R.id.editText_returnDate)
  EditText returnDateEdtTxt;

  @BindView(R.id.radioGroup_roundTrip)
  RadioGroup tripRadioGroup;

  @BindView(R.id.spinner_preferredAirline)
  SearchableSpinner preferredAirlineSpinner;

  @BindView(R.id.countryTextInputEditText)
  TextInputEditText countryTextInputEditText;

  @BindView(R.id.toTextInputEditText)
  TextInputEditText toTextInputEditText;

  @BindView(R.id.spinner_cabin)
  Spinner cabinClassSpinner;

  @BindView(R.id.button_searchFlights)
  Button searchFlightsBtn;

  @BindView(R.id.fl_departure)
  FrameLayout departureFrameLayout;

  @BindView(R.id.fl_return)
  FrameLayout returnFrameLayout;

  @BindView(R.id.imageView_adultPlus)
  ImageView adultPlusImgView;

  @BindView(R.id.imageView_adultMinus)
  ImageView adultMinusImgView;

  @BindView(R.id.imageView_childPlus)
  ImageView childPlusImgView;

  @BindView(R.id.imageView_childMinus)
  ImageView childMinusImgView;

  @BindView(R.id.imageView_infantPlus)
  ImageView infantPlusImgView;

  @BindView(R.id.imageView_infantMinus)
  ImageView infantMinusImgView;

  @BindView(R.id.textView_adultCounter)
  TextView adultCounterTxtView;

  @BindView(R.id.textView_childCounter)
  TextView childCounterTxtView;

  @BindView(R.id.textView_infantCounter)
  TextView infantCounterTxtView;

  /**
   * Adapter over the cabin-class string array; it is rebuilt each time setPreferredClass runs from
   * onStart.
   */
  private ArrayAdapter<String> cabinClassAdapter;
  /**
   * Both dialogs are created in populateAirports, so they stay null until the airport list has
   * loaded.
   */
  SearchableDialog fromSearchDialog;
  SearchableDialog toSearchDialog;
  private ArrayAdapter<String> airLinesAdapter;
  /**
   * One loading dialog is created lazily and reused for every message this fragment shows.
   */
  private LoadingAnimationUtils loadingAnimationUtils;
  private FusedLocationProviderClient fusedLocationClient;

  /**
   * Filled by populateAirports and shared by both search dialogs; nothing in this class clears it.
   */
  List<SearchListItem> searchListItems = new ArrayList<>();

  private TravelContainerActivity travelContainerActivity;
  /**
   * Request-format date strings from the calendar or DateUtils; the EditTexts hold a separate
   * display text.
   */
  private String departureDate;
  private String returnDate;
  /**
   * Airport codes taken from the dialog labels or the location lookup; searchFlight requires both
   * to be non-empty.
   */
  private String originCode;
  private String departureCity;
  private String destinationCode;
  private String arrivalCity;
  /**
   * Stays null until an airline is picked; searchFlight then sends "All".
   */
  private String airlineCode;
  private String cabinClassName;
  private String selectedAirline;

  private List<Airlines> preferredAirlines;
  /**
   * Keyed by airline name, so the spinner's text label can be mapped back to a code.
   */
  private HashMap<String, Airlines> airlinesHashMap;
  /**
   * Keyed by airport code, which is parsed out of the "City(CODE)" dialog labels.
   */
  private HashMap<String, Airports> airportsHashMap;
  /**
   * These positions are sent to the calendar activity as DATE_POSITION, so the initial values are
   * what it receives before any pick.
   */
  private int departureDatePosition = -1;
  private int returnDatePosition = -2;
  /**
   * Changed only by setDepartureReturnLayout; it decides whether the return date is validated and
   * sent.
   */
  private boolean isRoundTrip = true;
  private Context mContext;
  /**
   * Cap on adults plus children combined; infants are not counted against it.
   */
  private final int totalPassengerCount = 9;
  /**
   * At least one adult is always kept, and infants are limited to the number of adults.
   */
  private int adultCounter = 1;
  private int childrenCounter = 0;
  private int infantCounter = 0;

  /**
   * Built in onCreateView and queried only from executor threads, because Room rejects main-thread
   * queries by default.
   */
  AppDatabase db;

  public CreateFlightBookingFragment() {
    // Required empty public constructor
  }

  /**
   * Factory method to create a new instance of this fragment.
   *
   * @return A new instance of fragment CreateFlightBookingFragment.
   */
  public static CreateFlightBookingFragment newInstance() {
    // An empty arguments bundle; this fragment reads no arguments.
    Bundle args = new Bundle();

    CreateFlightBookingFragment fragment = new CreateFlightBookingFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must be a TravelContainerActivity, or this cast throws ClassCastException.
    travelContainerActivity = (TravelContainerActivity) context;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Clears any state left by an earlier search before this form builds a new one.
    flushCurrentSearch();
    // Uses the activity stored in onAttach, which always runs before onCreate.
    fusedLocationClient = LocationServices.getFusedLocationProviderClient(travelContainerActivity);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_create_flight_booking, container, false);
    getActivity().setTitle("New Booking");

    // Binding must come before setDateView, which writes into the bound date fields.
    ButterKnife.bind(this, view);
    mContext = getActivity();
    // Room does not open the database until the first DAO call, which happens on the executors
    // below.
    db = Room.databaseBuilder(mContext, AppDatabase.class, "waafitravels").build();
    airlinesHashMap = new HashMap<>();
    airportsHashMap = new HashMap<>();

    setDateView();

    // The two loaders below call showLoading again, and that only changes the text of the same
    // dialog.
    showLoading("Fetching airports, Please wait...");

    if (preferredAirlines == null) {
      getPreferredAirlinesList();
    }
    getAirports();
    return view;
  }

  private final ArrayList<String> mStrings = new ArrayList<>();

  /**
   * Fills the origin field with an IATA code looked up from the device's last known location. It
   * returns at once if neither fine nor coarse location permission is granted, and it never asks
   * for permission. A null last location or a failed lookup leaves originCode unchanged.
   */
  void setDefaultAirport() {
    if (ActivityCompat.checkSelfPermission(travelContainerActivity,
        Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED
        && ActivityCompat.checkSelfPermission(travelContainerActivity,
        Manifest.permission.ACCESS_COARSE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      return;
    }
    fusedLocationClient.getLastLocation().addOnSuccessListener(travelContainerActivity, new OnSuccessListener<Location>() {
      @Override public void onSuccess(Location location) {
        if (location != null) {
          double lon = location.getLongitude();
          // Latitude and longitude become path segments of the lookup address.
          String postURL = "https://iatageo.com/getCode/" + location.getLatitude() + "/" + lon;
          Call<Map<String, Object>> iataCodeCall =
              TravelServiceGenerator.createService(GeneralService.class).getIataCityCode(postURL);

          iataCodeCall.enqueue(new Callback<Map<String, Object>>() {
            @Override public void onResponse(Call<Map<String, Object>> call,
                Response<Map<String, Object>> response) {
              // An unsuccessful response is ignored, and the user can still pick the origin from
              // the dialog.
              if (response.isSuccessful()) {
                originCode = String.valueOf(response.body().get("IATA"));
                countryTextInputEditText.setText(originCode);
              }
            }

            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
            }
          });
        }
      }

    });
  }

  /**
   * Rebinds listeners and registers with CalenderManager each time the fragment starts, so the
   * date callbacks work only after this has run.
   */
  @Override
  public void onStart() {
    super.onStart();
    CalenderManager calenderManager = CalenderManager.getInstance();
    calenderManager.registerCalenderListener(this);
    departureDateEdtTxt.setOnClickListener(this);
    returnDateEdtTxt.setOnClickListener(this);
    departureDateEdtTxt.addTextChangedListener(new GenericTextWatcher(departureDateInput));
    returnDateEdtTxt.addTextChangedListener(new GenericTextWatcher(returnDateInput));
    tripRadioGroup.setOnCheckedChangeListener(this);
    adultMinusImgView.setOnClickListener(this);
    adultPlusImgView.setOnClickListener(this);
    childMinusImgView.setOnClickListener(this);
    childPlusImgView.setOnClickListener(this);
    infantMinusImgView.setOnClickListener(this);
    infantPlusImgView.setOnClickListener(this);
    searchFlightsBtn.setOnClickListener(this);
    // Reapplies the layout for the stored trip type: one-way gives the departure frame weight 6
    // and hides the return frame, while round trip uses weight 3 and shows it.
    if (!isRoundTrip) {
      setDepartureReturnLayout(6f, View.GONE, false);
    } else {
      setDepartureReturnLayout(3f, View.VISIBLE, true);
    }
    setPreferredClass();
  }

  private static final String TAG = "CreateFlightBookingFragment";

  /**
   * Opens the calendar activity with the current trip state in extras. It uses startActivity, so
   * no result comes back through it; the picked date arrives later through onDepartureDate or
   * onReturnDate. The dateFormat parameter receives the currently stored date string for that leg.
   */
  private void startFlightCalenderDialog(
      String flightDateFor,
      String dateFormat,
      int datePosition,
      String title,
      boolean forAllBookings
  ) {
    Intent intent = new Intent(mContext, FlightsCalenderDialogActivity.class);
    intent.putExtra("IS_ROUND_TRIP", isRoundTrip);
    intent.putExtra("FLIGHT_DATE_FOR", flightDateFor);
    intent.putExtra("DATE_FORMAT", dateFormat);
    intent.putExtra("DATE_POSITION", datePosition);
    intent.putExtra("TITLE", title);
    intent.putExtra("FOR_ALL_BOOKINGS", forAllBookings);
    startActivity(intent);
  }

  /**
   * Stores the request-format date and its position, and shows the readable text; for round trips
   * it re-runs the order check so errors update at once.
   */
  @Override
  public void onDepartureDate(String departureDate, String dateText, int departureDatePosition) {
    this.departureDate = departureDate;
    this.departureDatePosition = departureDatePosition;
    departureDateEdtTxt.setText(dateText);
    if (isRoundTrip) {
      selectDateDifference();
    }
  }

  @Override
  public void onReturnDate(String returnDate, String dateText, int returnDatePosition) {
    this.returnDate = returnDate;
    this.returnDatePosition = returnDatePosition;
    returnDateEdtTxt.setText(dateText);
    if (isRoundTrip) {
      selectDateDifference();
    }
  }

  /**
   * mContext is the activity set in onCreateView, so the cast holds while the fragment is
   * attached.
   */
  @Override public void onCancel() {
    Log.d(TAG, "No Date Selected");

    Util.generateDialog((Activity) mContext, "Info", "No Date Selected", R.color.grey_txt_color);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.editText_departureDate:
        try {
          startFlightCalenderDialog(
              "DEPARTURE", departureDate, departureDatePosition, "Departure Date", false);
        } catch (NullPointerException npe) {
          npe.printStackTrace();
        }
        break;
      case R.id.editText_returnDate:
        try {
          startFlightCalenderDialog("RETURN", returnDate, returnDatePosition, "Return Date", false);
        } catch (NullPointerException npe) {
          npe.printStackTrace();
        }
        break;
      case R.id.button_searchFlights:
        searchFlight();
        break;

      // Each adult removed also removes an infant when they are equal, which keeps infants at or
      // below adults. With 3 adults and 3 infants, one press leaves 2 and 2. At 1 adult, nothing
      // changes.
      case R.id.imageView_adultMinus:
        if (adultCounter < 1) {
          adultCounter = 1;
          adultCounterTxtView.setText(String.valueOf(adultCounter));
          return;
        }
        if (adultCounter > 1) {
          if (adultCounter == infantCounter) {
            infantCounter--;
            infantCounterTxtView.setText(String.valueOf(infantCounter));
          }
          adultCounter--;
          adultPlusImgView.setEnabled(true);
          childPlusImgView.setEnabled(true);
          adultCounterTxtView.setText(String.valueOf(adultCounter));
          infantPlusImgView.setEnabled(true);
          return;
        }
        break;
      // Adds an adult only while adults alone and adults plus children are both below 9. With 5
      // adults and 4 children the sum is 9, so the alert shows, the plus button is disabled and
      // the count stays 5. With 4 adults and 2 children the count becomes 5.
      case R.id.imageView_adultPlus:
        //check if 9 passengers has been reached do not increment counter
        if (adultCounter == totalPassengerCount) {
          adultPlusImgView.setEnabled(false);
          childPlusImgView.setEnabled(false);
          Util.generateDialog(getActivity(), "Alert", "Only nine passengers can be booked",
              R.color.yellow_color);
        } else {
          adultPlusImgView.setEnabled(true);
          childPlusImgView.setEnabled(true);
          childMinusImgView.setEnabled(true);
        }
        //enable and disable based on Adults and children combined count
        if ((adultCounter + childrenCounter) == totalPassengerCount) {

          Util.generateDialog(getActivity(), "Alert", "Only nine passengers can be booked",
              R.color.yellow_color);
          adultPlusImgView.setEnabled(false);
        } else {
          adultPlusImgView.setEnabled(true);
          childPlusImgView.setEnabled(true);
        }
        //increment only while fewer than 9 passengers are booked, enabling Infant plus as well
        if (adultCounter == totalPassengerCount
            || (adultCounter + childrenCounter) == totalPassengerCount) {
        } else {
          adultCounter = adultCounter + 1;
          infantPlusImgView.setEnabled(true);
        }
        adultCounterTxtView.setText(String.valueOf(adultCounter));
        break;
      // At zero children the press does nothing; otherwise it removes one child and re-enables
      // adult plus, since the combined total has dropped.
      case R.id.imageView_childMinus:
        if (childrenCounter < 0) {
          childrenCounter = 0;
          childCounterTxtView.setText(String.valueOf(childrenCounter));
          return;
        }
        if (childrenCounter > 0) {
          childrenCounter = childrenCounter - 1;
          childCounterTxtView.setText(String.valueOf(childrenCounter));
          adultPlusImgView.setEnabled(true);
          return;
        }
        break;
      // Adds a child only while children are below 8 and adults plus children are below 9. With 1
      // adult and 7 children the count becomes 8. The next press finds the sum is 9, shows the
      // alert and keeps 8.
      case R.id.imageView_childPlus:

        //check if 9 passengers has been reached do not increment counter
        if ((adultCounter + childrenCounter) == totalPassengerCount) {
          Util.generateDialog(getActivity(), "Alert", "Only nine passengers can be booked",
              R.color.yellow_color);
          adultPlusImgView.setEnabled(false);
          childPlusImgView.setEnabled(false);
        } else {
          adultPlusImgView.setEnabled(true);
          childPlusImgView.setEnabled(true);
        }

        //disable if the counter has reached 9 passengers
        if (childrenCounter == 8) {
          childPlusImgView.setEnabled(false);
        }
        if (childrenCounter == 8 || (adultCounter + childrenCounter) == totalPassengerCount) {
        } else {
          childrenCounter = childrenCounter + 1;
        }
        childCounterTxtView.setText(String.valueOf(childrenCounter));
        break;
      // Limits infants to one per adult. The enable check runs before the increment, so the button
      // is disabled on the press after the limit is reached. With 2 adults and 1 infant, a press
      // makes 2 infants. The next press disables the button and adds nothing.
      case R.id.imageView_infantPlus:
        if (infantCounter >= adultCounter) {
          infantPlusImgView.setEnabled(false);
        } else {
          infantPlusImgView.setEnabled(true);
        }
        if (infantCounter != adultCounter) {
          infantCounter += 1;
        }
        infantCounterTxtView.setText(String.valueOf(infantCounter));
        break;
      // Never goes below zero; each removal re-enables infant plus because there is room under the
      // adult count again.
      case R.id.imageView_infantMinus:
        if (infantCounter < 0) {
          infantCounter = 0;
          infantCounterTxtView.setText(String.valueOf(infantCounter));
          return;
        }
        if (infantCounter > 0) {
          infantCounter -= 1;
          infantPlusImgView.setEnabled(true);
          infantCounterTxtView.setText(String.valueOf(infantCounter));
          return;
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
  }

  /**
   * Stops if the round-trip date check fails. Otherwise it builds the request with the counts as
   * strings and a return date only for round trips. The request is stored in CurrentSearch before
   * the airport check, so it is saved even when the form is rejected. When both codes are set but
   * the device is offline, the method ends with no navigation and no message.
   */
  private void searchFlight() {
    if (!selectDateDifference()) {
      return;
    }
    SearchRequest request = new SearchRequest();
    if (isRoundTrip) {
      request.setTripType("round");
      request.setReturnDate(returnDate);
    } else {
      request.setTripType("oneway");
    }
    request.setAdult(adultCounter + "");
    request.setChild(childrenCounter + "");
    request.setInfant(infantCounter + "");
    request.setDepartureDate(departureDate);
    request.setFrom(originCode);
    request.setTo(destinationCode);
    // An empty or blank airline code is sent as "All", matching the sentinel entry in
    // getAirlinesNameList.
    if (airlineCode == null || airlineCode.trim().length() == 0) {
      airlineCode = "All";
    }
    request.setPreferredAirlines(airlineCode);
    request.setCabin(cabinClassName);
    CurrentSearch currentSearch = CurrentSearch.getInstance();
    currentSearch.request = request;
    // "".equalsIgnoreCase(null) is false, so a null code passes the first test and is caught by
    // the null test that follows.
    if (!"".equalsIgnoreCase(originCode)
        && originCode != null
        && !"".equalsIgnoreCase(destinationCode)
        && destinationCode != null) {
      if (NetworkUtil.isNetworkConnected(mContext)) {
        replaceFragment(FlightListFragment.newInstance(request), FlightListFragment.TITLE);
      }
    } else {
      Util.generateDialog(getActivity(), "Info", "Please provide Source,Destination",
          R.color.red_color);
    }
  }

  /**
   * Switching to one-way clears any departure error left by the round-trip order check.
   */
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.radioButton_oneWay:
        departureDateInput.setErrorEnabled(false);
        setDepartureReturnLayout(6f, View.GONE, false);
        break;
      case R.id.radioButton_roundTrip:
        setDepartureReturnLayout(3f, View.VISIBLE, true);
        break;
      default:
        break;
    }
  }

  /**
   * DateUtils supplies two forms of each date: the request form goes into the fields and the
   * display form into the EditTexts. A blank display form leaves the field text unchanged.
   */
  private void setDateView() {
    departureDate = DateUtils.currentDateDeparture();
    String currentDateDeparture = DateUtils.currentDateDepartureView();
    if (!StringUtils.isNullOrBlank(currentDateDeparture)) {
      departureDateEdtTxt.setText(currentDateDeparture);
    }
    returnDate = DateUtils.nextDayReturn();
    String nextDateReturn = DateUtils.nextDayReturnView();
    if (!StringUtils.isNullOrBlank(nextDateReturn)) {
      returnDateEdtTxt.setText(nextDateReturn);
    }
  }

  /**
   * The cast requires the departure frame to sit in a LinearLayout. Changing the weight on the
   * existing params does not trigger layout by itself, hence requestLayout. This is the only place
   * isRoundTrip is set.
   */
  private void setDepartureReturnLayout(float weight, int visibility, boolean roundTrip) {
    ((LinearLayout.LayoutParams) departureFrameLayout.getLayoutParams()).weight = weight;
    departureFrameLayout.requestLayout();
    returnFrameLayout.setVisibility(visibility);
    isRoundTrip = roundTrip;
  }

  /**
   * Returns false when a round trip has equal dates, with an error on the return field, or when
   * departure is after return, with an error on the departure field. One-way trips return true
   * without parsing. The stored dates must match the pattern below. A parse failure is caught and
   * leaves the result true, so the search goes ahead.
   */
  private boolean selectDateDifference() {
    boolean flag = true;
    try {
      Date dateDeparture;
      Date dateReturn;
      SimpleDateFormat format = new SimpleDateFormat("MM#dd#yyyy");
      if (isRoundTrip) {
        try {
          dateDeparture = format.parse(departureDate);
          dateReturn = format.parse(returnDate);
          if (dateReturn == null) return flag;
          if (dateDeparture.equals(dateReturn)) {
            Log.d("BOTH_DATES", "both dates are equal");
            returnDateInput.setErrorEnabled(true);
            returnDateInput.setError(getString(R.string.departure_and_return_date));
            flag = false;
          } else {
            returnDateInput.setErrorEnabled(false);
            flag = true;
          }
          // Checked after the equality test so a later departure returns false at once, even
          // though the equality branch has already cleared the return error.
          if (dateDeparture.after(dateReturn)) {
            Log.d("BOTH_DATES", "departure after return");
            departureDateInput.setErrorEnabled(true);
            departureDateInput.setError(getString(R.string.departure_date_error));
            return false;
          } else {
            departureDateInput.setErrorEnabled(false);
          }
        } catch (Exception exception) {
          exception.printStackTrace();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return flag;
  }

  /**
   * Fills the cabin spinner from the string array resource, and maps the "No Preference" choice to
   * an empty cabinClassName. Until a selection event fires, cabinClassName stays null.
   */
  private void setPreferredClass() {
    try {
      List<String> cabinList =
          Arrays.asList(getResources().getStringArray(R.array.preferred_airlines));
      cabinClassAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item,
              cabinList);
      cabinClassAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      cabinClassSpinner.setAdapter(cabinClassAdapter);
      cabinClassSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          String cabinClassSelected = cabinClassSpinner.getSelectedItem().toString();
          if (!cabinClassSelected.equals("No Preference")) {
            cabinClassName = cabinClassSelected;
          } else {
            cabinClassName = "";
          }
        }

        @Override public void onNothingSelected(AdapterView<?> parent) {

        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Cache-first loading of airlines. A background thread reads the table; when it has rows, the
   * spinner is filled on the UI thread and the method returns. Otherwise the list is fetched with
   * Retrofit, whose callbacks run on the main thread on Android. A successful response is shown
   * and then saved, so later loads come from the database.
   */
  private void getPreferredAirlinesList() {
    showLoading("Getting Airlines, Please wait...");

    Executors.newSingleThreadExecutor().execute(new Runnable() {
      @Override
      public void run() {
        final List<AirlinesEntity> airlinesEntityList = db.airlinesDAO().getAll();
        if (airlinesEntityList != null && airlinesEntityList.size() > 0) {
          getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
              loadAirlinesFromDatabase(airlinesEntityList);
            }
          });
          return;
        }

        Call<List<Airlines>> airLineCall =
            TravelServiceGenerator.createService(GeneralService.class).getAllAirlines(Util.getHeader());

        airLineCall.enqueue(new Callback<List<Airlines>>() {
          @Override public void onResponse(Call<List<Airlines>> call, Response<List<Airlines>> response) {
            if (response.isSuccessful()) {
              preferredAirLines(response.body());
              saveAirlinesToDatabase(response.body());
            }
          }

          // A network failure dismisses the loading dialog and shows an error; an unsuccessful
          // response falls through with no message.
          @Override public void onFailure(Call<List<Airlines>> call, Throwable t) {
            hideLoading();

            Util.generateDialog(getActivity(), "Ops!", "Unable to Airline. Please go back",
                R.color.blue_sky_light_color);
          }
        });
      }
    });
  }

  /**
   * Inserts one row per airline on a fresh single-thread executor, off the main thread as Room
   * requires.
   */
  private void saveAirlinesToDatabase(final List<Airlines> airlinesList) {
    Executors.newSingleThreadExecutor().execute(new Runnable() {
      @Override public void run() {
        for (Airlines singleAirline : airlinesList) {
          AirlinesEntity airlinesEntity = new AirlinesEntity();
          airlinesEntity.airlineCode = singleAirline.getAirlineCode();
          airlinesEntity.airlineName = singleAirline.getAirlineName();
          db.airlinesDAO().insert(airlinesEntity);
        }
      }
    });
  }

  /**
   * Converts rows back to Airlines so cached and network data take the same path into
   * preferredAirLines.
   */
  private void loadAirlinesFromDatabase(List<AirlinesEntity> airlinesEntityList) {
    List<Airlines> airlinesList = new ArrayList<>();
    for (AirlinesEntity singleAirline : airlinesEntityList) {
      Airlines airlines = new Airlines();
      airlines.setAirlineCode(singleAirline.airlineCode);
      airlines.setAirlineName(singleAirline.airlineName);
      airlinesList.add(airlines);
    }
    preferredAirLines(airlinesList);
  }

  /**
   * Uses the same cache-first pattern as the airline loader. Both a failed call and an
   * unsuccessful response dismiss the loading dialog and show an error. After the dialogs are
   * populated, the default origin is looked up from location.
   */
  private void getAirports() {

    showLoading("Getting Airports, Please wait...");

    Executors.newSingleThreadExecutor().execute(new Runnable() {
      @Override
      public void run() {
        final List<AirportsEntity> airportsEntityList = db.airportsDAO().getAll();
        if (airportsEntityList != null && airportsEntityList.size() > 0) {
          getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
              loadAirportsFromDatabase(airportsEntityList);
            }
          });
          return;
        }

        Call<List<Airports>> airportsCall =
            TravelServiceGenerator.createService(GeneralService.class).getAllAirports(Util.getHeader());
        airportsCall.enqueue(new Callback<List<Airports>>() {
          @Override
          public void onResponse(Call<List<Airports>> call, Response<List<Airports>> response) {
            if (response.isSuccessful()) {
              ArrayList<String> airports = getAirportsNameList(response.body());
              //create SearchDialogObjects so that we dont recreate anymore
              populateAirports(airports);

              setDefaultAirport();

              // Saving runs after the dialogs are built, so the list appears without waiting for
              // the database writes.
              saveAirportsToDatabase(response.body());
            } else {
              hideLoading();
              Util.generateDialog(getActivity(), "Ops!", "Unable to get Airports. Please go back",
                  R.color.blue_sky_light_color);
            }
          }

          @Override
          public void onFailure(Call<List<Airports>> call, Throwable t) {
            hideLoading();
            Util.generateDialog(getActivity(), "Ops!", "Unable to get Airports. Please go back",
                R.color.blue_sky_light_color);
          }
        });
      }
    });
  }

  /**
   * Copies each field that loadAirportsFromDatabase reads back, so a cached airport matches the
   * one fetched from the network.
   */
  private void saveAirportsToDatabase(final List<Airports> airportsList) {
    Executors.newSingleThreadExecutor().execute(new Runnable() {
      @Override
      public void run() {
        for (Airports singleAirports : airportsList) {
          AirportsEntity airportsEntity = new AirportsEntity();
          airportsEntity.airportCity = singleAirports.getAirportCity();
          airportsEntity.airportCode = singleAirports.getAirportCode();
          airportsEntity.airportId = singleAirports.getAirportId();
          airportsEntity.airportName = singleAirports.getAirportName();
          airportsEntity.cityCode = singleAirports.getCityCode();
          airportsEntity.continent = singleAirports.getContinent();
          airportsEntity.country = singleAirports.getCountry();
          airportsEntity.countryCode = singleAirports.getCountryCode();

          db.airportsDAO().insert(airportsEntity);
        }
      }
    });
  }

  private void loadAirportsFromDatabase(List<AirportsEntity> airportsEntityList) {
    List<Airports> airportList = new ArrayList<>();
    for (AirportsEntity singleAirport : airportsEntityList) {
      Airports airports = new Airports();
      airports.setAirportCity(singleAirport.airportCity);
      airports.setAirportCode(singleAirport.airportCode);
      airports.setAirportId(singleAirport.airportId);
      airports.setAirportName(singleAirport.airportName);
      airports.setCityCode(singleAirport.cityCode);
      airports.setContinent(singleAirport.continent);
      airports.setCountry(singleAirport.country);
      airports.setCountryCode(singleAirport.countryCode);
      airportList.add(airports);
    }

    ArrayList<String> airports = getAirportsNameList(airportList);
    //create SearchDialogObjects so that we dont recreate anymore
    populateAirports(airports);
    setDefaultAirport();
  }

  /**
   * Sorts the "City(CODE)" labels with the locale Collator, then numbers the kept items in order
   * from 0. A label starting with "(" comes from an empty city, for example "(XYZ)", and is left
   * out.
   */
  private void populateAirports(ArrayList<String> airports) {
    //SORT AIRPORTS
    Collections.sort(airports, Collator.getInstance());
    int itemIndex = 0;
    for (String airport : airports) {
      if (!airport.startsWith("(")) {
        SearchListItem searchItem = new SearchListItem(itemIndex, airport);
        searchListItems.add(searchItem);
        itemIndex++;
      }
    }

    fromSearchDialog = new SearchableDialog(getActivity(), searchListItems, "Select Departure");
    toSearchDialog = new SearchableDialog(getActivity(), searchListItems, "Select Arrival");
    try {
      hideLoading();
      fromSearchDialog.setOnItemSelected(new OnSearchItemSelected() {
        @Override
        public void onClick(int position, SearchListItem searchListItem) {
          // A label such as "City(ABC)" splits on "(" into "City" and "ABC)". Removing ")" gives
          // "ABC", which is the key into airportsHashMap. A title of 3 characters or fewer leaves
          // originCode as it was.
          if (searchListItem.getTitle().length() > 3) {
            String code = searchListItem.getTitle().split("\\(")[1];
            if (code.contains(")")) {
              code = code.replace(")", "");
            }
            Airports airports = airportsHashMap.get(code);
            originCode = code;
            departureCity = airports.getAirportCity();
          }
          countryTextInputEditText.setText(originCode);

          Log.d("CUSTOM_SEARCH", searchListItem.getTitle());
        }
      });

      toSearchDialog.setOnItemSelected(new OnSearchItemSelected() {
        @Override
        public void onClick(int position, SearchListItem searchListItem) {
          // Same parsing as the origin dialog, writing destinationCode and arrivalCity instead.
          if (searchListItem.getTitle().length() > 3) {
            String code = searchListItem.getTitle().split("\\(")[1];
            if (code.contains(")")) {
              code = code.replace(")", "");
            }
            Airports airports = airportsHashMap.get(code);
            destinationCode = code;
            arrivalCity = airports.getAirportCity();
          }
          toTextInputEditText.setText(destinationCode);

          Log.d("CUSTOM_SEARCH", searchListItem.getTitle());
        }
      });
      // Resets the field to the stored code before opening the dialog, so text typed into it is
      // not kept.
      countryTextInputEditText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          countryTextInputEditText.setText(originCode);
          fromSearchDialog.show();
        }
      });
      toTextInputEditText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          toTextInputEditText.setText(destinationCode);
          toSearchDialog.show();
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows airline names with "All" first and as the initial text. On a pick, the part of the label
   * before any "(" is looked up in airlinesHashMap. Plain names have no "(", so the whole name is
   * the key. Picking "All" gives the code "All".
   */
  private void preferredAirLines(List<Airlines> airlinesList) {
    ArrayList<String> airlines = ArrayUtils.returnArrayList(getAirlinesNameList(airlinesList));

    try {
      preferredAirlineSpinner.setOnEditorActionListener(new DoneOnEditorActionListener());
      preferredAirlineSpinner.setText(airlines.get(0));
      preferredAirlineSpinner.setData(airlines);
      preferredAirlineSpinner.setSelectionListener(new SearchableSpinner.OnSelectionListener() {
        @Override
        public void onSelect(int position, int id, String title) {
          preferredAirlineSpinner.setDefaultText(title);
          preferredAirlineSpinner.setText("");
          String preferredAirlineName = title.split("\\(")[0];
          Airlines airlines = airlinesHashMap.get(preferredAirlineName);
          airlineCode = airlines.getAirlineCode();
          KeyPadUtils.hideSoftKeyboard(getActivity());
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The first entry is the "All" sentinel, mapped to an Airlines object whose code is "All".
   * Airlines with the same name share one map key, and the later one wins.
   */
  private List<String> getAirlinesNameList(List<Airlines> airlinesList) {
    List<String> airlineNamesList = new ArrayList<>();
    airlineNamesList.add("All");
    Airlines all = new Airlines();
    all.setAirlineCode("All");
    all.setAirlineName("All");
    airlinesHashMap.put("All", all);
    for (Airlines airlines : airlinesList) {
      airlineNamesList.add(airlines.getAirlineName());
      //the label is the key and the airline object the value
      airlinesHashMap.put(airlines.getAirlineName(), airlines);
    }
    return airlineNamesList;
  }

  /**
   * Builds "City(CODE)" labels and indexes each airport by code; a repeated code keeps the later
   * airport. It also dismisses the loading dialog as a side effect.
   */
  private ArrayList<String> getAirportsNameList(List<Airports> airportsList) {
    ArrayList<String> airportNamesList = new ArrayList<>();
    for (Airports airports : airportsList) {
      airportNamesList.add(airports.getAirportCity() + '(' + airports.getAirportCode() + ')');

      airportsHashMap.put(airports.getAirportCode(), airports);
    }
    hideLoading();
    return airportNamesList;
  }

  /**
   * Reuses one dialog, updating its text if it already exists, and shows it only if it is not
   * already showing. Any exception is caught and printed.
   */
  private void showLoading(String message) {
    try {
      if (loadingAnimationUtils == null) {
        loadingAnimationUtils = new LoadingAnimationUtils(mContext, message);
      } else {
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
   * If the dialog was never created, the null access is caught here, so calling this early is
   * harmless.
   */
  private void hideLoading() {
    try {
      if (loadingAnimationUtils.isShowing()) {
        loadingAnimationUtils.dismiss();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Uses add rather than replace, so this fragment stays in the container under the new one. The
   * back-stack entry lets Back return to it.
   */
  private void replaceFragment(Fragment fragment, String tag) {
    FragmentTransaction transaction =
        getActivity().getSupportFragmentManager().beginTransaction();
    transaction.addToBackStack(tag);
    transaction.add(R.id.travel_container, fragment, tag);
    transaction.commit();
  }

  /**
   * Hides the keyboard and consumes the event on the Done action. Other actions return false, so
   * the view's default handling runs.
   */
  class DoneOnEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        InputMethodManager in =
            (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(textView.getWindowToken(), 0);
        return true;
      }
      return false;
    }
  }

  /**
   * Resets to null the request, ids, passenger lists, billing and flight details and other
   * per-search fields that this fragment knows in the CurrentSearch singleton.
   */
  private void flushCurrentSearch() {
    CurrentSearch currentSearch = CurrentSearch.getInstance();
    currentSearch.request = null;
    currentSearch.searchId = null;

    currentSearch.countries = null;
    currentSearch.passengersList = null;
    currentSearch.childrenList = null;
    currentSearch.infantsList = null;
    currentSearch.billingInfo = null;

    currentSearch.flightId = null;
    currentSearch.srcAndDepDate = null;
    currentSearch.destiAndArrivalDate = null;
    currentSearch.sessionId = null;
    currentSearch.totalPriceWithCurrency = null;

    currentSearch.countryPhoneCodes = null;
  }
}
