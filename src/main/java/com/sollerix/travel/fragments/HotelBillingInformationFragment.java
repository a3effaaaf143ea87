/*
 * Collects the billing details for a hotel booking and hands them to the next booking step. The
 * form is first filled from the stored user profile and from the first passenger in the
 * CurrentHotelSearch singleton. Each time the fragment starts, a Retrofit call loads countries;
 * picking a country loads its states, and picking a state loads its cities, with each step
 * clearing the lists below it. The name lists and the maps keyed by display name are shared by the
 * callbacks and the selection listeners. On submit, Saripaar validation and then an email check
 * run; if both pass, a BillingInfo is built and stored in the singleton, and the booking fragment
 * is added on the back stack.
 */
package com.sollerix.travel.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.sollerix.travel.customview.TextViewCustomFonts;
import com.sollerix.travel.model.request.BillingInfo;
import com.sollerix.travel.model.request.HotelSearchRequest;
import com.sollerix.travel.model.request.PassengerDetails;
import com.sollerix.travel.model.response.CountryStatesResponse;
import com.sollerix.travel.model.response.CountryWithPhoneCodeResponse;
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
import com.sollerix.travel.wrapper.CurrentHotelSearch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that acts as its own Saripaar validation listener and as the click listener for the
 * submit button.
 */
@SuppressLint("NewApi")
public class HotelBillingInformationFragment extends Fragment implements Validator.ValidationListener, View.OnClickListener {
    /**
     * Set as the activity title in onCreateView.
     */
    public static final String TITLE = "Billing Information";
    @BindView(R.id.spinner_title)
    Spinner titleSpinner;

    @BindView(R.id.editText_firstName)
    @NotEmpty
    @Order(1)
    EditText firstNameEditText;

    @BindView(R.id.editText_lastName)
    @NotEmpty
    @Order(2)
    EditText lastNameEditText;

    @BindView(R.id.spinner_country)
    @NotEmpty
    @Order(3)
    SearchableSpinner countrySpinner;

    @BindView(R.id.editText_zipCode)
    @NotEmpty
    @Order(4)
    EditText zipCodeEditText;

    @BindView(R.id.editText_phoneNumber)
    @NotEmpty
    @Order(5)
    PrefixEditText phoneNumberEditText;

    @BindView(R.id.editText_emailAddress)
    @Email
    @NotEmpty
    @Order(6)
    EditText emailEditText;

    @BindView(R.id.editText_address1)
    @NotEmpty
    @Order(7)
    EditText addressLine1_EditTxt;

    @BindView(R.id.editText_address2)
    @Order(8)
    EditText addressLine2_EditText;

    /**
     * State and city carry no validation annotation; their values reach the form only through the
     * selection listeners that set customerStateName and customerCityName.
     */
    @BindView(R.id.spinner_state)
    SearchableSpinner spinnerState;

    @BindView(R.id.spinner_city)
    SearchableSpinner spinnerCity;

    @BindView(R.id.textView_CheckInDate)
    TextViewCustomFonts textViewCheckInDate;

    @BindView(R.id.textView_CheckOutDate)
    TextViewCustomFonts textViewCheckOutDate;

    @BindView(R.id.destinationsTextInputEditText)
    TextInputEditText destinationsTextInputEditText;

    @BindView(R.id.totalPayment_txtView)
    TextView textViewGrandTotal;

    @BindView(R.id.button)
    Button submitBtn;

    @BindView(R.id.name_fields_layout)
    LinearLayout nameFieldsLayout;

    @BindView(R.id.address_fields_layout)
    LinearLayout addressFieldsLayout;

