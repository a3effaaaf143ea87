/*
 * Billing step of a flight booking that builds a BillingInfo and stores it on the shared
 * CurrentSearch. onCreateView binds the views, shows the total, pre-fills name, phone and email
 * from stored preferences and the address from the first passenger, and creates the validator.
 * onStart wires the spinners and starts an asynchronous state fetch; its response fills the state
 * spinner. Picking a state starts a city fetch whose response fills the city spinner. Submit runs
 * saripaar validation and then a second email check, and only then is the form saved and the
 * flight summary fragment added.
 */
package com.sollerix.travel.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.sollerix.travel.R;
import com.sollerix.travel.customview.PrefixEditText;
import com.sollerix.travel.model.request.BillingInfo;
import com.sollerix.travel.model.request.PassengerDetails;
import com.sollerix.travel.model.response.CountryStatesResponse;
import com.sollerix.travel.model.response.States;
import com.sollerix.travel.preferences.SharedPreferencesWaafi;
import com.sollerix.travel.service.Cities;
import com.sollerix.travel.service.CountryCityResponse;
import com.sollerix.travel.service.GeneralService;
import com.sollerix.travel.service.TravelServiceGenerator;
import com.sollerix.travel.utils.ArrayUtils;
import com.sollerix.travel.utils.KeyPadUtils;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.SearchableSpinner;
import com.sollerix.travel.utils.Util;
import com.sollerix.travel.wrapper.CurrentSearch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("NewApi")
public class BillingInformationFragment extends Fragment implements Validator.ValidationListener, View.OnClickListener {

    public static final String TITLE = "Billing Information";

    @BindView(R.id.editText_firstName)
    @NotEmpty
    @Order(1)
    EditText firstNameEditText;

    @BindView(R.id.editText_lastName)
    @NotEmpty
    @Order(2)
    EditText lastNameEditText;

    @BindView(R.id.editText_phoneNumber)
    @NotEmpty
    @Order(5)
    PrefixEditText phoneNumberEditText;

    @BindView(R.id.editText_emailAddress)
    @Email
    @NotEmpty
    @Order(6)
    EditText emailEditText;

    @BindView(R.id.editText_zipCode)
    @NotEmpty
    @Order(4)
    EditText zipCodeEditText;

    @BindView(R.id.button)
    Button submitBtn;

    /**
     * Created in onCreateView once the annotated views are bound; validate() is reached only from
     * the Submit click.
     */
    Validator validator;

    /**
     * Created lazily by showLoading and reused for both the states and the cities fetch.
     */
    private LoadingAnimationUtils loadingAnimationUtils;
    @BindView(R.id.totalPayment_txtView)
    TextView textViewGrandTotal;

    @BindView(R.id.editText_address1)
    @NotEmpty
    @Order(7)
    EditText addressLine1_EditTxt;

    @BindView(R.id.editText_address2)
    @Order(8)
    EditText addressLine2_EditText;

    @BindView(R.id.spinner_state)
    SearchableSpinner spinnerState;

    @BindView(R.id.spinner_city)
    SearchableSpinner spinnerCity;

    @BindView(R.id.spinner_title)
    Spinner titleSpinner;

    /**
     * Starts as the first passenger's title, is overwritten by each title-spinner selection, and
     * goes into BillingInfo as the title.
     */
    private String titleHead;
    String firstName = "";
    String lastName;

    /**
     * Holds the first passenger's country code, not a name, and is saved as the nationality.
     */
    private String customerCountryName;
    /**
     * Set only by a state-list selection and cleared of nothing else; it keeps the trailing space
     * left by the split in onSelect.
     */
    private String customerStateName;
    private String countryCode;
    /**
     * Set by a city-list selection and reset to empty each time a new city list arrives.
     */
    private String customerCityName;
    private String countryId;
    private String stateId;
    private String countryAccessCode;

    @BindView(R.id.accountType_spinner)
    Spinner accountTypeSpinner;

    @BindView(R.id.textView_cityCodeFrom)
    TextView cityCodeFromTxtView;

    @BindView(R.id.textView_cityCodeTo)
    TextView cityCodeToTxtView;

