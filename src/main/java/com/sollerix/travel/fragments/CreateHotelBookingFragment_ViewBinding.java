/*
 * Binds CreateHotelBookingFragment's thirty-four view fields to widgets of its inflated layout,
 * and releases them. The constructor does one required lookup per field and writes each result
 * into the fragment. Every lookup is type-checked except those for the three room container
 * layouts. The layout must already be inflated and must hold every id used. The room controls
 * repeat one pattern for rooms one to three. unbind nulls each field after clearing the stored
 * target, which limits it to a single call.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;
import com.sollerix.travel.customview.ButtonCustomFonts;

public class CreateHotelBookingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its being null is what makes a second unbind
   * throw.
   */
  private CreateHotelBookingFragment target;

  /**
   * Typed lookups throw IllegalStateException naming the quoted field when the id is absent or the
   * view is of another class. Binding stops at that widget.
   */
  @UiThread
  public CreateHotelBookingFragment_ViewBinding(CreateHotelBookingFragment target, View source) {
    this.target = target;

    // Each date has its EditText and its wrapping TextInputLayout bound under separate ids.
    target.departureDateEdtTxt = Utils.findRequiredViewAsType(source, R.id.editText_departureDate, "field 'departureDateEdtTxt'", EditText.class);
    target.returnDateEdtTxt = Utils.findRequiredViewAsType(source, R.id.editText_returnDate, "field 'returnDateEdtTxt'", EditText.class);
    target.departureDateInput = Utils.findRequiredViewAsType(source, R.id.textInput_departureDate, "field 'departureDateInput'", TextInputLayout.class);
    target.returnDateInput = Utils.findRequiredViewAsType(source, R.id.textInput_returnDate, "field 'returnDateInput'", TextInputLayout.class);
    // Every room gets a TextView under its roomNExpand id and a container under its roomNLayout
    // id.
    target.room1Expand = Utils.findRequiredViewAsType(source, R.id.room1Expand, "field 'room1Expand'", TextView.class);
    // This lookup uses findRequiredView without a class, so the field receives a plain View and
    // any widget type under this id is accepted. Only a missing id fails.
    target.room1Layout = Utils.findRequiredView(source, R.id.room1Layout, "field 'room1Layout'");
    target.room2Expand = Utils.findRequiredViewAsType(source, R.id.room2Expand, "field 'room2Expand'", TextView.class);
    target.room2Layout = Utils.findRequiredView(source, R.id.room2Layout, "field 'room2Layout'");
    target.room3Expand = Utils.findRequiredViewAsType(source, R.id.room3Expand, "field 'room3Expand'", TextView.class);
    target.room3Layout = Utils.findRequiredView(source, R.id.room3Layout, "field 'room3Layout'");
    // Each room has adult and child plus and minus images and two counter texts. They are bound in
    // the same order for rooms one, two and three, eighteen views in all.
    target.room1AdultMinusImgView = Utils.findRequiredViewAsType(source, R.id.imageView_room1AdultMinus, "field 'room1AdultMinusImgView'", ImageView.class);
    target.room1AdultPlusImgView = Utils.findRequiredViewAsType(source, R.id.imageView_room1AdultPlus, "field 'room1AdultPlusImgView'", ImageView.class);
    target.room1ChildMinusImgView = Utils.findRequiredViewAsType(source, R.id.imageView_room1ChildMinus, "field 'room1ChildMinusImgView'", ImageView.class);
    target.room1ChildPlusImgView = Utils.findRequiredViewAsType(source, R.id.imageView_room1ChildPlus, "field 'room1ChildPlusImgView'", ImageView.class);
    target.room1AdultCounterTxtView = Utils.findRequiredViewAsType(source, R.id.textView_room1AdultCounter, "field 'room1AdultCounterTxtView'", TextView.class);
    target.room1ChildCounterTxtView = Utils.findRequiredViewAsType(source, R.id.textView_room1ChildCounter, "field 'room1ChildCounterTxtView'", TextView.class);
    target.room2AdultMinusImgView = Utils.findRequiredViewAsType(source, R.id.imageView_room2AdultMinus, "field 'room2AdultMinusImgView'", ImageView.class);
    target.room2AdultPlusImgView = Utils.findRequiredViewAsType(source, R.id.imageView_room2AdultPlus, "field 'room2AdultPlusImgView'", ImageView.class);
    target.room2ChildMinusImgView = Utils.findRequiredViewAsType(source, R.id.imageView_room2ChildMinus, "field 'room2ChildMinusImgView'", ImageView.class);
    target.room2ChildPlusImgView = Utils.findRequiredViewAsType(source, R.id.imageView_room2ChildPlus, "field 'room2ChildPlusImgView'", ImageView.class);
    target.room2AdultCounterTxtView = Utils.findRequiredViewAsType(source, R.id.textView_room2AdultCounter, "field 'room2AdultCounterTxtView'", TextView.class);
    target.room2ChildCounterTxtView = Utils.findRequiredViewAsType(source, R.id.textView_room2ChildCounter, "field 'room2ChildCounterTxtView'", TextView.class);
    target.room3AdultMinusImgView = Utils.findRequiredViewAsType(source, R.id.imageView_room3AdultMinus, "field 'room3AdultMinusImgView'", ImageView.class);
    target.room3AdultPlusImgView = Utils.findRequiredViewAsType(source, R.id.imageView_room3AdultPlus, "field 'room3AdultPlusImgView'", ImageView.class);
    target.room3ChildMinusImgView = Utils.findRequiredViewAsType(source, R.id.imageView_room3ChildMinus, "field 'room3ChildMinusImgView'", ImageView.class);
    target.room3ChildPlusImgView = Utils.findRequiredViewAsType(source, R.id.imageView_room3ChildPlus, "field 'room3ChildPlusImgView'", ImageView.class);
    target.room3AdultCounterTxtView = Utils.findRequiredViewAsType(source, R.id.textView_room3AdultCounter, "field 'room3AdultCounterTxtView'", TextView.class);
    target.room3ChildCounterTxtView = Utils.findRequiredViewAsType(source, R.id.textView_room3ChildCounter, "field 'room3ChildCounterTxtView'", TextView.class);
    // Only rooms two and three have drop-down containers; none is bound for room one.
    target.room2DropDown = Utils.findRequiredViewAsType(source, R.id.room2dropDown, "field 'room2DropDown'", LinearLayout.class);
    target.room3DropDown = Utils.findRequiredViewAsType(source, R.id.room3dropDown, "field 'room3DropDown'", LinearLayout.class);
    // The night and room counts are typed as Spinner, so any Spinner subclass in the layout passes
    // the lookup.
    target.nightsSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_noOfNights, "field 'nightsSpinner'", Spinner.class);
    target.roomsSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_noOfRooms, "field 'roomsSpinner'", Spinner.class);
    target.destinationsTextInputEditText = Utils.findRequiredViewAsType(source, R.id.destinationsTextInputEditText, "field 'destinationsTextInputEditText'", TextInputEditText.class);
    // The search button must be the project's ButtonCustomFonts under this id, or the typed lookup
    // fails.
    target.buttonSearchHotels = Utils.findRequiredViewAsType(source, R.id.button_searchHotels, "field 'buttonSearchHotels'", ButtonCustomFonts.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateHotelBookingFragment target = this.target;
    // A repeated unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the widgets, so the fragment cannot keep the destroyed view
    // hierarchy reachable.
    target.departureDateEdtTxt = null;
    target.returnDateEdtTxt = null;
    target.departureDateInput = null;
    target.returnDateInput = null;
    target.room1Expand = null;
    target.room1Layout = null;
    target.room2Expand = null;
    target.room2Layout = null;
    target.room3Expand = null;
    target.room3Layout = null;
    target.room1AdultMinusImgView = null;
    target.room1AdultPlusImgView = null;
    target.room1ChildMinusImgView = null;
    target.room1ChildPlusImgView = null;
    target.room1AdultCounterTxtView = null;
    target.room1ChildCounterTxtView = null;
    target.room2AdultMinusImgView = null;
    target.room2AdultPlusImgView = null;
    target.room2ChildMinusImgView = null;
    target.room2ChildPlusImgView = null;
    target.room2AdultCounterTxtView = null;
    target.room2ChildCounterTxtView = null;
    target.room3AdultMinusImgView = null;
    target.room3AdultPlusImgView = null;
    target.room3ChildMinusImgView = null;
    target.room3ChildPlusImgView = null;
    target.room3AdultCounterTxtView = null;
    target.room3ChildCounterTxtView = null;
    target.room2DropDown = null;
    target.room3DropDown = null;
    target.nightsSpinner = null;
    target.roomsSpinner = null;
    target.destinationsTextInputEditText = null;
    target.buttonSearchHotels = null;
  }
}
