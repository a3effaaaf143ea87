/*
 * Fetches the full country list over Retrofit when the view is first built, fills a searchable
 * spinner with the country names, and when the user picks one, sets the phone field's dialling
 * prefix from that country's code. onCreateView must run first: it sets mContext, which
 * showLoading needs to build the loading dialog, and creates countryObjectMap, which
 * getCountryNameList fills and the selection listener reads. The request callback hides the dialog
 * on each outcome, either directly or through populateCountrySpinner, and drops replies that
 * arrive once the fragment is no longer added.
 */
package com.sollerix.travel.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.sollerix.travel.R;
import com.sollerix.travel.activities.TravelContainerActivity;
import com.sollerix.travel.customview.PrefixEditText;
import com.sollerix.travel.model.response.Countries;
import com.sollerix.travel.model.response.CountryDetails;
import com.sollerix.travel.service.GeneralService;
import com.sollerix.travel.service.TravelServiceGenerator;
import com.sollerix.travel.utils.ArrayUtils;
import com.sollerix.travel.utils.KeyPadUtils;
import com.sollerix.travel.utils.LoadingAnimationUtils;
import com.sollerix.travel.utils.SearchableSpinner;
import com.sollerix.travel.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerLoginFragment extends Fragment {

    /**
     * Set in onAttach by casting the host context, so this fragment can only be attached to a
     * TravelContainerActivity; any other host throws ClassCastException.
     */
    private TravelContainerActivity travelContainerActivity;
    @BindView(R.id.spinnerList_onLoginCountry)
    SearchableSpinner countrySearchSpinner;
    /**
     * Marked for Saripaar validation as the fourth rule in order and required to be non-empty; the
     * prefix shown before the digits comes from the selected country.
     */
    @Order(4)
    @NotEmpty
    @BindView(R.id.editText_customer_phNum)
    PrefixEditText phoneNumberEdtTxt;
    @BindView(R.id.customer_login_btn)
    Button loginBtn;
    /**
     * Dialling code of the last selected country, taken from its CountryDetails; it stays null
     * until the user picks a country.
     */
    private String countryAccessCode;
    private Countries countries;
    /**
     * Country name to details, built from the same names as the spinner entries so a selected
     * string can be looked up directly; a duplicate name keeps only the last entry in the map
     * while the list shows it twice.
     */
    private HashMap<String, CountryDetails> countryObjectMap;
    private Context mContext;
    /**
     * Created lazily by the first showLoading call and reused afterwards; hideLoading relies on it
     * already existing.
     */
    private LoadingAnimationUtils loadingAnimationUtils;

    public CustomerLoginFragment() {

    }

    /**
     * The Bundle is empty; the fragment reads no arguments.
     */
    public static CustomerLoginFragment newInstance() {
        Bundle args = new Bundle();
        CustomerLoginFragment fragment = new CustomerLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_login, container, false);
        getActivity().setTitle("Customer Login");
        // Must be set before getCountries runs, because showLoading builds the loading dialog from
        // mContext.
        mContext = getActivity();
        // A fresh map each time the view is built; it is filled again when the country reply
        // arrives.
        countryObjectMap = new HashMap<>();
        // Binding comes before the request so the spinner and phone field are assigned by the time
        // the callback populates them.
        ButterKnife.bind(this, view);
        // Skips the request when the field already holds a list, for example if the view is
        // rebuilt while the fragment instance survives.
        if (countries == null) {
            countries = getCountries();
        }
        return view;
    }

    /**
     * Shows the loading dialog and queues the request. On success, populateCountrySpinner hides
     * the dialog and fills the list. Otherwise the dialog is hidden and an error is shown.
     */
    private Countries getCountries() {
        Log.d("Crashlytics", "getCountries: Getting Countries");
        showLoading("Get Countries");
        // Filled asynchronously; the returned value is whatever is present when this method returns
        final Countries[] result = new Countries[1];
        // Util.getHeader supplies the request headers; enqueue does not block, and Retrofit
        // delivers the result to the callback on the main thread later, so nothing below waits for
        // it.
        Call<Countries> call = TravelServiceGenerator.createService(GeneralService.class).getAllCountries(Util.getHeader());
        call.enqueue(new Callback<Countries>() {
            @Override
            public void onResponse(Call<Countries> call, Response<Countries> response) {
                // A reply that arrives after the user has left this screen is dropped.
                if (!isAdded()) {
                    return;
                }
                // Any non-2xx status lands in the else branch; the body is used only for
                // successful replies.
                if (response.isSuccessful()) {
                    result[0] = response.body();
                    populateCountrySpinner(response.body());
                } else {
                    hideLoading();
                    Util.generateDialog(getActivity(), "Ops!", "Unable to get countries. Please go back",
                            R.color.blue_sky_light_color);
                }
            }

            @Override
            public void onFailure(Call<Countries> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                // Network or parsing failures reach here; the loading dialog is dismissed before
                // the error dialog opens so both are not on screen together.
                hideLoading();
                Util.generateDialog(getActivity(), "Ops!", "Unable to get countries. Please go back",
                        R.color.blue_sky_light_color);
            }
        });
        return result[0];
    }

    private void populateCountrySpinner(Countries countries) {
        // Dismisses the dialog opened by getCountries before the list appears.
        hideLoading();
        countrySearchSpinner.setOnEditorActionListener(new DoneOnEditorActionListener());
        // Clears the search text so the field shows no query once data arrives.
        countrySearchSpinner.setText("");
        // getCountryNameList fills countryObjectMap as a side effect, so it must run before any
        // selection is looked up.
        countrySearchSpinner.setData(ArrayUtils.returnArrayList(getCountryNameList(countries)));
        countrySearchSpinner.setTextColor(getResources().getColor(R.color.white_color));
        countrySearchSpinner.setSelectionListener(new SearchableSpinner.OnSelectionListener() {
            @Override
            public void onSelect(int idx, int itemIdx, String selectedStr) {
                // Shows the choice as the spinner's default text and clears the typed query.
                countrySearchSpinner.setDefaultText(selectedStr);
                countrySearchSpinner.setText("");

                // The map key is the full name that the list shows, as getCountryNameList stored
                // it, so a name such as "Congo (Kinshasa)" is found too.
                countryAccessCode = countryObjectMap.get(selectedStr).getCountryCode();
                // A stored code of "44" becomes the prefix "+44".
                phoneNumberEdtTxt.setPrefix("+" + countryAccessCode);
                KeyPadUtils.hideSoftKeyboard(getActivity());

            }
        });
    }

    private List<String> getCountryNameList(Countries countries) {
        List<String> countryList = new ArrayList<>();
        // Keeps server order in the list; the map uses the same name string as key so lookups in
        // onSelect match exactly.
        for (CountryDetails countryDetails : countries.getCountries()) {
            countryList.add(countryDetails.getCountryName());
            countryObjectMap.put(countryDetails.getCountryName(), countryDetails);
        }

        return countryList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        travelContainerActivity = (TravelContainerActivity) context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Reuses one dialog: the first call creates it with the message, later calls only change its
     * text, and show is skipped if it is already visible. Any exception is printed and swallowed
     * so a dialog problem does not stop the request.
     */
    private void showLoading(String message) {
        try {
            if (loadingAnimationUtils == null)
                loadingAnimationUtils = new LoadingAnimationUtils(mContext, message);
            else
                loadingAnimationUtils.setText(message);

            if (!loadingAnimationUtils.isShowing())
                loadingAnimationUtils.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * If no dialog was ever created, the null reference throws inside the try and is only printed,
     * so calling this first has no other effect.
     */
    private void hideLoading() {
        try {
            if (loadingAnimationUtils.isShowing())
                loadingAnimationUtils.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Attached to the country search field: on the keyboard's Done action it hides the soft
     * keyboard and returns true to consume the event; other actions return false so default
     * handling continues.
     */
    class DoneOnEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
            return false;
        }
    }
}
