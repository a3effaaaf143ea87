/*
 * Wires the eleven views of a hotel list card into the fields of a HotelListAdapter.ViewHolder,
 * and later detaches them. The constructor looks up each view by id under the source view and
 * stores it on the holder. unbind reverses that once and refuses a second call.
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

public class HotelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets this to null, and that is how a repeated unbind is
   * detected.
   */
  private HotelListAdapter.ViewHolder target;

  @UiThread
  public HotelListAdapter$ViewHolder_ViewBinding(HotelListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type under source, or it throws with the quoted
    // field name in the message. So every id here has to exist in the inflated card layout.
    target.txtHotelName = Utils.findRequiredViewAsType(source, R.id.txtHotelName, "field 'txtHotelName'", TextView.class);
    target.txtHotelAddress = Utils.findRequiredViewAsType(source, R.id.txtHotelAddress, "field 'txtHotelAddress'", TextView.class);
    target.txtHotelDescription = Utils.findRequiredViewAsType(source, R.id.txtHotelDescription, "field 'txtHotelDescription'", TextView.class);
    target.txtHotelPrice = Utils.findRequiredViewAsType(source, R.id.txtHotelPrice, "field 'txtHotelPrice'", TextView.class);
    target.imgHotelImage = Utils.findRequiredViewAsType(source, R.id.imgHotelImage, "field 'imgHotelImage'", ImageView.class);
    target.imgRatings = Utils.findRequiredViewAsType(source, R.id.imgRatings, "field 'imgRatings'", ImageView.class);
    target.imgHotelBar = Utils.findRequiredViewAsType(source, R.id.imgHotelBar, "field 'imgHotelBar'", ImageView.class);
    target.imgHotelResturant = Utils.findRequiredViewAsType(source, R.id.imgHotelResturant, "field 'imgHotelResturant'", ImageView.class);
    target.imgHotelInternet = Utils.findRequiredViewAsType(source, R.id.imgHotelInternet, "field 'imgHotelInternet'", ImageView.class);
    target.imgHotelParking = Utils.findRequiredViewAsType(source, R.id.imgHotelParking, "field 'imgHotelParking'", ImageView.class);
    target.imgHotelPool = Utils.findRequiredViewAsType(source, R.id.imgHotelPool, "field 'imgHotelPool'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before the views are nulled. A second unbind
    // therefore sees null and throws IllegalStateException instead of running again.
    HotelListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the holder no longer keeps the card's views.
    target.txtHotelName = null;
    target.txtHotelAddress = null;
    target.txtHotelDescription = null;
    target.txtHotelPrice = null;
    target.imgHotelImage = null;
    target.imgRatings = null;
    target.imgHotelBar = null;
    target.imgHotelResturant = null;
    target.imgHotelInternet = null;
    target.imgHotelParking = null;
    target.imgHotelPool = null;
  }
}