    @BindView(R.id.textView_dateTimeFrom)
    TextView dateFromTxtView;

    @BindView(R.id.textView_dateTimeTo)
    TextView dateToTxtView;

    private String departureCity;
    private String arrivalCity;
    private String paymentType;
    private String paymentMethod;
    private String phoneNumber;
    /**
     * Each successful fetch replaces these with fresh instances. The name lists feed the
     * searchable spinners, and the maps turn a selected name back into its object.
     */
    private ArrayList<String> citiesNameList;
    private ArrayList<String> stateNameList;
    private CountryStatesResponse stateList;
    private CountryCityResponse citiesList;
    private Context mContext;
    private HashMap<String, States> stateObjectMap;
    private HashMap<String, Cities> cityObjectMap;

    @BindView(R.id.name_fields_layout)
    LinearLayout nameFieldsLayout;

    @BindView(R.id.address_fields_layout)
    LinearLayout addressFieldsLayout;

    @BindView(R.id.inputLayout_emailAddress)
    TextInputLayout emailAddressInput;

    public BillingInformationFragment() {
        // Required empty public constructor
    }

    public static BillingInformationFragment newInstance() {
        Bundle args = new Bundle();
        BillingInformationFragment fragment = new BillingInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, and with setRetainInstance the fragment instance is kept across view
        // recreation, so these collections and the picked names outlive each rebinding of the
        // views.
        stateObjectMap = new HashMap<>();
        stateNameList = new ArrayList<>();
        cityObjectMap = new HashMap<>();
        citiesNameList = new ArrayList<>();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.booking_billinginformation, container, false);
        ButterKnife.bind(this, root);

        getActivity().setTitle(TITLE);
        mContext = getActivity();

        // Keeps this instance across configuration changes: onCreateView runs again and rebinds
        // the views, while the fetched data stays.
        setRetainInstance(true);

        // Stored as currency~amount, so "USD~120.00" is shown as "USD 120.00". A value with no '~'
        // has no index 1 and throws.
        String totalPrice = CurrentSearch.getInstance().totalPriceWithCurrency;
        String currency = totalPrice.split("~")[0];
        String price = totalPrice.split("~")[1];
        textViewGrandTotal.setText(String.format("%s %s", currency, price));

        preFillBillingInfo();

        validator = new Validator(this);
        validator.setValidationListener(this);
        validator.setValidationMode(Validator.Mode.BURST);

