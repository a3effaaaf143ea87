/*
 * Connects the passenger-details fragment to its layout. The constructor looks up each of eight
 * views by id in the given root and assigns it to the matching package-visible field, and unbind
 * clears those fields again. findRequiredViewAsType throws when a view is missing or of another
 * type and names the field in its message, so a layout change shows up at binding rather than
 * later. unbind must follow the constructor and be called once, since the cleared target makes a
 * second call throw.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;
import com.sollerix.travel.customview.TextViewCustomFonts;

public class AddHotelPassengerDetailsFragment_ViewBinding implements Unbinder {
  private AddHotelPassengerDetailsFragment target;

  @UiThread
  public AddHotelPassengerDetailsFragment_ViewBinding(AddHotelPassengerDetailsFragment target,
      View source) {
    // Held only so unbind can reach the same fragment; it is set to null there to mark the
    // bindings as cleared.
    this.target = target;

    target.addAdultLL = Utils.findRequiredViewAsType(source, R.id.ll_addAdult, "field 'addAdultLL'", LinearLayout.class);
    target.addChildLL = Utils.findRequiredViewAsType(source, R.id.ll_addChild, "field 'addChildLL'", LinearLayout.class);
    target.adultCounterTxtView = Utils.findRequiredViewAsType(source, R.id.textView_adultCounter, "field 'adultCounterTxtView'", TextView.class);
    target.childCounterTxtView = Utils.findRequiredViewAsType(source, R.id.textView_childCounter, "field 'childCounterTxtView'", TextView.class);
    target.bookFlightBtn = Utils.findRequiredViewAsType(source, R.id.button_bookFlights, "field 'bookFlightBtn'", Button.class);
    target.textViewCheckInDate = Utils.findRequiredViewAsType(source, R.id.textView_CheckInDate, "field 'textViewCheckInDate'", TextViewCustomFonts.class);
    target.textViewCheckOutDate = Utils.findRequiredViewAsType(source, R.id.textView_CheckOutDate, "field 'textViewCheckOutDate'", TextViewCustomFonts.class);
    target.destinationsTextInputEditText = Utils.findRequiredViewAsType(source, R.id.destinationsTextInputEditText, "field 'destinationsTextInputEditText'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHotelPassengerDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call hits the check above.
    this.target = null;

    target.addAdultLL = null;
    target.addChildLL = null;
    target.adultCounterTxtView = null;
    target.childCounterTxtView = null;
    target.bookFlightBtn = null;
    target.textViewCheckInDate = null;
    target.textViewCheckOutDate = null;
    target.destinationsTextInputEditText = null;
  }
}
