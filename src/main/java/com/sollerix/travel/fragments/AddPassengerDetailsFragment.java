/*
 * Builds one row per adult, child and infant booked in the search request and collects each row's
 * details through a non-cancelable dialog. Once every row is filled, it hands the lists to the
 * CurrentSearch singleton and opens the billing screen. A row click arrives in onAddAdultDetails,
 * onAddChildDetails or onAddInfantDetails, which remember the row in currentView. The saved
 * details then come back through onAdultInfo, onChildInfo or onInfantInfo, which store them in a
 * map keyed by that row and update the matching counter. onClick checks each counter against the
 * requested count before flattening the maps into lists, and onStart fetches a country list behind
 * a loading overlay.
 */
package com.sollerix.travel.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollerix.travel.R;
import com.sollerix.travel.core.PassengerInfoManager;
import com.sollerix.travel.core.TravelEnumTypes;
import com.sollerix.travel.customview.AddAdultView;
import com.sollerix.travel.customview.AddChildView;
import com.sollerix.travel.customview.AddInfantView;
import com.sollerix.travel.model.request.ChildrenDetails;
import com.sollerix.travel.model.request.InfantDetails;
import com.sollerix.travel.model.request.PassengerDetails;
import com.sollerix.travel.model.request.SearchRequest;
import com.sollerix.travel.model.response.CountryWithPhoneCodeResponse;
import com.sollerix.travel.preferences.SharedPreferencesWaafi;
import com.sollerix.travel.service.GeneralService;
import com.sollerix.travel.service.TravelServiceGenerator;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.Util;
import com.sollerix.travel.view.TravelViewContractor;
import com.sollerix.travel.wrapper.CurrentSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * this is used to validate and store the passenger details locally.
 */
