/*
 * Shows a full-width dialog form for one adult, child or infant passenger, pre-filled from the
 * details object passed to newInstance. When the user saves and every check passes, it hands a
 * newly built details object to the PassengerInfoManager singleton. onCreate reads the passenger
 * type and saved details from the arguments, onCreateView binds the views and sets up a Saripaar
 * validator, and the first onStart wires listeners, loads the countries from CurrentSearch and
 * copies the saved details into the fields. Date fields are filled through
 * DatePickerDialogFragment callbacks, which store the unformatted date in fields while the
 * EditTexts show formatted text.
 */
package com.sollerix.travel.fragments;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.sollerix.travel.R;
import com.sollerix.travel.core.PassengerInfoManager;
import com.sollerix.travel.core.TravelEnumTypes;
import com.sollerix.travel.customview.GenericTextWatcher;
import com.sollerix.travel.model.request.ChildrenDetails;
import com.sollerix.travel.model.request.InfantDetails;
import com.sollerix.travel.model.request.PassengerDetails;
import com.sollerix.travel.model.response.CountryWithPhoneCodeResponse;
import com.sollerix.travel.utils.ArrayUtils;
import com.sollerix.travel.utils.DateUtils;
import com.sollerix.travel.utils.KeyPadUtils;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.SearchableSpinner;
import com.sollerix.travel.utils.StringUtils;
import com.sollerix.travel.utils.Util;
import com.sollerix.travel.view.TravelViewContractor;
import com.sollerix.travel.wrapper.CurrentSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Add passengers here
 */

