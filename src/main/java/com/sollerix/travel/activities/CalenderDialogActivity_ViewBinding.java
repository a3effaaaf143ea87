/*
 * Looks up the calendar view, title text and cancel button by id inside a root view and assigns
 * them to the activity's bound fields; unbind sets them back to null. The one-argument constructor
 * uses the activity window's decor view as that root, so the content view must already be set.
 * findRequiredViewAsType throws if an id is missing or has the wrong view type.
 */
package com.sollerix.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.darwindeveloper.onecalendar.views.OneCalendarView;
import com.sollerix.travel.R;

public class CalenderDialogActivity_ViewBinding implements Unbinder {
  private CalenderDialogActivity target;

  @UiThread
  public CalenderDialogActivity_ViewBinding(CalenderDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalenderDialogActivity_ViewBinding(CalenderDialogActivity target, View source) {
    this.target = target;

    target.oneCalendarView = Utils.findRequiredViewAsType(source, R.id.oneCalendar, "field 'oneCalendarView'", OneCalendarView.class);
    target.calenderTitleTxtView = Utils.findRequiredViewAsType(source, R.id.textView_calenderTitle, "field 'calenderTitleTxtView'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'cancelBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalenderDialogActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneCalendarView = null;
    target.calenderTitleTxtView = null;
    target.cancelBtn = null;
  }
}
