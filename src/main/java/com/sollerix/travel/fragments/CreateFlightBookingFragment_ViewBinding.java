/*
 * Wires CreateFlightBookingFragment's twenty-one view fields to widgets found by id in an inflated
 * layout, and releases them again. The constructor performs one required, type-checked lookup per
 * field and stores the result directly in the fragment. The fragment must therefore inflate its
 * layout first, and the layout must contain every id listed. unbind clears the stored target
 * before nulling each field, so it can run only once per binding.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;
import com.sollerix.travel.utils.SearchableSpinner;

public class CreateFlightBookingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call.
   */
  private CreateFlightBookingFragment target;

  /**
   * Any missing id or mismatched class throws IllegalStateException naming the quoted field, so
   * binding stops at the first bad widget with an error instead of carrying on.
   */
  @UiThread
  public CreateFlightBookingFragment_ViewBinding(CreateFlightBookingFragment target, View source) {
    this.target = target;

    target.departureFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_departure, "field 'departureFrameLayout'", FrameLayout.class);
    target.returnFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_return, "field 'returnFrameLayout'", FrameLayout.class);
    // Each date comes as a pair: the TextInputLayout wrapper and the EditText inside it are bound
    // separately under their own ids.
    target.departureDateInput = Utils.findRequiredViewAsType(source, R.id.textInput_departureDate, "field 'departureDateInput'", TextInputLayout.class);
    target.returnDateInput = Utils.findRequiredViewAsType(source, R.id.textInput_returnDate, "field 'returnDateInput'", TextInputLayout.class);
    target.departureDateEdtTxt = Utils.findRequiredViewAsType(source, R.id.editText_departureDate, "field 'departureDateEdtTxt'", EditText.class);
    target.returnDateEdtTxt = Utils.findRequiredViewAsType(source, R.id.editText_returnDate, "field 'returnDateEdtTxt'", EditText.class);
    target.tripRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup_roundTrip, "field 'tripRadioGroup'", RadioGroup.class);
    target.cabinClassSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_cabin, "field 'cabinClassSpinner'", Spinner.class);
    // The airline picker must be a SearchableSpinner in the layout, while the cabin picker above
    // may be any Spinner.
    target.preferredAirlineSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_preferredAirline, "field 'preferredAirlineSpinner'", SearchableSpinner.class);
    // Plus and minus images and counter texts are bound per passenger type (adult, child and
    // infant), six images and three counters in all.
    target.adultMinusImgView = Utils.findRequiredViewAsType(source, R.id.imageView_adultMinus, "field 'adultMinusImgView'", ImageView.class);
    target.adultPlusImgView = Utils.findRequiredViewAsType(source, R.id.imageView_adultPlus, "field 'adultPlusImgView'", ImageView.class);
    target.childMinusImgView = Utils.findRequiredViewAsType(source, R.id.imageView_childMinus, "field 'childMinusImgView'", ImageView.class);
    target.childPlusImgView = Utils.findRequiredViewAsType(source, R.id.imageView_childPlus, "field 'childPlusImgView'", ImageView.class);
    target.infantMinusImgView = Utils.findRequiredViewAsType(source, R.id.imageView_infantMinus, "field 'infantMinusImgView'", ImageView.class);
    target.infantPlusImgView = Utils.findRequiredViewAsType(source, R.id.imageView_infantPlus, "field 'infantPlusImgView'", ImageView.class);
    target.adultCounterTxtView = Utils.findRequiredViewAsType(source, R.id.textView_adultCounter, "field 'adultCounterTxtView'", TextView.class);
    target.childCounterTxtView = Utils.findRequiredViewAsType(source, R.id.textView_childCounter, "field 'childCounterTxtView'", TextView.class);
    target.infantCounterTxtView = Utils.findRequiredViewAsType(source, R.id.textView_infantCounter, "field 'infantCounterTxtView'", TextView.class);
    target.searchFlightsBtn = Utils.findRequiredViewAsType(source, R.id.button_searchFlights, "field 'searchFlightsBtn'", Button.class);
    // These two inputs are typed as TextInputEditText, so the layout must use that class under
    // these ids.
    target.countryTextInputEditText = Utils.findRequiredViewAsType(source, R.id.countryTextInputEditText, "field 'countryTextInputEditText'", TextInputEditText.class);
    target.toTextInputEditText = Utils.findRequiredViewAsType(source, R.id.toTextInputEditText, "field 'toTextInputEditText'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateFlightBookingFragment target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the widgets, so the fragment cannot keep a destroyed view
    // hierarchy alive.
    target.departureFrameLayout = null;
    target.returnFrameLayout = null;
    target.departureDateInput = null;
    target.returnDateInput = null;
    target.departureDateEdtTxt = null;
    target.returnDateEdtTxt = null;
    target.tripRadioGroup = null;
    target.cabinClassSpinner = null;
    target.preferredAirlineSpinner = null;
    target.adultMinusImgView = null;
    target.adultPlusImgView = null;
    target.childMinusImgView = null;
    target.childPlusImgView = null;
    target.infantMinusImgView = null;
    target.infantPlusImgView = null;
    target.adultCounterTxtView = null;
    target.childCounterTxtView = null;
    target.infantCounterTxtView = null;
    target.searchFlightsBtn = null;
    target.countryTextInputEditText = null;
    target.toTextInputEditText = null;
  }
}
