/*
 * Binds the five text views of a RoomListAdapter.ViewHolder by id and releases them in unbind.
 */
package com.sollerix.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class RoomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoomListAdapter.ViewHolder target;

  @UiThread
  public RoomListAdapter$ViewHolder_ViewBinding(RoomListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The txtRoomName field is looked up under the id txtRoom. Each lookup throws with the quoted
    // field name if its view is missing or is not a TextView.
    target.txtRoomName = Utils.findRequiredViewAsType(source, R.id.txtRoom, "field 'txtRoomName'", TextView.class);
    target.txtHotelOccupancy = Utils.findRequiredViewAsType(source, R.id.txtHotelOccupancy, "field 'txtHotelOccupancy'", TextView.class);
    target.txtHotelDescription = Utils.findRequiredViewAsType(source, R.id.txtHotelDescription, "field 'txtHotelDescription'", TextView.class);
    target.txtCancellation = Utils.findRequiredViewAsType(source, R.id.txtCancellation, "field 'txtCancellation'", TextView.class);
    target.txtHotelPrice = Utils.findRequiredViewAsType(source, R.id.txtHotelPrice, "field 'txtHotelPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a repeated unbind throws IllegalStateException.
    RoomListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's fields are null and must not be used.
    target.txtRoomName = null;
    target.txtHotelOccupancy = null;
    target.txtHotelDescription = null;
    target.txtCancellation = null;
    target.txtHotelPrice = null;
  }
}
