/*
 * Links the views HotelRoomSummaryFragment shows to its fields, and unlinks them under
 * ButterKnife's Unbinder contract. The constructor must run on the UI thread with the inflated
 * summary layout. It looks up each of the seventeen views by id and expected type, and a missing
 * id or a view of another class stops the binding with an exception. unbind clears the target
 * first and then nulls every field, so a second call throws IllegalStateException.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;
import com.sollerix.travel.customview.TextViewCustomFonts;

public class HotelRoomSummaryFragment_ViewBinding implements Unbinder {
  private HotelRoomSummaryFragment target;

  @UiThread
  public HotelRoomSummaryFragment_ViewBinding(HotelRoomSummaryFragment target, View source) {
    // The target is stored before the lookups, so that unbind later clears the same fragment it
    // filled.
    this.target = target;

    // These three header lookups use the same ids as the hotel list binding, so both layouts must
    // carry textView_CheckInDate, textView_CheckOutDate and destinationsTextInputEditText.
    target.textViewCheckInDate = Utils.findRequiredViewAsType(source, R.id.textView_CheckInDate, "field 'textViewCheckInDate'", TextViewCustomFonts.class);
    target.textViewCheckOutDate = Utils.findRequiredViewAsType(source, R.id.textView_CheckOutDate, "field 'textViewCheckOutDate'", TextViewCustomFonts.class);
    target.destinationsTextInputEditText = Utils.findRequiredViewAsType(source, R.id.destinationsTextInputEditText, "field 'destinationsTextInputEditText'", TextInputEditText.class);
    target.imgHotelImage = Utils.findRequiredViewAsType(source, R.id.imgHotelImage, "field 'imgHotelImage'", ImageView.class);
    target.txtHotelName = Utils.findRequiredViewAsType(source, R.id.txtHotelName, "field 'txtHotelName'", TextViewCustomFonts.class);
    target.txtRoomName = Utils.findRequiredViewAsType(source, R.id.txtRoomName, "field 'txtRoomName'", TextViewCustomFonts.class);
    target.txtHotelPrice = Utils.findRequiredViewAsType(source, R.id.txtHotelPrice, "field 'txtHotelPrice'", TextViewCustomFonts.class);
    // These seven rows are written by setRoomDetails only when the cancellation call returns, but
    // all of them must exist in the layout at bind time.
    target.txtRateSummary = Utils.findRequiredViewAsType(source, R.id.txtRateSummary, "field 'txtRateSummary'", TextViewCustomFonts.class);
    target.txtBookingRestriction = Utils.findRequiredViewAsType(source, R.id.txtBookingRestriction, "field 'txtBookingRestriction'", TextViewCustomFonts.class);
    target.txtRoomOccupancy = Utils.findRequiredViewAsType(source, R.id.txtRoomOccupancy, "field 'txtRoomOccupancy'", TextViewCustomFonts.class);
    target.txtTaxFee = Utils.findRequiredViewAsType(source, R.id.txtTaxFee, "field 'txtTaxFee'", TextViewCustomFonts.class);
    target.txtGurantee = Utils.findRequiredViewAsType(source, R.id.txtGurantee, "field 'txtGurantee'", TextViewCustomFonts.class);
    target.txtCancellationPolicy = Utils.findRequiredViewAsType(source, R.id.txtCancellationPolicy, "field 'txtCancellationPolicy'", TextViewCustomFonts.class);
    target.txtRoomDesc = Utils.findRequiredViewAsType(source, R.id.txtRoomDesc, "field 'txtRoomDesc'", TextViewCustomFonts.class);
    // The expand label, the panel it toggles and the continue button are the views that onClick
    // tells apart by id.
    target.detailsExpand = Utils.findRequiredViewAsType(source, R.id.detailsExpand, "field 'detailsExpand'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.detailsView, "field 'detailsView'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelRoomSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields is what lets a second unbind detect the
    // earlier call.
    this.target = null;

    // From here on, every view field of the fragment is null, so fragment methods that write to
    // views must not run after unbind.
    target.textViewCheckInDate = null;
    target.textViewCheckOutDate = null;
    target.destinationsTextInputEditText = null;
    target.imgHotelImage = null;
    target.txtHotelName = null;
    target.txtRoomName = null;
    target.txtHotelPrice = null;
    target.txtRateSummary = null;
    target.txtBookingRestriction = null;
    target.txtRoomOccupancy = null;
    target.txtTaxFee = null;
    target.txtGurantee = null;
    target.txtCancellationPolicy = null;
    target.txtRoomDesc = null;
    target.detailsExpand = null;
    target.detailsView = null;
    target.button = null;
  }
}
