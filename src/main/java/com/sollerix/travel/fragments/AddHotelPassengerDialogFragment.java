/*
 * Shows a dialog form for adding or editing one hotel passenger (adult, child or infant) and
 * passes the filled-in details on once validation passes. A newInstance factory stores the type
 * and any existing details in the arguments, and onCreate reads them back. onCreateView binds the
 * views and sets up the validator, and the first onStart wires the listeners, the title spinner
 * and the prefilled fields. Tapping the date field opens a picker whose choice returns through
 * onDateOfBirthSelected. Save runs the validator, whose callbacks either hand a new details object
 * to HotelPassengerInfoManager or mark the failing fields.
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
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.sollerix.travel.R;
import com.sollerix.travel.core.HotelPassengerInfoManager;
import com.sollerix.travel.core.TravelEnumTypes;
import com.sollerix.travel.customview.GenericTextWatcher;
import com.sollerix.travel.model.request.ChildrenDetails;
import com.sollerix.travel.model.request.InfantDetails;
import com.sollerix.travel.model.request.PassengerDetails;
import com.sollerix.travel.utils.DateUtils;
import com.sollerix.travel.utils.LoadingAnimationUtils;

import java.util.List;

public class AddHotelPassengerDialogFragment extends DialogFragment implements View.OnClickListener,
        Validator.ValidationListener, DatePickerDialogFragment.DOBListener {

    private static final String TAG = AddHotelPassengerDialogFragment.class.getSimpleName();

    /**
     * Fraction of the display width given to the dialog window; 1.0 makes it span the full width.
     */
    private static final double DIALOG_WINDOW_WIDTH = 1.0;

    /**
     * humanType holds the string value of a TravelEnumTypes.HumanType and picks every per-type
     * branch; dateOfBirth holds the value saved with the passenger, kept apart from the text shown
     * in dobEdtTxt.
     */
    private String humanType, dateOfBirth;

    /**
     * Only the one matching humanType is read from the arguments; the other two stay null.
     */
    private PassengerDetails passengerDetails;
    private ChildrenDetails childrenDetails;
    private InfantDetails infantDetails;

    /**
     * Set to the host activity in onCreateView, before onStart uses it for the spinner adapter and
     * for error messages.
     */
    private Context mContext;
    /**
     * The title saved with the passenger: the index of the spinner's last pick.
     */
    private int selectedTitleIndex;
    /**
     * Never reset once set, so the one-time setup in onStart runs once per fragment instance.
     */
    private boolean started;
    /**
     * Title text saved with the passenger, kept in step with selectedTitleIndex by the spinner
     * listener.
     */
    private String titleHead = "";

    private Validator validator;
    private boolean validated;
    private String tokenID;

    private LoadingAnimationUtils loadingAnimationUtils;

    @BindView(R.id.title_layout)
    View titleLayout;

    @BindView(R.id.spinner_title)
    Spinner titleSpinner;

    @Order(1)
    @NotEmpty
    @BindView(R.id.editText_firstName)
    EditText firstNameEdtTxt;

    /**
     * Carries no validation rule, so it may be left blank.
     */
    @BindView(R.id.editText_middleName)
    EditText middleNameEdtTxt;

    @Order(2)
    @NotEmpty
    @BindView(R.id.editText_lastName)
    EditText lastNameEdtTxt;

    @BindView(R.id.editText_dob)
    @Order(3)
    @NotEmpty
    EditText dobEdtTxt;

    @BindView(R.id.inputLayout_firstName)
    TextInputLayout firstNameInputLayout;

    @BindView(R.id.inputLayout_middleName)
    TextInputLayout middleNameInputLayout;

    @BindView(R.id.inputLayout_lastName)
    TextInputLayout lastNameInputLayout;

    @BindView(R.id.inputLayout_dob)
    TextInputLayout dobInputLayout;

    @BindView(R.id.button_cancel)
    Button cancelBtn;

    @BindView(R.id.button_save)
    Button saveBtn;


    /**
     * This class has three newInstance method
     * 1st for Adult, 2nd for child and 3rd for infant
     *
     * @param humanType level to know that what type of human
     * @param passengerDetails  passenger details info
     * @return  AddHotelPassengerDialogFragment object
     */

    public static AddHotelPassengerDialogFragment newInstance(TravelEnumTypes.HumanType humanType,
                                                         PassengerDetails passengerDetails) {
        // Each factory stores the type under HUMAN_TYPE and the details under a key tied to that
        // type; onCreate reads only the key matching the stored type, so type and details must
        // agree.
        Bundle args = new Bundle();
        args.putString("HUMAN_TYPE", humanType.getValue());
        args.putParcelable("ADULT_DETAILS", passengerDetails);
        AddHotelPassengerDialogFragment fragment = new AddHotelPassengerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AddHotelPassengerDialogFragment newInstance(TravelEnumTypes.HumanType humanType,
                                                         ChildrenDetails childrenDetails) {
        Bundle args = new Bundle();
        args.putString("HUMAN_TYPE", humanType.getValue());
        args.putParcelable("CHILD_DETAILS", childrenDetails);
        AddHotelPassengerDialogFragment fragment = new AddHotelPassengerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AddHotelPassengerDialogFragment newInstance(TravelEnumTypes.HumanType humanType,
                                                         InfantDetails infantDetails) {
        Bundle args = new Bundle();
        args.putString("HUMAN_TYPE", humanType.getValue());
        args.putParcelable("INFANT_DETAILS", infantDetails);
        AddHotelPassengerDialogFragment fragment = new AddHotelPassengerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields, so it must run before any of them is
        // touched.
        View view = inflater.inflate(R.layout.fragment_dialog_add_hotel_passenger, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Immediate mode stops at the first failing rule in @Order sequence, so each Save reports
        // at most one error.
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is reapplied on every start, before the one-time guard below.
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

        cancelBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        dobEdtTxt.setOnClickListener(this);

        // The adapter is set before setPassengerInfo so that setSelection has items to select.
        setTitleValue();
        setPassengerInfo();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Method to fill the form with passenger info, either adult or child
     */
    private void setPassengerInfo() {
        try {
            // Only adult and child fill the form; an infant or any other type starts with empty
            // fields.
            if (humanType.equals(TravelEnumTypes.HumanType.ADULT.getValue())) {
                setAdultInfo();
            } else if (humanType.equals(TravelEnumTypes.HumanType.CHILD.getValue())) {
                setChildInfo();
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Method to set Adult information
     */
    private void setAdultInfo() {
        try {
            if (passengerDetails != null) {
                // The saved index selects the title, and the spinner's listener then copies it
                // into titleHead and selectedTitleIndex.
                titleSpinner.setSelection(passengerDetails.getTitleIndex());
                firstNameEdtTxt.setText(passengerDetails.getFirstName());
                middleNameEdtTxt.setText(passengerDetails.getMiddleName());
                lastNameEdtTxt.setText(passengerDetails.getLastName());
                // The stored form stays in dateOfBirth and only the formatted form goes to the
                // text box, so saving without picking a new date writes back the stored form
                // unchanged.
                dateOfBirth = passengerDetails.getDateOfBirth();
                dobEdtTxt.setText(DateUtils.travelDateFormat(dateOfBirth));
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Method to set child information
     */
    private void setChildInfo() {
        try {
            if (childrenDetails != null) {
                // Same steps as setAdultInfo, reading from the child details.
                titleSpinner.setSelection(childrenDetails.getTitleIndex());
                firstNameEdtTxt.setText(childrenDetails.getFirstName());
                middleNameEdtTxt.setText(childrenDetails.getMiddleName());
                lastNameEdtTxt.setText(childrenDetails.getLastName());
                dateOfBirth = childrenDetails.getDateOfBirth();
                dobEdtTxt.setText(DateUtils.travelDateFormat(dateOfBirth));
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Method to set Fragment Width
     *
     * @param widthFraction Sets scale of width from 0.0 to 1.0
     */
    private void setDialogWindowWidth(double widthFraction) {
        Window window = getDialog().getWindow();
        Point size = new Point();

        if (window != null) {
            window.getWindowManager().getDefaultDisplay().getSize(size);
            // The cast truncates: on a 1080-pixel-wide display, fraction 1.0 gives 1080 and
            // fraction 0.9 gives 972.
            int width = (int) (size.x * widthFraction);
            // Height wraps the content; only the width follows the display.
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onClick(View view) {
        // One listener serves the cancel button, the save button and the date field; any other id
        // falls through untouched.
        switch (view.getId()) {
            case R.id.button_cancel:
                dismiss();
                break;

            case R.id.button_save:
                // Results arrive asynchronously in onValidationSucceeded or onValidationFailed.
                validator.validate();
                break;

            case R.id.editText_dob:
                setDateOfBirth();
                break;
        }
    }

    /**
     * Method to set spinner title on view
     */
    private void setTitleValue() {
        try {
            // Spinner positions index this array, and saved titleIndex values refer to it, so
            // reordering it changes which title a restored passenger gets; for example, index 2
            // gives Mrs.
            final String[] titleList = {"Mr", "Ms", "Mrs"};
            ArrayAdapter<String> collectionAdapter = new ArrayAdapter<>(mContext,
                    android.R.layout.simple_spinner_item, titleList);
            collectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            titleSpinner.setAdapter(collectionAdapter);
            titleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Every selection, the saved title set by setPassengerInfo included, is
                    // recorded, so any title can be replaced by another. titleHead stays "" until
                    // this first callback runs.
                    titleHead = titleList[position];
                    selectedTitleIndex = position;

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Method to show the date of birth picker with limits depending on passenger type
     */
    private void setDateOfBirth() {
        try {
            DatePickerDialogFragment datePickerDialogFragment;
            //For adult
            if (humanType.equals(TravelEnumTypes.HumanType.ADULT.getValue())) {
                datePickerDialogFragment = DatePickerDialogFragment.newInstance(-12, 0, humanType);
            }
            //for children
            else if (humanType.equals(TravelEnumTypes.HumanType.CHILD.getValue())) {
                datePickerDialogFragment = DatePickerDialogFragment.newInstance(-2, -12, humanType);
            }
            //for infants
            else if (humanType.equals(TravelEnumTypes.HumanType.INFANT.getValue())) {
                datePickerDialogFragment = DatePickerDialogFragment.newInstance(0, -2, humanType);
            } else {
                datePickerDialogFragment = DatePickerDialogFragment.newInstance(-12, 0, humanType);
            }

            // This fragment is the listener, so a picked date arrives in onDateOfBirthSelected.
            datePickerDialogFragment.show(getFragmentManager(), "Date Picker");
            datePickerDialogFragment.setDobListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Method to build Adult details from the form
     */
    private PassengerDetails setAdultDetails() {
        // Builds a new object from the current form; the date comes from dateOfBirth, not from the
        // text box.
        PassengerDetails adultPassenger = new PassengerDetails();
        adultPassenger.setTitle(titleHead);
        adultPassenger.setTitleIndex(selectedTitleIndex);
        adultPassenger.setFirstName(firstNameEdtTxt.getText().toString());
        adultPassenger.setMiddleName(middleNameEdtTxt.getText().toString());
        adultPassenger.setLastName(lastNameEdtTxt.getText().toString());
        adultPassenger.setDateOfBirth(dateOfBirth);
        return adultPassenger;
    }

    /**
     * Method to build Children Details from the form
     */
    private ChildrenDetails setChildrenDetails() {
        // Same as setAdultDetails, but produces ChildrenDetails.
        ChildrenDetails childPassenger = new ChildrenDetails();
        childPassenger.setTitle(titleHead);
        childPassenger.setTitleIndex(selectedTitleIndex);
        childPassenger.setFirstName(firstNameEdtTxt.getText().toString());
        childPassenger.setMiddleName(middleNameEdtTxt.getText().toString());
        childPassenger.setLastName(lastNameEdtTxt.getText().toString());
        childPassenger.setDateOfBirth(dateOfBirth);
        return childPassenger;
    }

    @Override
    public void onValidationSucceeded() {
        // The details go to the shared HotelPassengerInfoManager instance, and the dialog is not
        // dismissed here; infant and other types only log.
        if (humanType.equals(TravelEnumTypes.HumanType.ADULT.getValue())) {
            HotelPassengerInfoManager.getInstance().onAdultDetailsInfo(setAdultDetails());
        } else if (humanType.equals(TravelEnumTypes.HumanType.CHILD.getValue())) {
            HotelPassengerInfoManager.getInstance().onChildDetailsInfo(setChildrenDetails());
        } else {
            Log.d(TAG, "There is some error");
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error goes on the layout around its field, or into a toast for any view that is not
        // an EditText.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(mContext);

            // Display error messages
            if (view instanceof EditText) {
                // The cast requires each validated EditText to sit two levels below a
                // TextInputLayout; any other nesting throws ClassCastException.
                ViewParent parent = view.getParent().getParent();
                TextInputLayout inputLayout = (TextInputLayout) parent;
                inputLayout.setErrorEnabled(true);
                inputLayout.setError(message);
            } else {
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDateOfBirthSelected(String dateOfBirthService, String dateOfBirth) {
        // The first argument is shown in the text box and the second is kept for saving; this
        // setText also fires the text watcher added in onStart.
        dobEdtTxt.setText(dateOfBirthService);
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * Method to show loading view
     *
     * @param loginSpecificText text shown while loading
     */
    private void showLoading(String loginSpecificText) {
        try {
            // One loader is created and then reused, with only its text changed on later calls.
            if (loadingAnimationUtils == null) {
                loadingAnimationUtils = new LoadingAnimationUtils(getActivity(), loginSpecificText);
            } else {
                loadingAnimationUtils.setText(loginSpecificText);
            }
            if (!loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Method to hide loading view
     */
    private void hideLoading() {

        try {
            // Any exception here, including the case where no loader was ever created, is printed
            // rather than thrown.
            if (loadingAnimationUtils.isShowing()) {
                loadingAnimationUtils.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Custom editor action listener that hides the keyboard when Done is pressed
     */

    class DoneOnEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // Returning true consumes Done; any other action returns false so default handling
            // proceeds.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return true;
            }
            return false;
        }
    }

}