        return root;
    }

    private void preFillBillingInfo() {
        // Names, phone and email come from preferences first; only zip, address lines, country and
        // title come from the first passenger.
        fillingMFS(true);

        List<PassengerDetails> passengersDetailList = CurrentSearch.getInstance().passengersList;

        if (passengersDetailList != null && passengersDetailList.size() > 0) {
            PassengerDetails passengerDetails = passengersDetailList.get(0);

            customerCountryName = passengerDetails.getCountryCode();
            zipCodeEditText.setText(passengerDetails.getZipCode());
            addressLine1_EditTxt.setText(passengerDetails.getAddressLine1());
            addressLine2_EditText.setText(passengerDetails.getAddressLine2());
            titleHead = passengerDetails.getTitle();
        }
    }

    /**
     * Writes first name, last name, combined phone and email into the fields. With fromPreferences
     * false, the fixed literals in the else branch are written instead.
     */
    void fillingMFS(boolean fromPreferences) {
        String last = null;
        String first = null;
        String countrycode = null;
        String mobile = null;
        String emailAddress = null;

        if (fromPreferences) {
            // Stored as "first,last"
            String name = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_FIRST_LAST_NAME);
            // Without a stored name, the method returns before any field is written, so phone and
            // email stay empty as well.
            if (name ==  null) {
                return;
            }
            // For "Ann,Lee" first is "Ann" and last is "Lee"; a stored value with no comma has no
            // index 1 and throws.
            last = name.split(",")[1];
            first = name.split(",")[0];
            countrycode = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_COUNTRY_CODE_STR);
            mobile = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_COUNTRY_MOBILE_NUM_STR);
            emailAddress = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_UNIQUE_EMAIL_STR);
        } else {
            last = "Doe";
            first = "John";
            countrycode = "00";
            mobile = "5550100";
            emailAddress = "john.doe@example.com";
        }

        firstNameEditText.setText(first);
        lastNameEditText.setText(last);
        // Code and number are joined with no separator, so "12" and "3456" give "123456".
        phoneNumberEditText.setText(countrycode+""+mobile);
        emailEditText.setText(emailAddress);
    }

    private void setOutboundFlightDetails() {
        // Both search values are in code~date form. Only a NullPointerException is caught, so when
        // CurrentSearch lacks a route the four text views keep their layout text.
        try {
            CurrentSearch search = CurrentSearch.getInstance();

            String departureDetails = search.srcAndDepDate;
            String departureCityCode = departureDetails.split("~")[0];
            String departureDate = departureDetails.split("~")[1];

            String arrivalDetails = search.destiAndArrivalDate;
            String arrivalCityCode = arrivalDetails.split("~")[0];
            String arrivalDate = arrivalDetails.split("~")[1];

            cityCodeFromTxtView.setText(departureCityCode);
            cityCodeToTxtView.setText(arrivalCityCode);
            dateFromTxtView.setText(departureDate);
            dateToTxtView.setText(arrivalDate);
        }catch (NullPointerException npe){
            npe.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        submitBtn.setOnClickListener(this);
        setOutboundFlightDetails();
        setTitleValue();
        setPaymentTypeSpinner();
        getCustomerStates();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        // Only the Submit button id starts validation; any other id does nothing.
        switch (view.getId()) {
            case R.id.button:
                validator.validate();
                break;
        }
    }

    /**
     * Strips '+' before using the value as the phone field's prefix, so "+12" becomes "12".
     */
    private void phoneNumberCountryCode(String phoneNumberCode) {
        if (phoneNumberCode.contains("+"))
            phoneNumberCode = phoneNumberCode.replace("+", "");
        phoneNumberEditText.setPrefix(phoneNumberCode);
    }

    /**
     * paymentType starts null and is set only by this spinner's selection callback. BillingInfo
     * receives whatever value it holds at save time.
     */
    private void setPaymentTypeSpinner() {
        String[] paymentTypes = getResources().getStringArray(R.array.payment_types);
        List<String> paymentTypeList = Arrays.asList(paymentTypes);
        ArrayAdapter<String> accountTypeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, paymentTypeList);
        accountTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accountTypeSpinner.setAdapter(accountTypeAdapter);

        accountTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                paymentType = accountTypeSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                //empty
            }
        });
    }

    @Override
    public void onValidationSucceeded() {
        // Runs after every annotation has passed, and adds a second email check through
        // Util.isValidEmail. Only when both checks pass is the form saved.
        if (validateEmail()) {
            fillBillingForm();
        } else {
            Util.generateToast("Please verify your email", mContext);
        }
    }

    /**
     * One dialog is shared: a later message replaces the text of a dialog already open instead of
     * stacking a new one. Exceptions while creating or showing it are printed, and the fetch goes
     * on without a dialog.
     */
    private void showLoading(String message) {
        try {
            if (loadingAnimationUtils == null) {
                loadingAnimationUtils = new LoadingAnimationUtils(getActivity(), message);
            } else {
                loadingAnimationUtils.setText(message);
            }
            if (!loadingAnimationUtils.isShowing())
                loadingAnimationUtils.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideLoading() {
        // If showLoading never created the dialog, the null field throws here and the exception is
        // caught and printed.
        try {
            if (loadingAnimationUtils.isShowing())
                loadingAnimationUtils.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTitleValue() {

        try {
            // Any failure building the adapter is printed, and titleHead keeps the passenger's
            // title.
            String[] titleValuesArray = getResources().getStringArray(R.array.title_arrays);
            List<String> titlesList = Arrays.asList(titleValuesArray);

            ArrayAdapter<String> titleAdapter = new ArrayAdapter<String>(mContext,
                    android.R.layout.simple_spinner_item, titlesList);
            titleAdapter.setDropDownViewResource
                    (android.R.layout.simple_spinner_dropdown_item);
            titleSpinner.setAdapter(titleAdapter);

            titleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapter, View view, int position, long selected) {
                    try {
                        titleHead = titleSpinner.getItemAtPosition(position).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    //empty
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is handled separately: an EditText shows its message inline, and any other
        // view gets its own long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());

            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called after each successful states fetch. It re-registers the listeners, loads the new name
     * list and writes back the last picked state name.
     */
    private void populateStateSpinner() {
        // Gaining focus opens the dropdown at once, so the list shows without typing.
        spinnerState.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    spinnerState.showDropDown();
                }
            }
        });
        spinnerState.setOnEditorActionListener(new DoneOnEditorActionListener());
        spinnerState.setData(ArrayUtils.returnArrayList(stateNameList));
        spinnerState.setTextColor(getResources().getColor(R.color.black));
        // Resize mode shrinks the window when the keyboard opens, keeping the searchable field and
        // its dropdown in view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        spinnerState.setText(customerStateName);
        spinnerState.setSelectionListener(new SearchableSpinner.OnSelectionListener() {
            @Override
            public void onSelect(int position, int location, String selection) {
                // Everything from the first '(' on is dropped, so "Alpha (AL)" becomes "Alpha "
                // with its trailing space. The state is looked up by the full name that the list
                // shows, which is its stateObjectMap key.
                customerStateName = selection.split("\\(")[0];
                // This lookup must happen before getCustomerCities, because that request sends
                // stateId.
                stateId = stateObjectMap.get(selection).getId();
                getCustomerCities();
                KeyPadUtils.hideSoftKeyboard(getActivity());
            }
        });
    }

    /**
     * Normally called from the cities response, where citiesList is already set, so it does not
     * start another fetch.
     */
    private void populateCitySpinner() {
        spinnerCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    spinnerCity.showDropDown();
                }
            }
        });
        spinnerCity.setOnEditorActionListener(new DoneOnEditorActionListener());
        // With no city list fetched yet, a fetch is started for the current stateId; a state
        // without cities keeps the empty list.
        if (citiesNameList.isEmpty() && citiesList == null) {
            getCustomerCities();
        }
        spinnerCity.setData(ArrayUtils.returnArrayList(citiesNameList));
        spinnerCity.setTextColor(getResources().getColor(R.color.black));
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // After a new city list arrives, customerCityName is empty, so this clears the field.
        spinnerCity.setText(customerCityName);
        spinnerCity.setSelectionListener(new SearchableSpinner.OnSelectionListener() {
            @Override
            public void onSelect(int position, int location, String selection) {
                customerCityName = selection.split("\\(")[0];
                KeyPadUtils.hideSoftKeyboard(getActivity());
            }
        });
    }

    /**
     * Sends the current stateId. A successful response rebuilds the city list and clears the
     * previous city, so a city from an earlier state does not carry into BillingInfo.
     */
    private void getCustomerCities() {

        showLoading("Loading cities, Please wait...");
        Map<String, String> params = new HashMap<>();
        params.put("state_id", stateId);

        GeneralService service = TravelServiceGenerator.createService(GeneralService.class);
        Call<CountryCityResponse> call = service.getCitiesList(Util.getHeader(), params);
        call.enqueue(new Callback<CountryCityResponse>() {

            @Override
            public void onResponse(Call<CountryCityResponse> call, Response<CountryCityResponse> response) {
                // A refused request has no body; the earlier cities stay and the error is shown.
                if (response.body() == null) {
                    hideLoading();
                    Util.generateDialog(getActivity(), "Please Try again", "Unable to get cities", R.color.red_color);
                    return;
                }
                citiesList = new CountryCityResponse();
                citiesNameList = new ArrayList<>();
                cityObjectMap = new HashMap<>();
                spinnerCity.setText("");
                customerCityName = "";

                citiesList = response.body();
                // Entries with an empty name are skipped. A repeated name is listed twice but maps
                // to the last such city.
                for (Cities cities : citiesList.getCities()) {
                    if (cities.getName().equals("")) {
                        continue;
                    }
                    citiesNameList.add(cities.getName());
                    cityObjectMap.put(cities.getName(), cities);
                }
                // The spinner is filled before the loading dialog is hidden.
                populateCitySpinner();
                hideLoading();
            }

            @Override
            public void onFailure(Call<CountryCityResponse> call, Throwable t) {
                hideLoading();
                Util.generateDialog(getActivity(), "Please Try again", "Unable to get cities", R.color.red_color);
            }
        });
    }

    /**
     * On the Done action, hides the keyboard and returns true to consume the action. Other actions
     * return false and get the default handling.
     */
    class DoneOnEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
            return false;
        }
    }

    /**
     * Asks for the states of the first passenger's country, so passengersList must hold at least
     * one entry here, unlike in preFillBillingInfo, which checks.
     */
    private void getCustomerStates() {

        showLoading("Loading states, Please wait...");
        Map<String, String> params = new HashMap<>();

        params.put("country_code", CurrentSearch.getInstance().passengersList.get(0).getCountryCode());

        GeneralService service = TravelServiceGenerator.createService(GeneralService.class);
        Call<CountryStatesResponse> call = service.getAllCountryStates(Util.getHeader(), params);
        call.enqueue(new Callback<CountryStatesResponse>() {

            @Override
            public void onResponse(Call<CountryStatesResponse> call, Response<CountryStatesResponse> response) {
                // An unsuccessful response leaves the earlier states in place and shows the error.
                if (response.isSuccessful()) {
                    stateList = new CountryStatesResponse();
                    stateNameList = new ArrayList<>();
                    stateObjectMap = new HashMap<>();

                    stateList = response.body();
                    // As with cities, empty names are skipped and a repeated name maps to the last
                    // state with that name.
                    for (States state : stateList.getStates()) {
                        if (state.getName().equals("")) {
                            continue;
                        }
                        stateNameList.add(state.getName());
                        stateObjectMap.put(state.getName(), state);
                    }
                    populateStateSpinner();
                    hideLoading();
                } else {
                    hideLoading();
                    Util.generateDialog(getActivity(), "Please Try again", "Unable to get states", R.color.red_color);
                }
            }

            @Override
            public void onFailure(Call<CountryStatesResponse> call, Throwable t) {
                hideLoading();
                Util.generateDialog(getActivity(), "Please Try again", "Unable to get states", R.color.red_color);
            }
        });
    }

    private boolean validateEmail() {
        String email = emailEditText.getText().toString();

        if (email.isEmpty()) {
            Toast.makeText(mContext, "Please provide Email address", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!Util.isValidEmail(email)) {
            Toast.makeText(mContext, "Email is not valid", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * City and state come from the last list selections, not from text typed into the spinners.
     * Nationality is the passenger's country code.
     */
    private void fillBillingForm() {

        BillingInfo billingInfo = new BillingInfo();
        billingInfo.setPaymentType(paymentType);
        billingInfo.setTitle(titleHead);
        billingInfo.setFirstName(firstNameEditText.getText().toString());
        billingInfo.setLastName(lastNameEditText.getText().toString());
        billingInfo.setNationality(customerCountryName);
        billingInfo.setPhoneNumber(phoneNumberEditText.getText().toString());
        billingInfo.setEmailAddress(emailEditText.getText().toString());
        billingInfo.setZipCode(zipCodeEditText.getText().toString());
        billingInfo.setAddressLine1(addressLine1_EditTxt.getText().toString());
        billingInfo.setAddressLine2(addressLine2_EditText.getText().toString());
        billingInfo.setCity(customerCityName);
        billingInfo.setState(customerStateName);

        // The result is kept on the CurrentSearch singleton next to the passenger list before the
        // summary fragment is shown.
        CurrentSearch.getInstance().billingInfo = billingInfo;
        replaceFragment(FlightFullSummaryFragment.newInstance(), FlightFullSummaryFragment.TITLE);
    }

    private void replaceFragment(Fragment fragment, String title) {
        // The new fragment is added over this one in the container, so this form stays underneath.
        // The back-stack entry named by the title lets Back remove the summary and show the form
        // again.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack(title);
        fragmentTransaction.add(R.id.travel_container, fragment, title);
        fragmentTransaction.commit();
    }
}