public class AddPassengerDialogFragment extends DialogFragment implements View.OnClickListener,
        TravelViewContractor.ViewCountriesCities, Validator.ValidationListener,
        DatePickerDialogFragment.DOBListener, DatePickerDialogFragment.ExpListener {
    private static final String TAG = "AddPassengerDialogFragment";

    @BindView(R.id.spinner_country)
    SearchableSpinner countrySpinner;
    @BindView(R.id.address_fields_layout)
    TextInputLayout passportInputLayout;
    @BindView(R.id.inputLayout_dob)
    TextInputLayout dobInputLayout;
    @BindView(R.id.inputLayout_pass_expDate)
    TextInputLayout expInputLayout;
    @BindView(R.id.inputLayout_firstName)
    TextInputLayout firstNameInputLayout;
    @BindView(R.id.inputLayout_lastName)
    TextInputLayout lastNameInputLayout;
    @BindView(R.id.spinner_title)
    Spinner titleSpinner;
    @BindView(R.id.button_save)
    Button saveBtn;
    @BindView(R.id.button_cancel)
    Button cancelBtn;
    @BindView(R.id.editText_firstName)
    @NotEmpty
    @Order(1)
    EditText firstNameEdtTxt;
    @BindView(R.id.editText_middleName)
    EditText middleNameEdtTxt;
    @BindView(R.id.inputLayout_middleName)
    TextInputLayout middleNameInputLayout;
    @BindView(R.id.editText_lastName)
    @NotEmpty
    @Order(2)
    EditText lastNameEdtTxt;
    @BindView(R.id.editText_dob)
    @NotEmpty
    @Order(3)
    EditText dobEdtTxt;
    @BindView(R.id.editText_passport)
    @NotEmpty
    @Order(4)
    EditText passportEditTxt;
    @BindView(R.id.editText_pass_expDate)
    @NotEmpty
    @Order(5)
    EditText passportExpiryDateEditTxt;
    @BindView(R.id.title_layout)
    View titleLayout;
    /**
     * Its checked state is mirrored into useAsBillingInfo by the listener set in onStart.
     */
    @BindView(R.id.billingInfo_switch)
    Switch isUseAsBillingInfo;


    /**
     * Display names for the country spinner, refilled by showCountries and handed to the spinner
     * in populateCountrySpinner.
     */
    private ArrayList<String> countriesNameList;
    /**
     * Maps each country name as listed in the spinner to its response object, so a selection can
     * be turned into an access code and an ISO code.
     */
    private HashMap<String, CountryWithPhoneCodeResponse> countryObjectMap;
    private ArrayList<String> nationalityList;
    private ArrayList<String> citiesList;
    private ArrayAdapter<String> nationalityAdapter;
    private ArrayAdapter<String> countriesAdapter;
    private ArrayAdapter<String> citiesAdapter;

    private Validator validator;
    private Context mContext;
    private LoadingAnimationUtils loadingAnimationUtils;

    /**
     * dateOfBirth and passportExpiryDate hold the unformatted dates from the picker callbacks or
     * saved details, and these, not the EditText text, go into the built details.
     * customerCountryName, countryAccessCode and countryCode come from the spinner selection or
     * from saved details.
     */
    private String genderValue, dateOfBirth,
            passportNumber, passportExpiryDate, tokenID, countryCode,
            nationality, countryId, nationalityCode, countryAccessCode, customerCountryName,
            customerCityName;

    private boolean validated;
    private boolean useAsBillingInfo;
    private boolean isBillingInfoFilled;
    private boolean started;
    private String humanType;
    /**
     * Title text and its index in the title list, updated by the title spinner listener and copied
     * into every built details object; they start as empty text and 0.
     */
    private String titleHead = "";
    private int selectedTitleIndex;
    /**
     * Only the one matching humanType is read from the arguments; the other two stay null.
     */
    private PassengerDetails passengerDetails;
    private ChildrenDetails childrenDetails;
    private InfantDetails infantDetails;

    private static final double DIALOG_WINDOW_WIDTH = 1.0; // Width is the full screen width

    /**
     * Each overload stores the type under HUMAN_TYPE and the details under its own key. onCreate
     * reads only the key that matches the type, so a CHILD type given through this adult overload
     * opens a blank form, and passing null details also opens a blank form.
     */
    public static AddPassengerDialogFragment newInstance(TravelEnumTypes.HumanType humanType, PassengerDetails passengerDetails) {
        Bundle args = new Bundle();
        args.putString("HUMAN_TYPE", humanType.getValue());
        args.putParcelable("ADULT_DETAILS", passengerDetails);
        AddPassengerDialogFragment fragment = new AddPassengerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AddPassengerDialogFragment newInstance(TravelEnumTypes.HumanType humanType, ChildrenDetails childrenDetails) {
        Bundle args = new Bundle();
        args.putString("HUMAN_TYPE", humanType.getValue());
        args.putParcelable("CHILD_DETAILS", childrenDetails);
        AddPassengerDialogFragment fragment = new AddPassengerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AddPassengerDialogFragment newInstance(TravelEnumTypes.HumanType humanType, InfantDetails infantDetails) {
        Bundle args = new Bundle();
        args.putString("HUMAN_TYPE", humanType.getValue());
        args.putParcelable("INFANT_DETAILS", infantDetails);
        AddPassengerDialogFragment fragment = new AddPassengerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so showCountries in onStart can fill them.
        countriesNameList = new ArrayList<>();
        countryObjectMap = new HashMap<>();
        nationalityList = new ArrayList<>();
        citiesList = new ArrayList<>();
        citiesList.add("ADADO");

        // humanType is compared with the enum values' strings; a type matching none of the three
        // loads no details.
        if (getArguments() != null) {
            humanType = getArguments().getString("HUMAN_TYPE");
            if (humanType.equals(TravelEnumTypes.HumanType.ADULT.getValue())) {
                passengerDetails = getArguments().getParcelable("ADULT_DETAILS");
            } else if (humanType.equals(TravelEnumTypes.HumanType.CHILD.getValue())) {
                childrenDetails = getArguments().getParcelable("CHILD_DETAILS");
            } else if (humanType.equals(TravelEnumTypes.HumanType.INFANT.getValue())) {
                infantDetails = getArguments().getParcelable("INFANT_DETAILS");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_add_passenger, container, false);
        // ButterKnife fills the @BindView fields from rootView; every later use of those views
        // depends on this.
        ButterKnife.bind(this, rootView);
        // The activity serves as context for the title adapter, toasts and validation messages.
        mContext = getActivity();
        validator = new Validator(AddPassengerDialogFragment.this);
        validator.setValidationListener(AddPassengerDialogFragment.this);
        // In IMMEDIATE mode Saripaar checks the annotated fields in @Order order and stops at the
        // first failing one, so each save reports a single error.
        validator.setValidationMode(Validator.Mode.IMMEDIATE);

        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Placed before the first-start guard, so every start reapplies the width to the dialog's
        // window.
        setDialogWindowWidth(DIALOG_WINDOW_WIDTH);
        // The form is set up on the first start only, so a return from the background keeps the
        // user's edits and adds no second watcher.
        if (started) {
            return;
        }
        started = true;
        firstNameEdtTxt.addTextChangedListener(new GenericTextWatcher(firstNameInputLayout));
        middleNameEdtTxt.addTextChangedListener(new GenericTextWatcher(middleNameInputLayout));
        lastNameEdtTxt.addTextChangedListener(new GenericTextWatcher(lastNameInputLayout));
        dobEdtTxt.addTextChangedListener(new GenericTextWatcher(dobInputLayout));
        passportExpiryDateEditTxt.addTextChangedListener(new GenericTextWatcher(expInputLayout));
        passportEditTxt.addTextChangedListener(new GenericTextWatcher(passportInputLayout));
        // Save, cancel and the two date fields go through onClick, which switches on the view id;
        // clicks on the switch reach onClick too but match no case there.
        cancelBtn.setOnClickListener(AddPassengerDialogFragment.this);
        saveBtn.setOnClickListener(AddPassengerDialogFragment.this);
        dobEdtTxt.setOnClickListener(AddPassengerDialogFragment.this);
        passportExpiryDateEditTxt.setOnClickListener(AddPassengerDialogFragment.this);
        isUseAsBillingInfo.setOnClickListener(AddPassengerDialogFragment.this);

        isUseAsBillingInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkTrigger) {
                useAsBillingInfo = checkTrigger;
            }
        });

        // Order matters here. The title adapter must exist before setPassengerInfo selects the
        // saved title. showCountries must fill countriesNameList before populateCountrySpinner
        // hands it to the spinner. setPassengerInfo runs last so a saved country overwrites the
        // spinner text, which populateCountrySpinner sets from customerCountryName while that is
        // still null on a fresh dialog.
        setTitleValue();

        showCountries(CurrentSearch.getInstance().countries);
        populateCountrySpinner();
        setPassengerInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void populateCountrySpinner() {
        // On any focus change the keyboard is hidden; on gaining focus the dropdown opens, so the
        // list appears without typing.
        countrySpinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                KeyPadUtils.hideSoftKeyboard(getActivity());
                if (hasFocus) {
                    countrySpinner.showDropDown();
                }
            }
        });

        // The Done key only hides the keyboard; see DoneOnEditorActionListener.
        countrySpinner.setOnEditorActionListener(new DoneOnEditorActionListener());
        countrySpinner.setData(ArrayUtils.returnArrayList(countriesNameList));
        countrySpinner.setTextColor(getResources().getColor(R.color.black));
        countrySpinner.setText(customerCountryName);
        countrySpinner.setSelectionListener(new SearchableSpinner.OnSelectionListener() {
            @Override
            public void onSelect(int position, int id, String value) {
                // Keeps only the text before the first "(" as the country name. A value with no
                // "(" is kept whole. The country is looked up by the full name that the list
                // shows, which is its countryObjectMap key from showCountries.
                customerCountryName = value.split("\\(")[0];
                // countryAccessCode takes the response's country code and countryCode its ISO
                // code. For a listed value "Chile (CL)" the name becomes "Chile " with its
                // trailing space, while both lookups use "Chile (CL)".
                countryAccessCode = countryObjectMap.get(value).getCountryCode();
                countryCode = countryObjectMap.get(value).getIsoCountryCode();
                KeyPadUtils.hideSoftKeyboard(getActivity());
            }
        });
    }

    /**
     * Returning true consumes only the Done action; any other action returns false and keeps its
     * default handling.
     */
    class DoneOnEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
            return false;
        }
    }

    /**
     * Dispatches on humanType to the matching setter. A NullPointerException, such as from a null
     * humanType when no arguments were set, is printed and leaves the form empty.
     */
    private void setPassengerInfo() {
        try {
            if (humanType.equals(TravelEnumTypes.HumanType.ADULT.getValue())) {
                setAdultInfo();
            } else if (humanType.equals(TravelEnumTypes.HumanType.CHILD.getValue())) {
                setChildInfo();
            } else if (humanType.equals(TravelEnumTypes.HumanType.INFANT.getValue())) {
                setInfantInfo();
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    /**
     * Copies saved adult details into the form and into the date and country fields that the save
     * path reads back, so a field the user leaves alone is saved with its old value. setSelection
     * makes the title listener record the saved title. Both dates are stored unformatted and shown
     * through DateUtils.travelDateFormat. A blank saved country keeps the spinner text already
     * set. Does nothing when no adult details were passed.
     */
    private void setAdultInfo() {
        try {
            if (passengerDetails != null) {
                titleSpinner.setSelection(passengerDetails.getTitleIndex());
                firstNameEdtTxt.setText(passengerDetails.getFirstName());
                middleNameEdtTxt.setText(passengerDetails.getMiddleName());
                lastNameEdtTxt.setText(passengerDetails.getLastName());
                dateOfBirth = passengerDetails.getDateOfBirth();
                dobEdtTxt.setText(DateUtils.travelDateFormat(dateOfBirth));
                passportExpiryDate = passengerDetails.getPassportExpiryDate();
                passportExpiryDateEditTxt.setText(DateUtils.travelDateFormat(passportExpiryDate));
                passportEditTxt.setText(passengerDetails.getPassportNumber());
                customerCountryName = passengerDetails.getCountry();
                if (!StringUtils.isNullOrBlank(customerCountryName))
                    countrySpinner.setText(customerCountryName);
                countryAccessCode = passengerDetails.getCountryAccessCode();
                countryCode = passengerDetails.getCountryCode();
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    /**
     * Same steps as setAdultInfo, reading ChildrenDetails.
     */
    private void setChildInfo() {
        try {
            if (childrenDetails != null) {
                titleSpinner.setSelection(childrenDetails.getTitleIndex());
                firstNameEdtTxt.setText(childrenDetails.getFirstName());
                middleNameEdtTxt.setText(childrenDetails.getMiddleName());
                lastNameEdtTxt.setText(childrenDetails.getLastName());
                dateOfBirth = childrenDetails.getDateOfBirth();
                dobEdtTxt.setText(DateUtils.travelDateFormat(dateOfBirth));
                passportExpiryDate = childrenDetails.getPassportExpiryDate();
                passportExpiryDateEditTxt.setText(DateUtils.travelDateFormat(passportExpiryDate));
                passportEditTxt.setText(childrenDetails.getPassportNumber());
                customerCountryName = childrenDetails.getCountry();
                if (!StringUtils.isNullOrBlank(customerCountryName))
                    countrySpinner.setText(customerCountryName);
                countryAccessCode = childrenDetails.getCountryAccessCode();
                countryCode = childrenDetails.getCountryCode();
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    /**
     * Same steps as setAdultInfo, reading InfantDetails.
     */
    private void setInfantInfo() {
        try {
            if (infantDetails != null) {
                titleSpinner.setSelection(infantDetails.getTitleIndex());
                firstNameEdtTxt.setText(infantDetails.getFirstName());
                middleNameEdtTxt.setText(infantDetails.getMiddleName());
                lastNameEdtTxt.setText(infantDetails.getLastName());
                dateOfBirth = infantDetails.getDateOfBirth();
                dobEdtTxt.setText(DateUtils.travelDateFormat(dateOfBirth));
                passportExpiryDate = infantDetails.getPassportExpiryDate();
                passportExpiryDateEditTxt.setText(DateUtils.travelDateFormat(passportExpiryDate));
                passportEditTxt.setText(infantDetails.getPassportNumber());
                customerCountryName = infantDetails.getCountry();
                if (!StringUtils.isNullOrBlank(customerCountryName))
                    countrySpinner.setText(customerCountryName);
                countryAccessCode = infantDetails.getCountryAccessCode();
                countryCode = infantDetails.getCountryCode();
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    // Function to set dialog window width
    private void setDialogWindowWidth(double windowWidth) {
        // Width is the display width times windowWidth; for example, 1080 px times 1.0 gives 1080.
        // Height wraps the content, and a dialog without a window is left as it is.
        Window window = getDialog().getWindow();
        Point size = new Point();

        if (window != null) {
            window.getWindowManager().getDefaultDisplay().getSize(size);
            int width = (int) (size.x * windowWidth);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }


    @Override
    public void onClick(View vw) {
        // Save does not build details itself; it runs the validator, whose callbacks below decide
        // what happens.
        switch (vw.getId()) {
            case R.id.editText_dob:
                setDateOfBirth();
                break;
            case R.id.button_save:
                validator.validate();
                break;
            case R.id.button_cancel:
                dismiss();
                break;
            case R.id.editText_pass_expDate:
                setPassportExpiryDate();
                break;
        }
    }

    private void setTitleValue() {
        try {
            // Positions in this array are the title indexes saved in details and restored by
            // setSelection, so reordering it changes which title an old index restores.
            final String[] titlesList = {"Mr", "Ms", "Mrs"};

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, titlesList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            titleSpinner.setAdapter(adapter);

            titleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                    // Every selection, the saved title set by setPassengerInfo included, is
                    // recorded, so any title can be replaced by another.
                    titleHead = titlesList[pos];
                    selectedTitleIndex = pos;

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception npe) {
            npe.printStackTrace();
        }
    }

    private void setDateOfBirth() {
        try {
            // The argument pair passed to the picker depends on the type: ADULT -12 and 0, CHILD
            // -2 and -12, INFANT 0 and -2. Any other type gets the adult pair.
            DatePickerDialogFragment newFragment = null;
            if (humanType.equals(TravelEnumTypes.HumanType.ADULT.getValue())) {
                newFragment = DatePickerDialogFragment.newInstance(-12, 0, humanType);
            } else if (humanType.equals(TravelEnumTypes.HumanType.CHILD.getValue())) {
                newFragment = DatePickerDialogFragment.newInstance(-2, -12, humanType);
            } else if (humanType.equals(TravelEnumTypes.HumanType.INFANT.getValue())) {
                newFragment = DatePickerDialogFragment.newInstance(0, -2, humanType);
            } else {
                newFragment = DatePickerDialogFragment.newInstance(-12, 0, humanType);
            }
            // show() only commits a fragment transaction, so setting the listener right after
            // still comes before the user can pick a date; the picker answers through
            // onDateOfBirthSelected.
            newFragment.show(getFragmentManager(), "Date Picker");
            newFragment.setDobListener(AddPassengerDialogFragment.this);
        } catch (Exception npe) {
            npe.printStackTrace();
        }
    }

    private void setPassportExpiryDate() {
        try {
            // The picker reports back through onExpiryDateSelected.
            DatePickerDialogFragment newFragment = DatePickerDialogFragment.newInstance(false);
            newFragment.show(getFragmentManager(), "Date Picker");
            newFragment.setExpListener(AddPassengerDialogFragment.this);
        } catch (Exception npe) {
            npe.printStackTrace();
        }
    }


    /**
     * Rebuilds the country names from the given list, keys each response by name in
     * countryObjectMap and publishes the phone codes to CurrentSearch. With a null list the names
     * end up empty and the shared phone codes stay unchanged.
     */
    public void showCountries(List<CountryWithPhoneCodeResponse> countries) {
        ArrayList<String> countryPhoneCodes = new ArrayList<>();

        try {
            countriesNameList.clear();
            if (countries != null) {
                for (CountryWithPhoneCodeResponse country : countries) {
                    countriesNameList.add(country.getName());
                    nationalityList.add(country.getName());
                    countryObjectMap.put(country.getName(), country);

                    // Only codes containing "+" are kept, with every "+" removed, so "+44" becomes
                    // "44" and a code without "+" is left out. A null code throws inside the loop;
                    // the catch prints it, the loop stops and the phone codes are not published.
                    if (country.getCountryCode().contains("+")) {
                        countryPhoneCodes.add(country.getCountryCode().replace("+", ""));
                    }
                }

                // Replaces the shared list rather than adding to it.
                CurrentSearch.getInstance().countryPhoneCodes = countryPhoneCodes;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new object using the live field text for names and passport, and the stored title,
     * date and country fields for the rest. Nationality is set to the same ISO code as
     * countryCode.
     */
    private PassengerDetails setAdultDetails() {
        PassengerDetails passengerDetails = new PassengerDetails();
        passengerDetails.setTitle(titleHead);
        passengerDetails.setTitleIndex(selectedTitleIndex);
        passengerDetails.setFirstName(firstNameEdtTxt.getText().toString());
        passengerDetails.setMiddleName(middleNameEdtTxt.getText().toString());
        passengerDetails.setLastName(lastNameEdtTxt.getText().toString());
        passengerDetails.setGender(genderValue);
        passengerDetails.setDateOfBirth(dateOfBirth);
        passengerDetails.setPassportNumber(passportEditTxt.getText().toString());
        passengerDetails.setPassportExpiryDate(passportExpiryDate);
        passengerDetails.setCountry(customerCountryName);
        passengerDetails.setCountryAccessCode(countryAccessCode);
        passengerDetails.setCountryCode(countryCode);
        passengerDetails.setNationality(countryCode);
        return passengerDetails;
    }

    /**
     * Same fields as setAdultDetails, for a child.
     */
    private ChildrenDetails setChildrenDetails() {
        ChildrenDetails childrenDetails = new ChildrenDetails();
        childrenDetails.setTitle(titleHead);
        childrenDetails.setTitleIndex(selectedTitleIndex);
        childrenDetails.setFirstName(firstNameEdtTxt.getText().toString());
        childrenDetails.setMiddleName(middleNameEdtTxt.getText().toString());
        childrenDetails.setLastName(lastNameEdtTxt.getText().toString());
        childrenDetails.setGender(genderValue);
        childrenDetails.setDateOfBirth(dateOfBirth);
        childrenDetails.setCountry(customerCountryName);
        childrenDetails.setCountryAccessCode(countryAccessCode);
        childrenDetails.setCountryCode(countryCode);
        childrenDetails.setNationality(countryCode);
        childrenDetails.setPassportNumber(passportEditTxt.getText().toString());
        childrenDetails.setPassportExpiryDate(passportExpiryDate);
        return childrenDetails;
    }

    /**
     * Same as the other builders, and also sets the city from customerCityName.
     */
    private InfantDetails setInfantsDetails() {
        InfantDetails infantDetails = new InfantDetails();
        infantDetails.setTitle(titleHead);
        infantDetails.setTitleIndex(selectedTitleIndex);
        infantDetails.setFirstName(firstNameEdtTxt.getText().toString());
        infantDetails.setMiddleName(middleNameEdtTxt.getText().toString());
        infantDetails.setLastName(lastNameEdtTxt.getText().toString());
        infantDetails.setGender(genderValue);
        infantDetails.setDateOfBirth(dateOfBirth);
        infantDetails.setCountry(customerCountryName);
        infantDetails.setCity(customerCityName);
        infantDetails.setCountryAccessCode(countryAccessCode);
        infantDetails.setCountryCode(countryCode);
        infantDetails.setNationality(countryCode);
        infantDetails.setPassportNumber(passportEditTxt.getText().toString());
        infantDetails.setPassportExpiryDate(passportExpiryDate);
        return infantDetails;
    }


    @Override
    public void onFailed(String s) {
        try {
            hideLoading();
        } catch (Exception npe) {
            npe.printStackTrace();
        }
    }

    @Override
    public void onValidationSucceeded() {
        if (humanType.equals(TravelEnumTypes.HumanType.ADULT.getValue())) {
            if (countryValidation() && validatePassportInput() && validateNameInputs()) {
                PassengerInfoManager.getInstance().onAdultDetailsInfo(setAdultDetails());
            }
        } else if (humanType.equals(TravelEnumTypes.HumanType.CHILD.getValue())) {
            if (countryValidation() && validatePassportInput() && validateNameInputs()) {
                PassengerInfoManager.getInstance().onChildDetailsInfo(setChildrenDetails());
            }
        } else if (humanType.equals(TravelEnumTypes.HumanType.INFANT.getValue())) {
            if (countryValidation() && validatePassportInput() && validateNameInputs()) {
                PassengerInfoManager.getInstance().onInfantDetailsInfo(setInfantsDetails());
            }
        } else {
            Log.d(TAG, "There is some error");
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // In IMMEDIATE mode this list holds only the first failure.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(mContext);
            if (view instanceof EditText) {
                // Takes the EditText's grandparent as its TextInputLayout, matching how
                // TextInputLayout wraps its EditText in an inner frame; each annotated EditText
                // must sit directly inside a TextInputLayout.
                TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
                parent.setErrorEnabled(true);
                parent.setError(message);
            } else {
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDateOfBirthSelected(String formatedDate, String originalDateFormat) {
        dobEdtTxt.setText(formatedDate);
        dateOfBirth = originalDateFormat;
    }

    @Override
    public void onExpiryDateSelected(String formatedDate, String originalDateFormat) {
        passportExpiryDateEditTxt.setText(formatedDate);
        passportExpiryDate = originalDateFormat;
    }

    /**
     * Empty text and text of only spaces both fail: "  " trims to length 0 and shows a toast.
     */
    private boolean validatePassportInput() {
        boolean validPassport = false;
        String passportNumber = passportEditTxt.getText().toString();

        if (!passportNumber.isEmpty() && passportNumber.trim().length() != 0) {
            validPassport = true;
        } else {
            Toast.makeText(mContext, "Please input passport number", Toast.LENGTH_SHORT).show();
        }

        return validPassport;
    }

    /**
     * Checks first name before last name and stops at the first blank one, so only one toast
     * shows.
     */
    private boolean validateNameInputs() {
        String firstName = firstNameEdtTxt.getText().toString();
        String lastName = lastNameEdtTxt.getText().toString();

        if (firstName.trim().length() == 0) {
            Util.generateToast("Please provide valid first name!", mContext);
            return false;
        } else if (lastName.trim().length() == 0) {
            Util.generateToast("Please provide valid last name!", mContext);
            return false;
        }
        return true;
    }

    /**
     * Fails on a null or blank name and on the placeholder "Select Country" in any letter case,
     * such as "select country".
     */
    private boolean countryValidation() {
        boolean validCountry = false;
        if (StringUtils.isNullOrBlank(customerCountryName) || "Select Country".equalsIgnoreCase(customerCountryName)) {
            Toast.makeText(mContext, "Please Select Country", Toast.LENGTH_SHORT).show();
        } else {
            validCountry = true;
        }
        return validCountry;
    }

    /**
     * Tests the date of birth from the infant details given in the arguments, not one picked in
     * this dialog; infantDetails is null for the other passenger types.
     */
    private boolean validateInfantDOB() {
        return DateUtils.isDateCurrentDate(infantDetails.getDateOfBirth());
    }

    /**
     * Hides the billing switch and lets the title area take its space. The title layout gets full
     * width with weight 6, which needs its parent to be a LinearLayout. The spinner gets full
     * width and a height of 40, in pixels as LayoutParams uses.
     */
    private void disableBillingInfoForMinors() {
        isUseAsBillingInfo.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 6;
        titleLayout.setLayoutParams(layoutParams);
        titleSpinner.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        titleSpinner.getLayoutParams().height = 40;
    }

    @Override
    public void onSessionExpired() {

    }

    /**
     * Creates the overlay on first use and afterwards only updates its text, then shows it unless
     * it is already showing.
     */
    private void showLoading(String text) {
        try {
            if (loadingAnimationUtils == null) {
                loadingAnimationUtils = new LoadingAnimationUtils(getActivity(), text);
            } else {
                loadingAnimationUtils.setText(text);
            }

            if (!loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.show();
            }
        } catch (Exception npe) {
            npe.printStackTrace();
        }

    }

    private void hideLoading() {
        try {
            if (loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.dismiss();
            }
        } catch (Exception npe) {
            npe.printStackTrace();
        }
    }

}