    /**
     * Replaced wholesale by the body of each successful countries response.
     */
    private List<CountryWithPhoneCodeResponse> countriesList;
    /**
     * Display names in server order; used as the country dropdown data and as the keys of
     * countryObjectMap.
     */
    private ArrayList<String> countriesNameList;
    private ArrayList<String> countriesPhoneCode;
    private ArrayList<String> stateNameList;
    private ArrayList<String> citiesNameList;
    /**
     * Created in onCreateView, after the views are bound, because it reads the annotated view
     * fields.
     */
    Validator validator;
    /**
     * paymentType and titleHead are written by the spinner listeners and read only when the form
     * is built; stateId is the id sent as "state_id" when cities are requested.
     */
    private String paymentType, arrivalCity, departureCity, stateId, titleHead;
    /**
     * Non-null after the first successful states response; populateStateSpinner checks it to
     * decide whether a fetch is still needed.
     */
    private CountryStatesResponse stateList;
    private Context mContext;
    /**
     * Non-null after the first successful cities response; populateCitySpinner checks it in the
     * same way.
     */
    private CountryCityResponse citiesList;
    /**
     * countryId holds the ISO code of the chosen country, and it is sent as "country_code" when
     * states are requested; customerCountryName starts as the passenger's country code and becomes
     * the chosen name.
     */
    private String customerCountryName, customerStateName, customerCityName, countryAccessCode, countryId, countryCode, paymentMethod, phoneNumber;
    private LoadingAnimationUtils loadingAnimationUtils;
    @BindView(R.id.accountType_spinner)
    Spinner accountTypeSpinner;
    /**
     * Each map is keyed by the exact display name shown in its dropdown, so a selected item string
     * can be turned back into its response object.
     */
    private HashMap<String, CountryWithPhoneCodeResponse> countryObjectMap;
    private HashMap<String, States> stateObjectMap;
    private HashMap<String, Cities> cityObjectMap;

    @BindView(R.id.inputLayout_emailAddress)
    TextInputLayout emailAddressInput;

    @BindView(R.id.ll_countryCity)
    View countryCity;

    public HotelBillingInformationFragment() {

    }

    /**
     * Supplies an empty arguments bundle; the fragment reads all its input from CurrentHotelSearch
     * and the stored preferences.
     */
    public static HotelBillingInformationFragment newInstance() {
        Bundle args = new Bundle();
        HotelBillingInformationFragment fragment = new HotelBillingInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the shared lists and maps once, before any view exists; the fetch callbacks and
     * listeners later fill or replace them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countriesNameList = new ArrayList<>();
        countriesPhoneCode = new ArrayList<>();
        countriesList = new ArrayList<>();
        countryObjectMap = new HashMap<>();
        stateObjectMap = new HashMap<>();
        stateNameList = new ArrayList<>();
        cityObjectMap = new HashMap<>();
        citiesNameList = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Getting reference to the root view
        View rootView = inflater.inflate(R.layout.hotel_booking_billinginformation, container, false);
        // Binding has to happen before preFillBillingInfo, because the prefill writes into the
        // bound views.
        ButterKnife.bind(this, rootView);

        getActivity().setTitle(TITLE);

        mContext = getActivity();
        // Keeps this fragment instance when the activity is recreated, so the loaded lists and
        // chosen values survive a configuration change.
        setRetainInstance(true);

        // Set the total payment with currency on TextHeader of fragment
        String totalPriceWithCurrency = CurrentHotelSearch.getInstance().totalPriceWithCurrency;
        textViewGrandTotal.setText(totalPriceWithCurrency);
        // The prefill runs before the validator exists; it only writes text, so validation is not
        // triggered here.
        preFillBillingInfo();
        validator = new Validator(this);
        validator.setValidationListener(this);
        // BURST mode reports every failing field in one onValidationFailed call instead of
        // stopping at the first.
        validator.setValidationMode(Validator.Mode.BURST);

        return rootView;
    }

    /**
     * Profile values are written first; the first passenger, if any, then supplies the zip code,
     * the address lines, the title and the starting country value.
     */
    private void preFillBillingInfo() {
        fillingMFS(true);
        List<PassengerDetails> passengersList = CurrentHotelSearch.getInstance().passengersList;
        if (passengersList != null && passengersList.size() > 0) {
            PassengerDetails passengerDetails = passengersList.get(0);

            // The passenger's country code becomes the starting text of the country dropdown when
            // populateCountrySpinner runs.
            customerCountryName = passengerDetails.getCountryCode();
            zipCodeEditText.setText(passengerDetails.getZipCode());
            addressLine1_EditTxt.setText(passengerDetails.getAddressLine1());
            addressLine2_EditText.setText(passengerDetails.getAddressLine2());

            // The title spinner's listener overwrites this whenever an item is selected.
            titleHead = passengerDetails.getTitle();
        }
    }

