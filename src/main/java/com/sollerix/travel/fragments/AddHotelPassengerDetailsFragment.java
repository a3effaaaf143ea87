/*
 * Collects traveller details for a hotel booking. It draws one adult row and one child row per
 * traveller counted in the CurrentHotelSearch request, and tapping a row opens
 * AddHotelPassengerDialogFragment. Each saved result goes into a map keyed by that row's view, and
 * counters track how many distinct rows have been saved. The book button only proceeds when both
 * counters equal the requested counts; it then flattens the maps into lists, attaches the children
 * to the first adult, hands both lists to the CurrentHotelSearch singleton and stacks
 * HotelBillingInformationFragment on top. A stored user-name preference, split on a comma, can
 * prefill the first adult row.
 */
package com.sollerix.travel.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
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
import com.sollerix.travel.core.HotelPassengerInfoManager;
import com.sollerix.travel.core.TravelEnumTypes;
import com.sollerix.travel.customview.AddAdultView;
import com.sollerix.travel.customview.AddChildView;
import com.sollerix.travel.customview.TextViewCustomFonts;
import com.sollerix.travel.model.request.ChildrenDetails;
import com.sollerix.travel.model.request.HotelSearchRequest;
import com.sollerix.travel.model.request.InfantDetails;
import com.sollerix.travel.model.request.PassengerDetails;
import com.sollerix.travel.preferences.SharedPreferencesWaafi;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.Util;
import com.sollerix.travel.view.TravelViewContractor;
import com.sollerix.travel.wrapper.CurrentHotelSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddHotelPassengerDetailsFragment extends Fragment implements TravelViewContractor.ViewCountriesCities, View.OnClickListener, AddAdultView.AddAdultListener, AddChildView.AddChildListener, TravelViewContractor.HotelPassengerInformationListener {

    private static final String TAG = AddHotelPassengerDetailsFragment.class.getSimpleName();
    public static final String TITLE = "Passenger Details";

    @BindView(R.id.ll_addAdult)
    LinearLayout addAdultLL;
    @BindView(R.id.ll_addChild)
    LinearLayout addChildLL;
    @BindView(R.id.textView_adultCounter)
    TextView adultCounterTxtView;
    @BindView(R.id.textView_childCounter)
    TextView childCounterTxtView;
    @BindView(R.id.button_bookFlights)
    Button bookFlightBtn;

    @BindView(R.id.textView_CheckInDate)
    TextViewCustomFonts textViewCheckInDate;
    @BindView(R.id.textView_CheckOutDate)
    TextViewCustomFonts textViewCheckOutDate;
    @BindView(R.id.destinationsTextInputEditText)
    TextInputEditText destinationsTextInputEditText;

    private Context mContext;
    /**
     * Adult and child counts are copied from the shared search request in onCreateView, and
     * onClick compares them with the fetch counters.
     */
    Integer numberOfAdults;
    Integer numberOfChildren;
    Integer totalPassengers;
    private PassengerDetails passengerDetails;
    private List<PassengerDetails> passengerDetailsList;
    /**
     * Holds one entry per adult row view, so saving the same row again replaces its details
     * instead of adding a second passenger; the map's size is what adultsFetchCount reports.
     */
    private HashMap<View, PassengerDetails> passengerDetailsHashMap;
    private List<ChildrenDetails> childrenDetailsList;
    /**
     * Follows the same one-entry-per-row rule as the adult map, for child rows.
     */
    private HashMap<View, ChildrenDetails> childrenDetailsHashMap;
    private AddAdultView addAdultView;
    private AddChildView addChildView;

    private int tempCount = 0;
    /**
     * Counts the distinct adult and child rows saved so far; both are zeroed in onCreateView and
     * raised only from the map sizes in onAdultInfo and onChildInfo.
     */
    private int adultsFetchCount;
    private int childrenFetchCount;

    private ChildrenDetails childrenDetails;
    private AddHotelPassengerDialogFragment addPassengerDialogFragment;

    /**
     * Holds the name taken from the stored user-name preference; it is shown in the dialog instead
     * of the row's own details when the tapped row still carries that first name.
     */
    private PassengerDetails passengerDetailsTemp;
    /**
     * Set once the preference name has been applied, so only the first adult row gets that name as
     * its label and later rows get "i-Adult".
     */
    private boolean isBillingInfoFilled;

    private LoadingAnimationUtils loadingAnimationUtils;
    /**
     * Row whose dialog is open; onAdultInfo and onChildInfo cast it back to apply the result, so
     * only one dialog may be pending at a time.
     */
    private View currentView;

    private InfantDetails infantDetails;
    /**
     * Built once the context is known and reused for every counter update.
     */
    private ForegroundColorSpan greenColor;

    /**
     * Gives the fragment an empty argument bundle, because all its inputs come from
     * CurrentHotelSearch.
     */
    public static Fragment newInstance()
    {
        Fragment fragment = new AddHotelPassengerDetailsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        passengerDetailsList = new ArrayList<>();
        childrenDetailsList = new ArrayList<>();
        passengerDetailsHashMap = new HashMap<>();
        childrenDetailsHashMap = new HashMap<>();
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle(TITLE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_add_hotel_passenger_details, container, false);
        ButterKnife.bind(this, view);

        mContext = getActivity();
        getActivity().setTitle(TITLE);

        greenColor = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.greenish_light_color));
        // The instance is not kept across configuration changes, so rows and maps are rebuilt with
        // a new fragment.
        setRetainInstance(false);

        // Counts come from the request already held by the CurrentHotelSearch singleton; the fetch
        // counters are zeroed only after the rows are drawn.
        numberOfAdults = CurrentHotelSearch.getInstance().request.getNoOfAdults();
        numberOfChildren = CurrentHotelSearch.getInstance().request.getNoOfChild();
        totalPassengers = numberOfAdults + numberOfChildren;

        setHeaderDetails();
        addPassengerViews();
        adultsFetchCount = 0;
        childrenFetchCount = 0;
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Listeners are attached here rather than in onCreateView, so they are set again each time
        // the fragment starts.
        HotelPassengerInfoManager.getInstance().viewsPassengerInfoListener(this);
        bookFlightBtn.setOnClickListener(this);
    }

    private void setHeaderDetails(){

        HotelSearchRequest hotelSearchRequest = CurrentHotelSearch.getInstance().request;
        textViewCheckInDate.setText(hotelSearchRequest.getHotelCheckin());
        textViewCheckOutDate.setText(hotelSearchRequest.getHotelCheckout());

        destinationsTextInputEditText.setText(hotelSearchRequest.getCity());

    }

    /**
     * Draws the rows from the counts; any exception while building them is printed, and the
     * remaining rows are not added.
     */
    private void addPassengerViews(){
        try
        {
            //Adding Adults
            adultCounterTxtView.setText(String.format("0/%d Adults",numberOfAdults));
            for(int i = 1; i <= numberOfAdults; i++){
                addAdultView = new AddAdultView(mContext);
                addAdultView.registerAdult(this);
                // Example: preference "A,B" gives first name "A" and last name "B". Row 1 is
                // labelled "A", and the flag stops rows 2 and up from taking the name, so they
                // read "2-Adult", "3-Adult".
                if(!isBillingInfoFilled){
                    if(SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_FIRST_LAST_NAME) != null && !"".equalsIgnoreCase(SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_FIRST_LAST_NAME))){
                        String userFirstLastName = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_FIRST_LAST_NAME);
                        if(passengerDetailsTemp == null)
                            passengerDetailsTemp = new PassengerDetails();
                        // The preference is read as first name, comma, last name: index 0 is the
                        // first name and index 1 the last name.
                        String[] strArray = userFirstLastName.split(",");
                        String lastName = strArray[1];
                        String firstName = strArray[0];
                        passengerDetailsTemp.setFirstName(firstName);
                        passengerDetailsTemp.setLastName(lastName);
                        isBillingInfoFilled = true;
                        addAdultView.setAdultNumber(firstName);
                    }else{
                        addAdultView.setAdultNumber(i+"-Adult");
                    }
                }else{
                    addAdultView.setAdultNumber(i+"-Adult");
                }
                addAdultLL.addView(addAdultView);
            }

            //Adding children
            if (numberOfChildren > 0 ){
                childCounterTxtView.setText(String.format("0/%d Children",numberOfChildren));
                for(int i = 1; i <= numberOfChildren; i++){
                    addChildView = new AddChildView(mContext);
                    addChildView.registerChild(this);
                    addChildView.setChildNumber(i+"-Child");
                    addChildLL.addView(addChildView);
                }
            }
            else
                childCounterTxtView.setText("0/0 Children");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_bookFlights:
                // Both sides unbox to int, so the check is numeric; with 2 adults and 0 children
                // it passes once two different adult rows are saved.
                if(numberOfAdults == adultsFetchCount && numberOfChildren == childrenFetchCount){
                    passengerDetailsValue();
                }else {
                    Util.generateDialog(getActivity(), "Info!", "Information Not completed!", R.color.yellow_color);
                }
                break;
        }
    }

    /**
     * Turns the two maps into the lists handed on; list order follows HashMap iteration, not the
     * order of rows on screen.
     */
    private void passengerDetailsValue(){

        try
        {
            // These lists are the same objects the singleton received on an earlier tap, so
            // clearing them here empties those too before they are refilled.
            passengerDetailsList.clear();
            childrenDetailsList.clear();

            //Collecting Adults from View
            if(passengerDetailsHashMap != null && !passengerDetailsHashMap.isEmpty()){
                for(Map.Entry<View, PassengerDetails> entry: passengerDetailsHashMap.entrySet()){
                    Log.d(TAG,"ADULT_ITERATED: "+entry.getValue());
                    passengerDetailsList.add(entry.getValue());
                }
            }

            //Collecting Children from View
            if(childrenDetailsHashMap != null && !childrenDetailsHashMap.isEmpty()){
                for(Map.Entry<View, ChildrenDetails> entry : childrenDetailsHashMap.entrySet()){
                    Log.d(TAG,"CHILD_ITERATED: "+entry.getValue());
                    childrenDetailsList.add(entry.getValue());
                }
            }

            // The first list entry carries the children list; the remove and re-add at index 0
            // leave the list's content and order as they were.
            passengerDetails = passengerDetailsList.get(0);
            if(numberOfChildren > 0)
                passengerDetails.setChildren(childrenDetailsList);
            passengerDetailsList.remove(0);
            passengerDetailsList.add(0,passengerDetails);
            billingInfoScreen();

        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    private void billingInfoScreen(){
        CurrentHotelSearch currentHotelSearch = CurrentHotelSearch.getInstance();
        if(currentHotelSearch != null)
        {
            // The singleton receives these exact list objects, not copies, so this fragment and
            // CurrentHotelSearch share them from here on.
            if (currentHotelSearch.passengersList == null)
                currentHotelSearch.passengersList = new ArrayList<>();
            currentHotelSearch.passengersList = passengerDetailsList;

            if (currentHotelSearch.childrenList == null)
                currentHotelSearch.childrenList = new ArrayList<>();

            // Replaced even when there are no children, so an earlier booking's children are not sent again.
            currentHotelSearch.childrenList = childrenDetailsList;

            Fragment billingInformationFragment = HotelBillingInformationFragment.newInstance();
            replaceFragment(billingInformationFragment, HotelBillingInformationFragment.TITLE);

        }

    }

    /**
     * Adds rather than replaces, so this fragment stays underneath in travel_container; the
     * back-stack entry named by title lets Back pop the billing screen and return here.
     */
    private void replaceFragment(Fragment fragment, String title){
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(title);
        fragmentTransaction.add(R.id.travel_container, fragment,title);
        fragmentTransaction.commit();

    }

    @Override
    public void onSessionExpired() {
        hideLoading();
    }

    @Override
    public void onFailed(String errMsg) {
        hideLoading();
    }

    @Override
    public void onAddAdultDetails(View v) {
        // The tag holds whatever onAdultInfo last stored on this row, so reopening a saved row
        // shows its saved details.
        passengerDetails = (PassengerDetails)v.getTag();
        currentView = v;

        showLoading("Loading..");
        hideLoading();
        boolean prefill = false;
        // Prefill is chosen only when the row's label equals the stored first name, ignoring case.
        // After a save the label becomes the saved first name, so a row saved under that same name
        // also reopens with the stored details.
        if(SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_FIRST_LAST_NAME) != null && !"".equalsIgnoreCase(SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_FIRST_LAST_NAME))){
            String userFirstLastName = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_FIRST_LAST_NAME);
            String[] strArray = userFirstLastName.split(",");
            String firstName = strArray[0];

            if(((AddAdultView)currentView).getAdultNumber().equalsIgnoreCase(firstName))
                prefill = true;
            else
                prefill = false;
        }

        if(prefill) //prefilled values
        {
            addPassengerDialogFragment = AddHotelPassengerDialogFragment.newInstance(TravelEnumTypes.HumanType.ADULT, passengerDetailsTemp);
            addPassengerDialogFragment.show(getFragmentManager(), "ADULT_DIALOG");
            addPassengerDialogFragment.setCancelable(false);
        }
        else//empty values
        {
            addPassengerDialogFragment = AddHotelPassengerDialogFragment.newInstance(TravelEnumTypes.HumanType.ADULT, passengerDetails);
            addPassengerDialogFragment.show(getFragmentManager(), "ADULT_DIALOG");
            addPassengerDialogFragment.setCancelable(false);
        }

    }

    @Override
    public void onAdultInfo(PassengerDetails passengerDetails) {

        try {
            // Dismisses the open dialog, then applies the result to the row held in currentView,
            // relabelling it with the entered first name and tagging it for reopening.
            addPassengerDialogFragment.dismiss();
            addAdultView = (AddAdultView) currentView;
            addAdultView.setTag(passengerDetails);
            addAdultView.setAdultNumber(passengerDetails.getFirstName());
            if (passengerDetailsHashMap.containsKey(addAdultView)) {
                passengerDetailsHashMap.remove(addAdultView);
                passengerDetailsHashMap.put(addAdultView, passengerDetails);
            } else {
                passengerDetailsHashMap.put(addAdultView, passengerDetails);
            }

            // The counter counts saved rows, so saving a row again does not count it twice.
            if(numberOfAdults != adultsFetchCount)
            {
                // Example with 2 adults: saving row 1 gives size 1 and "1/2 Adults", saving row 1
                // again keeps size 1, and saving row 2 gives "2/2". Once the counts match, this
                // block is skipped.
                adultsFetchCount = passengerDetailsHashMap.size();

                SpannableString word = new SpannableString(adultsFetchCount+"/"+numberOfAdults+" Adults");
                // Only the first character, the leading digit of the saved count, is coloured.
                word.setSpan(greenColor, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                adultCounterTxtView.setText(word);
            }

        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAddChildDetails(View v) {
        // Children have no prefill path; the row's tag alone fills the dialog.
        childrenDetails = (ChildrenDetails) v.getTag();
        currentView = v;
        addPassengerDialogFragment = AddHotelPassengerDialogFragment.newInstance(TravelEnumTypes.HumanType.CHILD, childrenDetails);
        addPassengerDialogFragment.show(getFragmentManager(), "CHILD_DIALOG");
        addPassengerDialogFragment.setCancelable(false);
    }

    @Override
    public void onChildInfo(ChildrenDetails childrenDetails) {

        try {
            addPassengerDialogFragment.dismiss();
            // Follows the same flow as onAdultInfo, applied to the child row that opened the
            // dialog.
            addChildView = (AddChildView) currentView;
            addChildView.setTag(childrenDetails);
            addChildView.setChildNumber(childrenDetails.getFirstName());
            if (childrenDetailsHashMap.containsKey(addChildView)) {
                childrenDetailsHashMap.remove(addChildView);
                childrenDetailsHashMap.put(addChildView, childrenDetails);

            } else {
                childrenDetailsHashMap.put(addChildView, childrenDetails);
            }

            // Counts saved rows, as the adult counter does.
            if(numberOfChildren != childrenFetchCount)
            {
                // Example with 1 child: the first save gives "1/1 Children" and makes onClick's
                // child check pass.
                childrenFetchCount = childrenDetailsHashMap.size();

                SpannableString word = new SpannableString(childrenFetchCount+"/"+numberOfChildren+" Children");
                word.setSpan(greenColor, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                childCounterTxtView.setText(word);
            }

        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    /**
     * Creates the loading indicator on first use and afterwards only changes its text, so one
     * instance is reused.
     */
    private void showLoading(String message){

        try {
            if (loadingAnimationUtils == null) {
                loadingAnimationUtils = new LoadingAnimationUtils(getActivity(), message);
            }else
                loadingAnimationUtils.setText(message);
            if(!loadingAnimationUtils.isShowing())
                loadingAnimationUtils.show();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void hideLoading() {
        try {
            // When nothing was ever shown the field is null; the resulting exception is caught and
            // printed, so onFailed and onSessionExpired can call this at any time.
            if(loadingAnimationUtils.isShowing())
                loadingAnimationUtils.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
