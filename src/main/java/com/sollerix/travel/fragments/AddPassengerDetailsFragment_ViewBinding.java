/*
 * Connects the eleven bound view fields of AddPassengerDetailsFragment to its inflated layout and
 * clears them again. ButterKnife.bind(this, view) in onCreateView creates an instance with the
 * fragment and its root view. unbind() later sets every field back to null and may run only once.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class AddPassengerDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which marks the bindings as cleared.
   */
  private AddPassengerDetailsFragment target;

  /**
   * Runs on the UI thread with the fragment's inflated root view.
   */
  @UiThread
  public AddPassengerDetailsFragment_ViewBinding(AddPassengerDetailsFragment target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in the layout with the given type; findRequiredViewAsType
    // throws IllegalStateException naming the field otherwise.
    target.addAdultLL = Utils.findRequiredViewAsType(source, R.id.ll_addAdult, "field 'addAdultLL'", LinearLayout.class);
    target.addChildLL = Utils.findRequiredViewAsType(source, R.id.ll_addChild, "field 'addChildLL'", LinearLayout.class);
    target.addInfantLL = Utils.findRequiredViewAsType(source, R.id.ll_addInfant, "field 'addInfantLL'", LinearLayout.class);
    target.adultCounterTxtView = Utils.findRequiredViewAsType(source, R.id.textView_adultCounter, "field 'adultCounterTxtView'", TextView.class);
    target.childCounterTxtView = Utils.findRequiredViewAsType(source, R.id.textView_childCounter, "field 'childCounterTxtView'", TextView.class);
    target.infantCounterTxtView = Utils.findRequiredViewAsType(source, R.id.textView_infantCounter, "field 'infantCounterTxtView'", TextView.class);
    target.bookFlightBtn = Utils.findRequiredViewAsType(source, R.id.button_bookFlights, "field 'bookFlightBtn'", Button.class);
    target.cityCodeFromTxtView = Utils.findRequiredViewAsType(source, R.id.textView_cityCodeFrom, "field 'cityCodeFromTxtView'", TextView.class);
    target.cityCodeToTxtView = Utils.findRequiredViewAsType(source, R.id.textView_cityCodeTo, "field 'cityCodeToTxtView'", TextView.class);
    target.dateFromTxtView = Utils.findRequiredViewAsType(source, R.id.textView_dateTimeFrom, "field 'dateFromTxtView'", TextView.class);
    target.dateToTxtView = Utils.findRequiredViewAsType(source, R.id.textView_dateTimeTo, "field 'dateToTxtView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPassengerDetailsFragment target = this.target;
    // A second unbind finds target null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this instance no longer references the fragment.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.addAdultLL = null;
    target.addChildLL = null;
    target.addInfantLL = null;
    target.adultCounterTxtView = null;
    target.childCounterTxtView = null;
    target.infantCounterTxtView = null;
    target.bookFlightBtn = null;
    target.cityCodeFromTxtView = null;
    target.cityCodeToTxtView = null;
    target.dateFromTxtView = null;
    target.dateToTxtView = null;
  }
}