public class AddPassengerDetailsFragment extends Fragment implements
    TravelViewContractor.ViewCountriesCities,
    View.OnClickListener, AddAdultView.AddAdultListener,AddInfantView.AddInfantListener, AddChildView.AddChildListener, TravelViewContractor.PassengerInformationListener {

  /**
   * Container for the adult rows; addPassengerViews appends one AddAdultView per requested adult.
   */
  @BindView(R.id.ll_addAdult)
  LinearLayout addAdultLL;

  @BindView(R.id.ll_addChild)
  LinearLayout addChildLL;

  @BindView(R.id.ll_addInfant)
  LinearLayout addInfantLL;

  /**
   * Shows saved over requested adults, such as 0/2 Adults, and is rewritten by onAdultInfo.
   */
  @BindView(R.id.textView_adultCounter)
  TextView adultCounterTxtView;

  @BindView(R.id.textView_childCounter)
  TextView childCounterTxtView;

  @BindView(R.id.textView_infantCounter)
  TextView infantCounterTxtView;

  /**
   * Its click listener is set in onStart, and the click is handled in onClick.
   */
  @BindView(R.id.button_bookFlights)
  Button bookFlightBtn;

  /**
   * The four text views below show the outbound code and date pairs split from CurrentSearch.
   */
  @BindView(R.id.textView_cityCodeFrom)
  TextView cityCodeFromTxtView;

  @BindView(R.id.textView_cityCodeTo)
  TextView cityCodeToTxtView;

  @BindView(R.id.textView_dateTimeFrom)
  TextView dateFromTxtView;

  @BindView(R.id.textView_dateTimeTo)
  TextView dateToTxtView;

  public static final String OUTBOUND_FLIGHT = "OUTBOUND_FLIGHT";

  public static final String INBOUND_FLIGHT = "INBOUND_FLIGHT";

  /**
   * Activity title set while this fragment's view exists.
   */
  public static final String TITLE = "Passenger Details";


  private static final int ADULT_TAG = 111;
  private static final int CHILD_TAG = 222;
  private static final int INFANT_TAG = 333;

  private Context mContext;
  private AddAdultView addAdultView;
  private AddInfantView addInfantView;
  private AddChildView addChildView;

  /**
   * The dialog opened by the last row click; the info callbacks dismiss it, so a callback before
   * any row click hits null and is caught there.
   */
  private AddPassengerDialogFragment addPassengerDialogFragment;

  private String departureCity, arrivalCity;

  private static final String TAG = "AddPassengerDetailsFragment";

  /**
   * Starts empty in onCreate so the first onStart fetches countries; onResponse replaces it with
   * the response body.
   */
  private List<CountryWithPhoneCodeResponse> countriesList;

  /**
   * Saved rows per type; onClick requires each to equal the requested count. They are set from map
   * sizes, never incremented.
   */
  private int adultsFetchCount, childrenFetchCount, infantsFetchCount;

  private PassengerDetails passengerDetails;
  private ChildrenDetails childrenDetails;
  private InfantDetails infantDetails;

  /**
   * Holds the first and last name read from the stored user name; the adult row labelled with that
   * first name opens its dialog with this object.
   */
  private PassengerDetails passengerDetailsTemp;

  private List<PassengerDetails> passengerDetailsList;
  private List<ChildrenDetails> childrenDetailsList;
  private List<InfantDetails> infantDetailsList;

  /**
   * Colours the first character of a counter text once a row of that type is saved.
   */
  private ForegroundColorSpan greenColor;
  public static final String AIRLINE_LOGOS = "AIRLINE_LOGOS";

  /**
   * Numeric flight id parsed in onCreateView; being static, it is shared by every instance of this
   * class.
   */
  static Integer tripid;

  private LoadingAnimationUtils loadingAnimationUtils;
  /**
   * Row whose dialog is open; the info callbacks write the returned details to this view's tag and
   * map entry.
   */
  private View currentView;

  /**
   * One entry per row, keyed by the row view, so saving the same row twice replaces its entry
   * instead of adding one.
   */
  private HashMap<View, PassengerDetails> passengerDetailsHashMap;
  private HashMap<View, ChildrenDetails> childrenDetailsHashMap;
  private HashMap<View, InfantDetails> infantDetailsHashMap;

  /**
   * Requested counts parsed from the SearchRequest strings, and their sum.
   */
  Integer numberOfAdults,numberOfChildren,numberOfInfants,totalPassengers;
  private String searchId,sessionID,flightID;
  private String searchID;
  private SearchRequest searchRequest;
  /**
   * Set once the stored user name has been applied to an adult row, so only one row gets that
   * name.
   */
  private boolean isBillingInfoFilled;
  private int tempCount = 0;

  public AddPassengerDetailsFragment(){
    // Required empty public constructor
  }

  /**
   * Packs the ids and search request into the arguments bundle; the keys must match the ones
   * onCreate reads back.
   */
  public static Fragment newInstance(String sessionId,String searchId,String flightId,SearchRequest searchRequest){
    AddPassengerDetailsFragment addPassengerDetailsFragment = new AddPassengerDetailsFragment();
    Bundle arguments = new Bundle();
    arguments.putString("SESSION_ID",sessionId);
    arguments.putString("SEARCH_ID",searchId);
    arguments.putString("FLIGHT_ID",flightId);
    arguments.putParcelable("SEARCH_REQUEST",searchRequest);
    addPassengerDetailsFragment.setArguments(arguments);
    return addPassengerDetailsFragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The maps and lists are made here, not in onCreateView, so saved entries outlive a rebuilt
    // view.
    passengerDetailsList = new ArrayList<>();
    childrenDetailsList = new ArrayList<>();
    infantDetailsList = new ArrayList<>();

    passengerDetailsHashMap = new HashMap<>();
    childrenDetailsHashMap = new HashMap<>();
    infantDetailsHashMap = new HashMap<>();

    countriesList =new ArrayList<>();

    // Without arguments these fields stay null, and the parsing in onCreateView throws.
    if(getArguments()!=null){
      searchId=getArguments().getString("SEARCH_ID");
      sessionID=getArguments().getString("SESSION_ID");
      flightID=getArguments().getString("FLIGHT_ID");
      searchRequest=getArguments().getParcelable("SEARCH_REQUEST");
    }
  }

  @SuppressWarnings("WrongConstant")
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_add_passenger_details, container, false);
    ButterKnife.bind(this, view);

    // The activity is the context for the row views and the counter colour.
    mContext = getActivity();

    getActivity().setTitle(TITLE);
    greenColor = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.greenish_light_color));
    setRetainInstance(false);

    // flightID and the three counts must be decimal integer strings; Integer.parseInt throws
    // NumberFormatException otherwise, and nothing here catches it. Example: adult 2, child 1,
    // infant 0 gives totalPassengers 3.
    tripid = Integer.parseInt(flightID);
    numberOfAdults = Integer.parseInt(searchRequest.getAdult());
    numberOfChildren = Integer.parseInt(searchRequest.getChild());
    numberOfInfants = Integer.parseInt(searchRequest.getInfant());
    totalPassengers = numberOfAdults+numberOfChildren+numberOfInfants;

    // Both calls use the bound text views and containers, so they must follow ButterKnife.bind.
    setOutboundFlightDetails();
    addPassengerViews();



    // Counts restart at zero on every view rebuild while the maps from onCreate keep their
    // entries, so the next save sets a count from the map's full size.
    adultsFetchCount = childrenFetchCount = infantsFetchCount = 0;

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registers this fragment as the receiver of passenger info results each time it starts.
    PassengerInfoManager.getInstance().viewsPassengerInfoListener(this);
    bookFlightBtn.setOnClickListener(this);
    // The fetch runs on the first start, and on later starts only if the response body was empty
    // or null.
    if(countriesList==null || countriesList.isEmpty()) {
      showLoading("Please wait...");

      populateCountries();
    }


  }

  /**
   * Shows the outbound flight's city codes and dates.
   */
  private void setOutboundFlightDetails() {
    try {
      final CurrentSearch currentSearch = CurrentSearch.getInstance();
      // Each CurrentSearch field must look like code~date: X~Y splits into X and Y. A null field
      // is caught below, but a field without ~ has no index 1 and throws outside that catch.
      String from[] = currentSearch.srcAndDepDate.split("~");
      String to[] = currentSearch.destiAndArrivalDate.split("~");
      String codeFrom = from[0];
      String dateFrom = from[1];

      String codeTo = to[0];
      String dateTo = to[1];


      cityCodeFromTxtView.setText(codeFrom);
      cityCodeToTxtView.setText(codeTo);

      dateFromTxtView.setText(dateFrom);
      dateToTxtView.setText(dateTo);

    } catch (NullPointerException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Inflates the child view into parent LL
   */
  private void addPassengerViews() {
    try {
      // Counter text begins at zero saved, for example 0/3 Adults.
      adultCounterTxtView.setText(String.format("0/%d Adults", numberOfAdults));

      for (int i = 1; i <= numberOfAdults; i++) {
        addAdultView = new AddAdultView(mContext);
        addAdultView.registerAdult(this);

        // Only one adult row can take the stored user name. After that isBillingInfoFilled stays
        // true, also across view rebuilds, and rows are labelled by number.
        if(!isBillingInfoFilled){
          if(SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_FIRST_LAST_NAME)!=null && !"".equalsIgnoreCase(SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_FIRST_LAST_NAME))){
            String firstLastName = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_FIRST_LAST_NAME);
             if(passengerDetailsTemp==null){
               passengerDetailsTemp=new PassengerDetails();
             }
            // The stored name is read as first,last: A,B gives first name A and last name B, row 1
            // is labelled A, and rows 2 and 3 read 2-Adult and 3-Adult. A value without a comma
            // has no index 1; the exception is caught at the end of this method and no later row
            // is added.
            String lastName=firstLastName.split(",")[1];
            String firstName=firstLastName.split(",")[0];
            passengerDetailsTemp.setFirstName(firstName);
            passengerDetailsTemp.setLastName(lastName);
            isBillingInfoFilled=true;
            addAdultView.setAdultNumber(firstName);
          }else {
            addAdultView.setAdultNumber(i + "-Adult");
          }
        }else {
          addAdultView.setAdultNumber(i + "-Adult");
        }

        addAdultLL.addView(addAdultView);
      }

      // With zero children or infants no rows are added and the counter reads 0/0.
      if (numberOfChildren > 0) {
        childCounterTxtView.setText(String.format("0/%d Children", numberOfChildren));
        for (int i = 1; i <= numberOfChildren; i++) {
          addChildView = new AddChildView(mContext);
          addChildView.registerChild(this);
          addChildView.setChildNumber(i + "-Child");
          addChildLL.addView(addChildView);
        }
      } else {
        childCounterTxtView.setText("0/0 Children");
      }

      if (numberOfInfants > 0) {
        infantCounterTxtView.setText(String.format("0/%d Infants", numberOfInfants));
        for (int i = 1; i <= numberOfInfants; i++) {
          addInfantView = new AddInfantView(mContext);
          addInfantView.registerInfant(this);
          addInfantView.setInfantNumber(i + "-Infant");
          addInfantLL.addView(addInfantView);
        }
      } else {
        infantCounterTxtView.setText("0/0 Infants");
      }

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  // Proceeds only once every passenger's details are filled in
  @Override
  public void onClick(View v) {
    // All three saved counts must match the requested ones; with 2 adults requested and 1 saved,
    // only the info dialog appears.
    if (v.getId() == R.id.button_bookFlights) {
      if (numberOfAdults == adultsFetchCount
          && numberOfChildren == childrenFetchCount
          && numberOfInfants == infantsFetchCount) {

        passengerDetailsValue();

      } else {
        Util.generateDialog(getActivity(), "Info!", "Information Not completed!", R.color.yellow_color);
      }
    }
  }

  private void passengerDetailsValue(){
    try {
      // The lists are rebuilt from the maps on each attempt. After an earlier attempt
      // CurrentSearch may hold these same list objects, so clearing empties its lists too until
      // they are refilled.
      passengerDetailsList.clear();
      childrenDetailsList.clear();
      infantDetailsList.clear();
      if(passengerDetailsHashMap!=null && !passengerDetailsHashMap.isEmpty()){
        // HashMap iteration follows hash order, not row order, so list positions need not match
        // the on-screen rows.
        Iterator iterator = passengerDetailsHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
          Map.Entry pairs = (Map.Entry)iterator.next();
          Log.d(TAG, "ADULT_ITERATED: " + pairs.getValue());
          passengerDetailsList.add((PassengerDetails) pairs.getValue());
        }
      }
      if(childrenDetailsHashMap!=null && !childrenDetailsHashMap.isEmpty()){
        Iterator iterator = childrenDetailsHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
          Map.Entry pairs = (Map.Entry)iterator.next();
          Log.d(TAG, "CHILD_ITERATED: " + pairs.getValue());
          childrenDetailsList.add((ChildrenDetails) pairs.getValue());
        }
      }

      if (infantDetailsHashMap != null && !infantDetailsHashMap.isEmpty()) {
        Iterator iterator = infantDetailsHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
          Map.Entry pairs = (Map.Entry)iterator.next();
          Log.d(TAG, "INFANT_ITERATED: " + pairs.getValue());
          infantDetailsList.add((InfantDetails) pairs.getValue());
        }
      }

      // The first adult in map order becomes the lead passenger and carries the children and
      // infant lists; get(0) needs at least one saved adult.
      passengerDetails = passengerDetailsList.get(0);

      if (numberOfChildren > 0) {
        passengerDetails.setChildren(childrenDetailsList);
      }
      if (numberOfInfants > 0) {
        passengerDetails.setInfants(infantDetailsList);
      }

      passengerDetailsList.remove(0);
      passengerDetailsList.add(0, passengerDetails);

      billingInfoScreen();
    }catch (NullPointerException ex){
      ex.printStackTrace();
    }
  }

  private void billingInfoScreen() {
    CurrentSearch currentSearch = CurrentSearch.getInstance();
    if(currentSearch!=null){
      // passengersList is always replaced by this fragment's list. The children and infant lists
      // are replaced only when non-empty, so with none booked an earlier list, or a new empty one,
      // stays.
      if (currentSearch.passengersList == null)
        currentSearch.passengersList = new ArrayList<>();
      currentSearch.passengersList = passengerDetailsList;

      if (currentSearch.childrenList == null) {
        currentSearch.childrenList = new ArrayList<>();
      }
      if (childrenDetailsList != null && childrenDetailsList.size() > 0)
        currentSearch.childrenList = childrenDetailsList;

      if (currentSearch.infantsList == null) {
        currentSearch.infantsList = new ArrayList<>();
      }

      if (infantDetailsList != null && infantDetailsList.size() > 0)
        currentSearch.infantsList = infantDetailsList;

      replaceFragment(BillingInformationFragment.newInstance(), BillingInformationFragment.TITLE);
    }


  }

  /**
   * Adds the billing fragment over this one in travel_container rather than replacing it. The
   * transaction goes on the back stack, so Back removes the billing screen and shows these rows
   * again.
   */
  private void replaceFragment(Fragment fragment, String tag) {
    FragmentManager fragmentManager = getFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.addToBackStack(tag);
    transaction.add(R.id.travel_container, fragment, tag);
    transaction.commit();
  }

  /**
   * Both failure callbacks only close the loading overlay.
   */
  @Override
  public void onSessionExpired() {
    hideLoading();
  }

  @Override
  public void onFailed(String message) {
    hideLoading();
  }

  @Override
  public void onAddAdultDetails(View view) {
    // The row's tag carries details saved earlier by onAdultInfo, which the dialog opens with for
    // editing.
    passengerDetails = (PassengerDetails) view.getTag();
    currentView = view;
    // The overlay is shown and hidden at once, so it only flashes.
    showLoading("Loading..");
    hideLoading();
    if(SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_FIRST_LAST_NAME)!=null && !"".equalsIgnoreCase(SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_FIRST_LAST_NAME))){
      String firstLastName = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_FIRST_LAST_NAME);
      String firstName=firstLastName.split(",")[0];
      // A row whose label equals the stored first name opens with passengerDetailsTemp, which
      // holds only that first and last name, instead of the row's tag. This also applies after a
      // save, since onAdultInfo sets the label to the saved first name.
      if(((AddAdultView)currentView).getAdultNumber().equalsIgnoreCase(firstName)) {
        addPassengerDialogFragment = AddPassengerDialogFragment.newInstance(TravelEnumTypes.HumanType.ADULT, passengerDetailsTemp);
        addPassengerDialogFragment.show(getFragmentManager(), "ADULT_DIALOG");
        // Non-cancelable, so the dialog stays until a result callback dismisses it.
        addPassengerDialogFragment.setCancelable(false);
      }else {
        addPassengerDialogFragment = AddPassengerDialogFragment.newInstance(TravelEnumTypes.HumanType.ADULT, passengerDetails);
        addPassengerDialogFragment.show(getFragmentManager(), "ADULT_DIALOG");
        addPassengerDialogFragment.setCancelable(false);
      }
    }else {
      addPassengerDialogFragment = AddPassengerDialogFragment.newInstance(TravelEnumTypes.HumanType.ADULT, passengerDetails);
      addPassengerDialogFragment.show(getFragmentManager(), "ADULT_DIALOG");
      addPassengerDialogFragment.setCancelable(false);
    }

  }


  @Override
  public void onAdultInfo(PassengerDetails passengerDetails) {
    try {
      // Details are applied to currentView, the row clicked last. A dismiss with no dialog opened
      // throws NullPointerException, which is caught below.
      addPassengerDialogFragment.dismiss();
      addAdultView = (AddAdultView) currentView;
      addAdultView.setTag(passengerDetails);
      // The row label becomes the saved first name.
      addAdultView.setAdultNumber(passengerDetails.getFirstName());

      if (passengerDetailsHashMap.containsKey(addAdultView)) {
        passengerDetailsHashMap.remove(addAdultView);
        passengerDetailsHashMap.put(addAdultView, passengerDetails);
      } else {
        passengerDetailsHashMap.put(addAdultView, passengerDetails);
      }

      // The count is the number of rows saved, so saving a row again does not raise it.
      if (numberOfAdults != adultsFetchCount) {
        adultsFetchCount = passengerDetailsHashMap.size();
        SpannableString greenColorSpannable = new SpannableString(adultsFetchCount + "/" + numberOfAdults + " Adults");
        // The span covers only index 0, which is the whole count for counts up to 9.
        greenColorSpannable.setSpan(greenColor, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        adultCounterTxtView.setText(greenColorSpannable);
      }
    }catch (NullPointerException ex){
      ex.printStackTrace();
    }
  }

  @Override
  public void onAddChildDetails(View view) {

    // Same flow as adults without the stored-name case: the row's tag seeds the dialog, and
    // currentView marks the row for onChildInfo.
    childrenDetails = (ChildrenDetails) view.getTag();
    currentView = view;

    addPassengerDialogFragment = AddPassengerDialogFragment.newInstance(TravelEnumTypes.HumanType.CHILD, childrenDetails);
    addPassengerDialogFragment.show(getFragmentManager(), "CHILD_DIALOG");
    addPassengerDialogFragment.setCancelable(false);
  }

  // Opens the infant details dialog for the given infant view
  @Override
  public void onAddInfantDetails(View view) {

    infantDetails = (InfantDetails) view.getTag();
    // currentView marks the row that onInfantInfo will update.
    currentView = view;

    addPassengerDialogFragment = AddPassengerDialogFragment.newInstance(TravelEnumTypes.HumanType.INFANT, infantDetails);
    addPassengerDialogFragment.show(getFragmentManager(), "INFANT_DIALOG");
    addPassengerDialogFragment.setCancelable(false);

  }

  @Override
  public void onChildInfo(ChildrenDetails childrenDetails) {
    try {
      addPassengerDialogFragment.dismiss();
      addChildView = (AddChildView) currentView;
      addChildView.setTag(childrenDetails);
      addChildView.setChildNumber(childrenDetails.getFirstName());

      // Replacing the entry keeps one entry per child row, so the map size counts distinct saved
      // rows.
      if (childrenDetailsHashMap.containsKey(addChildView)) {
        childrenDetailsHashMap.remove(addChildView);
        childrenDetailsHashMap.put(addChildView, childrenDetails);
      } else {
        childrenDetailsHashMap.put(addChildView, childrenDetails);
      }

      // Once all children are saved the counter stops updating; saving a row again then changes
      // only its label and entry.
      if (numberOfChildren != childrenFetchCount) {
        childrenFetchCount = childrenDetailsHashMap.size();
        SpannableString greenColorSpannable = new SpannableString(childrenFetchCount + "/" + numberOfChildren + " Children");
        greenColorSpannable.setSpan(greenColor, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        childCounterTxtView.setText(greenColorSpannable);
      }
    } catch (NullPointerException ex){
      ex.printStackTrace();
    }
  }

  @Override
  public void onInfantInfo(InfantDetails infantDetails) {
    try {
      addPassengerDialogFragment.dismiss();
      addInfantView = (AddInfantView) currentView;
      addInfantView.setTag(infantDetails);
      addInfantView.setInfantNumber(infantDetails.getFirstName());

      if (infantDetailsHashMap.containsKey(addInfantView)) {
        infantDetailsHashMap.remove(addInfantView);
        infantDetailsHashMap.put(addInfantView, infantDetails);
      } else {
        infantDetailsHashMap.put(addInfantView, infantDetails);
      }

      // Same rule as for children: the count comes from distinct saved infant rows.
      if (numberOfInfants != infantsFetchCount) {
        infantsFetchCount = infantDetailsHashMap.size();
        SpannableString greenColorSpannable = new SpannableString(infantsFetchCount + "/" + numberOfInfants + " Infants");
        greenColorSpannable.setSpan(greenColor, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        infantCounterTxtView.setText(greenColorSpannable);
      }
    } catch (NullPointerException ex){
      ex.printStackTrace();
    }

  }

  /**
   * a network call to populate country list
   */
  private void populateCountries() {
    // The loader shown in onStart is dismissed in onResponse or onFailure.
    TravelServiceGenerator.createService(GeneralService.class)
        .getCountryListWithPhoneCode(Util.getHeader())
        .enqueue(new Callback<List<CountryWithPhoneCodeResponse>>() {
          @Override
          public void onResponse(Call<List<CountryWithPhoneCodeResponse>> call,
              Response<List<CountryWithPhoneCodeResponse>> response) {

            // response.body() is null for a non-success response, which leaves countriesList null
            // so the next onStart fetches again.
            countriesList = response.body();
            CurrentSearch currentSearch = CurrentSearch.getInstance();
            // The shared CurrentSearch list is set only if empty, so a list cached earlier is
            // kept.
            if (currentSearch.countries == null || currentSearch.countries.size() == 0) {
              currentSearch.countries = countriesList;
            }
            hideLoading();
          }

          @Override
          public void onFailure(Call<List<CountryWithPhoneCodeResponse>> call, Throwable t) {
            hideLoading();
            // The failure dialog asks the user to go back; no retry is made here.
            Util.generateDialog(getActivity(), "Ops!", "Unable to get countries. Please go back",
                R.color.blue_sky_light_color);
          }
        });
  }

  // Show Loading Animation
  private void showLoading(String loadingReason) {

    try {
      // One overlay is reused: a later call only changes its text, and show is skipped while it is
      // already showing.
      if (loadingAnimationUtils == null) {
        loadingAnimationUtils = new LoadingAnimationUtils(getActivity(), loadingReason);
      } else {
        loadingAnimationUtils.setText(loadingReason);
      }
      if(!loadingAnimationUtils.isShowing()) {
        loadingAnimationUtils.show();
      }
    } catch (Exception ec) {
      ec.printStackTrace();
    }
  }

  // Hide Loading Animation
  private void hideLoading() {

    try {
      // Before any showLoading the overlay is null; the resulting exception is caught and printed.
      if (loadingAnimationUtils.isShowing())
        loadingAnimationUtils.dismiss();
    } catch (Exception ec) {
      ec.printStackTrace();
    }
  }

}
