/*
 * Shows a date picker dialog that serves two uses chosen by its arguments: date of birth, with
 * limits derived from a minimum and maximum age and a person type, or expiry date. onCreate copies
 * the arguments into fields, onCreateDialog opens on today's date and applies range limits, and
 * onDateSet formats the chosen date and hands it to the DOB or expiry listener, which the caller
 * must set before the user picks. The host must be a TravelContainerActivity, which the dialog is
 * also built on.
 */
package com.sollerix.travel.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.sollerix.travel.R;
import com.sollerix.travel.activities.TravelContainerActivity;
import com.sollerix.travel.core.TravelEnumTypes;
import com.sollerix.travel.utils.Util;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private TravelContainerActivity travelContainerActivity;
    private Context mContext;
    boolean isForDOB;
    private ExpListener expListener;
    private DOBListener dobListener;
    private int minimumAge, maximumAge;
    private String humanType;

    /**
     * Always sets FOR_DOB to true; humanType picks the range rule in onCreateDialog and the age
     * check in onDateSet.
     */
    public static DatePickerDialogFragment newInstance(int minimumAge, int maximumAge, String humanType) {
        Bundle args = new Bundle();
        args.putInt("MINIMUM_RANGE", minimumAge);
        args.putInt("MAXIMUM_RANGE", maximumAge);
        args.putString("HUMAN_TYPE", humanType);
        args.putBoolean("FOR_DOB", true);
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Zero ages and an empty humanType, so the adult rule never matches and only isForDOB decides
     * between the listeners.
     */
    public static DatePickerDialogFragment newInstance(boolean isForDOB) {
        Bundle args = new Bundle();
        args.putBoolean("FOR_DOB", isForDOB);
        args.putInt("MINIMUM_RANGE", 0);
        args.putInt("MAXIMUM_RANGE", 0);
        args.putString("HUMAN_TYPE", "");
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setDobListener(DOBListener dobListener) {
        this.dobListener = dobListener;
    }


    public void setExpListener(ExpListener expListener) {
        this.expListener = expListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        travelContainerActivity = (TravelContainerActivity) context;
    }

    /**
     * Arguments are read here, before onCreateDialog, so the fields hold the values from
     * newInstance; without arguments they keep their defaults of zero, false and null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            minimumAge = getArguments().getInt("MINIMUM_RANGE");
            maximumAge = getArguments().getInt("MAXIMUM_RANGE");
            humanType = getArguments().getString("HUMAN_TYPE");
            isForDOB = getArguments().getBoolean("FOR_DOB");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int monthOfYear = today.get(Calendar.MONTH);
        int dayOfMonth = today.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePicker = new DatePickerDialog(travelContainerActivity, this, year, monthOfYear, dayOfMonth);
        if (!isForDOB) {
            today.add(Calendar.YEAR, year);
            today.add(Calendar.DATE, -1);
            datePicker.getDatePicker().setMaxDate(today.getTimeInMillis());
        } else if (humanType.equalsIgnoreCase(TravelEnumTypes.HumanType.ADULT.getValue())) {
            today.add(Calendar.YEAR, minimumAge);
            today.add(Calendar.DATE, -1);
            datePicker.getDatePicker().setMaxDate(today.getTimeInMillis());
        } else {
            // Other person types get both bounds; the second add builds on the already shifted
            // calendar, so with minimumAge -2 and maximumAge -10 the latest date is two years back
            // less a day and the earliest is twelve years back less a day.
            today.add(Calendar.YEAR, minimumAge);
            today.add(Calendar.DATE, -1);
            datePicker.getDatePicker().setMaxDate(today.getTimeInMillis());
            today.add(Calendar.YEAR, maximumAge);

            datePicker.getDatePicker().setMinDate(today.getTimeInMillis());

        }
        return datePicker;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(0);
        c.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
        c.getTime();
        // Calendar months are zero-based; the formatted strings use one-based months
        int displayMonth = monthOfYear + 1;
        // For day 5 of monthOfYear 0 this gives "5-1-" followed by the year, and the parsing form
        // below gives "1#5#" followed by the year.
        String dateWithHyphen = dayOfMonth + "-" + displayMonth + "-" + year;
        String dateForParsing = displayMonth + "#" + dayOfMonth + "#" + year;
        // The adult check runs before isForDOB is consulted, so an adult humanType always goes to
        // dobListener or the warning.
        if (humanType.equalsIgnoreCase(TravelEnumTypes.HumanType.ADULT.getValue())) {


            GregorianCalendar selectedDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            Calendar dob = new GregorianCalendar();
            // dob is now plus minimumAge years; a selected date after that point shows the info
            // dialog and the listener is not called.
            dob.add(Calendar.YEAR, minimumAge);
            if (dob.before(selectedDate)) {
                Util.generateDialog(getActivity(), "Info", "User age: " + selectedDate + " Not valid", R.color.yellow_color);
            } else {
                dobListener.onDateOfBirthSelected(dateWithHyphen, dateForParsing);
            }
        } else if (!isForDOB) {
            // Expiry path: setExpListener must have been called before the user picks a date.
            expListener.onExpiryDateSelected(dateWithHyphen, dateForParsing);
        } else {
            dobListener.onDateOfBirthSelected(dateWithHyphen, dateForParsing);
        }
    }

    /**
     * Both listeners receive the same pair: day-month-year with hyphens and month#day#year for
     * parsing, with one-based months.
     */
    public interface ExpListener {
        void onExpiryDateSelected(String dateWithHyphen, String dateForParsing);
    }

    public interface DOBListener {
        void onDateOfBirthSelected(String dateWithHyphen, String dateForParsing);
    }
}
