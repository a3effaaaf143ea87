/*
 * Attaches the four passenger text views of a PassengerDetailsAdapter.ViewHolder by id, and clears
 * them again in unbind, which can run only once.
 */
package com.sollerix.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class PassengerDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PassengerDetailsAdapter.ViewHolder target;

  @UiThread
  public PassengerDetailsAdapter$ViewHolder_ViewBinding(PassengerDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must resolve to a TextView in the passenger layout, or construction throws with the
    // quoted field name.
    target.passengerName = Utils.findRequiredViewAsType(source, R.id.passengerNameTxtView, "field 'passengerName'", TextView.class);
    target.passengerType = Utils.findRequiredViewAsType(source, R.id.passengerTypeTxtView, "field 'passengerType'", TextView.class);
    target.passengerPassport = Utils.findRequiredViewAsType(source, R.id.passengerPassportTxtView, "field 'passengerPassport'", TextView.class);
    target.passengerDateOfBirth = Utils.findRequiredViewAsType(source, R.id.passengerDateOfBirthTxtView, "field 'passengerDateOfBirth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw rather than repeat.
    PassengerDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views.
    target.passengerName = null;
    target.passengerType = null;
    target.passengerPassport = null;
    target.passengerDateOfBirth = null;
  }
}
