/*
 * Connects the six view fields of the hotel reservation row holder to views in its inflated row,
 * and detaches them again. The constructor fills each field by resource id through Butter Knife's
 * lookup helper, which throws if the view is absent or of another type. Unbind nulls the same
 * fields and may run only once per binding.
 */
package com.sollerix.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class GetHotelReservationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Unbind sets it to null, which is how a repeated unbind is detected.
   */
  private GetHotelReservationsAdapter.ViewHolder target;

  @UiThread
  public GetHotelReservationsAdapter$ViewHolder_ViewBinding(GetHotelReservationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.statusTxtView = Utils.findRequiredViewAsType(source, R.id.textView_status, "field 'statusTxtView'", TextView.class);
    target.bookingIdTxtView = Utils.findRequiredViewAsType(source, R.id.textView_bookingId, "field 'bookingIdTxtView'", TextView.class);
    target.txtHotelName = Utils.findRequiredViewAsType(source, R.id.txtHotelName, "field 'txtHotelName'", TextView.class);
    target.imgRatings = Utils.findRequiredViewAsType(source, R.id.imgRatings, "field 'imgRatings'", ImageView.class);
    target.txtCheckInDate = Utils.findRequiredViewAsType(source, R.id.textView_CheckInDate, "field 'txtCheckInDate'", TextView.class);
    target.txtCheckOutDate = Utils.findRequiredViewAsType(source, R.id.textView_CheckOutDate, "field 'txtCheckOutDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetHotelReservationsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTxtView = null;
    target.bookingIdTxtView = null;
    target.txtHotelName = null;
    target.imgRatings = null;
    target.txtCheckInDate = null;
    target.txtCheckOutDate = null;
  }
}