    /**
     * The true branch reads the stored name, phone and email; the false branch writes fixed
     * literal values into the same four fields.
     */
    void fillingMFS(boolean fillMFS) {
        if (fillMFS) {
            String FullName = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_FIRST_LAST_NAME);
            // Stored as "firstName,lastName"; the last name may be missing
            String[] nameParts = FullName.split(",");
            // Example: "Amina,Yusuf" splits into ["Amina", "Yusuf"], so the first name is "Amina"
            // and the last is "Yusuf"; "Amina" gives one part, so the last name is empty.
            String lastName = nameParts.length < 2 || nameParts[1] == null ? "" : nameParts[1];
            String firstName = nameParts[0] == null ? "" : nameParts[0];
           String  countryCodeStr = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_COUNTRY_CODE_STR);
            String countryNumber = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_COUNTRY_MOBILE_NUM_STR);
            String email = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_UNIQUE_EMAIL_STR);

            firstNameEditText.setText(firstName);
            lastNameEditText.setText(lastName);
            // The code and the number are joined without a separator, e.g. "44" and "7000" give
            // "447000".
            phoneNumberEditText.setText(countryCodeStr + countryNumber);
            emailEditText.setText(email);


        } else {
            String lastName = "Sample";
            String firstName = "Test User";
            firstNameEditText.setText(firstName);
            lastNameEditText.setText(lastName);
            String countryCode = "92";
            phoneNumberEditText.setText(countryCode + "3000000000");
            emailEditText.setText("test.user@mail.example");
        }
    }

    /**
     * Fills the header from the singleton's search request, which must already be set when the
     * fragment starts.
     */
    private void setHeaderDetails() {
        HotelSearchRequest request = CurrentHotelSearch.getInstance().request;
        textViewCheckInDate.setText(request.getHotelCheckin());
        textViewCheckOutDate.setText(request.getHotelCheckout());
        destinationsTextInputEditText.setText(request.getCity());
    }

    /**
     * Runs on every start, so the click listener is reattached, the spinners are rebuilt and the
     * country list is requested again each time.
     */
    @Override
    public void onStart() {
        super.onStart();

        submitBtn.setOnClickListener(this);

        setHeaderDetails();
        setTitleValue();
        setPaymentTypeSpinner();
        getCustomerCountries();
    }

    /**
     * Adds nothing to the bundle; the retained instance keeps the form state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Only the submit button is handled; the validation outcome arrives later through
     * onValidationSucceeded or onValidationFailed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.button:
                validator.validate();
                break;
        }
    }

    /**
     * Sets the phone prefix without a plus sign, e.g. "+254" becomes "254", and a value without
     * "+" is used as it is.
     */
    private void phoneNumberCountryCode(String selectedCountry) {
        if (selectedCountry.contains("+")) {
            phoneNumberEditText.setPrefix(selectedCountry.replace("+", ""));
        } else {
            phoneNumberEditText.setPrefix(selectedCountry);

        }
    }

    /**
     * paymentType stays null until the spinner reports a selection.
     */
    private void setPaymentTypeSpinner() {

        List<String> ListOfPaymentTypes = Arrays.asList(getResources().getStringArray(R.array.payment_types));

        ArrayAdapter<String> dataAdapter;
        dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, ListOfPaymentTypes);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accountTypeSpinner.setAdapter(dataAdapter);
        accountTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                paymentType = accountTypeSpinner.getSelectedItem().toString();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Reached only when every annotated field passes; the extra email check must also pass before
     * the form is built and the next fragment is shown.
     */
    @Override
    public void onValidationSucceeded() {
        if (validateEmail()) {
            fillBillingForm();
        } else {
            // Appears after the toast that validateEmail shows itself, so a rejected email
            // produces two messages.
            Util.generateToast("Please verify your email", mContext);
        }
    }

    /**
     * The first call creates the loader with its message, and later calls reuse it and only change
     * the text; showing only when hidden lets the overlapping fetches share one loader.
     */
    private void showLoading(String msg) {
        try {
            if (loadingAnimationUtils == null) {
                loadingAnimationUtils = new LoadingAnimationUtils(getActivity(), msg);
            } else {
                loadingAnimationUtils.setText(msg);
            }
            if (!loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If no loader was ever created, the failure is caught and printed, just like any other
     * exception from dismissing.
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
     * Fills the title spinner from the title_arrays resource; any resource or adapter failure is
     * printed and leaves the spinner empty.
     */
    private void setTitleValue() {
        try {
            List<String> ListOfTitles = Arrays.asList(getResources().getStringArray(R.array.title_arrays));

            ArrayAdapter<String> dataAdapter;
            dataAdapter = new ArrayAdapter<>(this.mContext,
                    android.R.layout.simple_spinner_item, ListOfTitles);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            titleSpinner.setAdapter(dataAdapter);
            titleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    try {
                        titleHead = titleSpinner.getItemAtPosition(position).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * EditText fields get an inline error; any other view that fails gets a long toast with the
     * collated message.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {

            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Hides the soft keyboard when Done is pressed and returns true to consume that action; any
     * other action returns false and keeps its default handling.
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
     * Called once the countries have loaded, so the dropdown data is the freshly built
     * countriesNameList, and the text starts as customerCountryName.
     */
    private void populateCountrySpinner() {
        countrySpinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) countrySpinner.showDropDown();
            }
        });
        countrySpinner.setOnEditorActionListener(new DoneOnEditorActionListener());
        // array of strings to fill the list
        countrySpinner.setData(ArrayUtils.returnArrayList(countriesNameList));
        countrySpinner.setTextColor(getResources().getColor(R.color.black));
        // resize the window when the soft keyboard is shown
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        countrySpinner.setText(customerCountryName);
        countrySpinner.setSelectionListener(new SearchableSpinner.OnSelectionListener() {
            @Override
            public void onSelect(int position, int id, String item) {
                // Keeps the text before the first "(", e.g. "Kenya(+254)" gives "Kenya". The
                // country is looked up by the full name that the list shows, its countryObjectMap
                // key.
                customerCountryName = item.split("\\(")[0];
                // The item comes from countriesNameList, whose entries are the map's keys, so the
                // lookup finds the response object for the selected name.
                countryId = countryObjectMap.get(item).getIsoCountryCode();
                countryCode = countryObjectMap.get(item).getCountryCode();
                // The old state text is cleared before a states fetch for the new countryId
                // begins.
                spinnerState.setText("");
                getCustomerStates();
                KeyPadUtils.hideSoftKeyboard(getActivity());
            }
        });

    }

    /**
     * Shows the loader, requests the country list with the common header, and on success builds
     * the names and the map before wiring the dropdown.
     */
    private void getCustomerCountries() {
        showLoading("Fetching Countries, Please wait...");
        Call<List<CountryWithPhoneCodeResponse>> call = TravelServiceGenerator.createService(GeneralService.class)
                .getCountryListWithPhoneCode(Util.getHeader());
        call.enqueue(new Callback<List<CountryWithPhoneCodeResponse>>() {
            @Override
            public void onResponse(Call<List<CountryWithPhoneCodeResponse>> call, Response<List<CountryWithPhoneCodeResponse>> response) {
                // An unsuccessful response leaves the previous list and spinner untouched and only
                // hides the loader.
                if (response.isSuccessful()) {
                    countriesList = response.body();
                    // showCountries must run first, because populateCountrySpinner hands the name
                    // list it builds to the spinner.
                    showCountries(countriesList);
                    populateCountrySpinner();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<List<CountryWithPhoneCodeResponse>> call, Throwable t) {
                hideLoading();
                // A network failure hides the loader and shows a retry dialog; the country
                // dropdown keeps whatever it had before.
                Util.generateDialog(getActivity(), "Please Try again", "Unable to get countries from Server", R.color.red_color);
            }
        });
    }

    /**
     * Clears the name list but not the map, so entries from an earlier load stay in the map; if
     * two countries share a name, the list shows it twice and the map keeps the later one.
     */
    public void showCountries(List<CountryWithPhoneCodeResponse> response) {
        try {
            countriesNameList.clear();
            if (response != null) {
                for (CountryWithPhoneCodeResponse countryWithPhoneCodeResponse : response) {

                    countriesNameList.add(countryWithPhoneCodeResponse.getName());
                    countryObjectMap.put(countryWithPhoneCodeResponse.getName(), countryWithPhoneCodeResponse);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after a states response; it starts a fetch only if no states response has arrived
     * yet.
     */
    private void populateStateSpinner() {
        spinnerState.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) spinnerState.showDropDown();
            }
        });
        spinnerState.setOnEditorActionListener(new DoneOnEditorActionListener());
        // With no state list fetched yet, a fetch is started before the list is handed to the
        // spinner; a country without states keeps the empty list.
        if (stateNameList.isEmpty() && stateList == null) {
            getCustomerStates();
        }
        spinnerState.setData(ArrayUtils.returnArrayList(stateNameList));
        spinnerState.setTextColor(getResources().getColor(R.color.black));
        // resize the window when the soft keyboard is shown
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        spinnerState.setText(customerStateName);
        spinnerState.setSelectionListener(new SearchableSpinner.OnSelectionListener() {
            @Override
            public void onSelect(int position, int id, String item) {
                // The name keeps the part before "("; the state is looked up by the full name that
                // the list shows, which is its stateObjectMap key.
                customerStateName = item.split("\\(")[0];
                // stateId has to be set before getCustomerCities, which sends it as "state_id".
                stateId = stateObjectMap.get(item).getId();
                getCustomerCities();
                KeyPadUtils.hideSoftKeyboard(getActivity());
            }
        });

    }

    private void populateCitySpinner() {
        spinnerCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) spinnerCity.showDropDown();
            }
        });
        spinnerCity.setOnEditorActionListener(new DoneOnEditorActionListener());
        // With no city list fetched yet, a fetch is started before the list is handed to the
        // spinner; a state without cities keeps the empty list.
        if (citiesNameList.isEmpty() && citiesList == null) {
            getCustomerCities();
        }
        spinnerCity.setData(ArrayUtils.returnArrayList(citiesNameList));
        spinnerCity.setTextColor(getResources().getColor(R.color.black));
        // resize the window when the soft keyboard is shown
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        spinnerCity.setText(customerCityName);
        spinnerCity.setSelectionListener(new SearchableSpinner.OnSelectionListener() {
            @Override
            public void onSelect(int position, int id, String item) {
                customerCityName = item.split("\\(")[0];
                KeyPadUtils.hideSoftKeyboard(getActivity());
            }
        });

    }

    /**
     * Puts the current stateId into the request body, then clears the city list, the map and the
     * shown city before the call is sent.
     */
    private void getCustomerCities() {
        showLoading("Loading cities, Please wait...");
        Map<String, String> body = new HashMap<>();
        body.put("state_id", stateId);
        citiesNameList.clear();
        cityObjectMap.clear();
        // Choosing a state clears the chosen city name before the new cities load.
        customerCityName = "";
        spinnerCity.setText("");
        Call<CountryCityResponse> call = TravelServiceGenerator.createService(GeneralService.class)
                .getCitiesList(Util.getHeader(), body);
        call.enqueue(new Callback<CountryCityResponse>() {
            @Override
            public void onResponse(Call<CountryCityResponse> call, Response<CountryCityResponse> response) {
                // An unsuccessful response has no body; it only hides the loader.
                if (response.isSuccessful()) {
                    citiesList = response.body();
                    // Cities with an empty name are skipped, so they never appear in the dropdown
                    // or in the map.
                    for (Cities cities : citiesList.getCities()) {
                        if (cities.getName().equals("")) continue;
                        citiesNameList.add(cities.getName());
                        cityObjectMap.put(cities.getName(), cities);
                    }
                    // The dropdown is rebuilt only after the names are added, so it gets the
                    // complete list.
                    populateCitySpinner();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<CountryCityResponse> call, Throwable t) {
                hideLoading();
                // On failure the city list stays as cleared above, and a retry dialog is shown.
                Util.generateDialog(getActivity(), "Please Try again", "Unable to get cities from Server", R.color.red_color);
            }
        });
    }

    /**
     * Clears the state and city data as soon as the request is sent, so nothing from the previous
     * country can be picked while the states load.
     */
    private void getCustomerStates() {
        showLoading("Loading states, Please wait...");
        Map<String, String> body = new HashMap<>();
        // countryId is the ISO code of the selected country, sent under the key "country_code".
        body.put("country_code", countryId);
        stateNameList.clear();
        stateObjectMap.clear();
        citiesNameList.clear();
        cityObjectMap.clear();
        Call<CountryStatesResponse> call = TravelServiceGenerator.createService(GeneralService.class)
                .getAllCountryStates(Util.getHeader(), body);
        call.enqueue(new Callback<CountryStatesResponse>() {
            @Override
            public void onResponse(Call<CountryStatesResponse> call, Response<CountryStatesResponse> response) {
                if (response.isSuccessful()) {
                    // A successful response puts new containers in place and blanks both chosen
                    // names and both spinner texts before the new states are added.
                    stateNameList = new ArrayList<>();
                    stateObjectMap = new HashMap<>();
                    citiesNameList = new ArrayList<>();
                    cityObjectMap = new HashMap<>();
                    customerCityName = "";
                    customerStateName = "";
                    spinnerState.setText("");
                    spinnerCity.setText("");
                    stateList = response.body();
                    for (States states : stateList.getStates()) {
                        // States with an empty name are skipped; a repeated name is listed twice,
                        // and the map keeps the later entry.
                        if (states.getName().equals("")) continue;
                        stateNameList.add(states.getName());
                        stateObjectMap.put(states.getName(), states);
                    }
                    populateStateSpinner();
                }
                // Hidden on an unsuccessful response too.
                hideLoading();
            }

            @Override
            public void onFailure(Call<CountryStatesResponse> call, Throwable t) {
                hideLoading();
                // On failure the state and city lists stay empty, and a retry dialog is shown.
                Util.generateDialog(getActivity(), "Please Try again", "Unable to get states from Server", R.color.red_color);
            }
        });
    }

    /**
     * Returns false with a short toast when the text is empty or fails Util.isValidEmail;
     * otherwise it returns true.
     */
    private boolean validateEmail() {
        String emailAdd = emailEditText.getText().toString();
        if (emailAdd.isEmpty()) {
            Toast.makeText(mContext, "Please provide Email address", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Util.isValidEmail(emailAdd)) {
            Toast.makeText(mContext, "Email is not valid", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Field text is read at submit time, while title, payment type, state and city come from
     * values the listeners have already stored.
     */
    private void fillBillingForm() {

        // Save data in model class
        BillingInfo billingInfo = new BillingInfo();
        billingInfo.setPaymentType(paymentType);
        billingInfo.setTitle(titleHead);
        billingInfo.setFirstName(firstNameEditText.getText().toString());
        billingInfo.setLastName(lastNameEditText.getText().toString());
        billingInfo.setNationality(customerCountryName);
        billingInfo.setPhoneNumber(phoneNumberEditText.getText().toString());
        billingInfo.setEmailAddress(emailEditText.getText().toString());
        billingInfo.setNationality(countryId);
        billingInfo.setZipCode(zipCodeEditText.getText().toString());
        billingInfo.setAddressLine1(addressLine1_EditTxt.getText().toString());
        billingInfo.setAddressLine2(addressLine2_EditText.getText().toString());
        billingInfo.setCity(customerCityName);
        billingInfo.setState(customerStateName);

        // Stored in the singleton so the booking fragment can read it.
        CurrentHotelSearch.getInstance().billingInfo = billingInfo;

        replaceFragment(HotelBookingFragment.newInstance(), HotelBookingFragment.class.getSimpleName());
    }

    /**
     * Adds the new fragment on top of this one in the container instead of replacing it, and
     * records a back stack entry under the tag, so Back removes the booking fragment and shows
     * this form again with its contents.
     */
    private void replaceFragment(Fragment fragment, String actualTag) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.addToBackStack(actualTag);
        transaction.add(R.id.travel_container, fragment, actualTag);
        transaction.commit();
    }

}
