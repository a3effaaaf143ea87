/*
 * Binds the calendar dialog's three view fields by id from a view tree and clears them again,
 * following ButterKnife's binding pattern. The one-argument constructor uses the activity window's
 * decor view as that tree, so it must run after setContentView. unbind nulls the fields once and
 * throws on a second call.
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

public class FlightsCalenderDialogActivity_ViewBinding implements Unbinder {

    private FlightsCalenderDialogActivity target;

    @UiThread
    public FlightsCalenderDialogActivity_ViewBinding(FlightsCalenderDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlightsCalenderDialogActivity_ViewBinding(FlightsCalenderDialogActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // it names the field in the message.
        target.oneCalendarView = Utils.findRequiredViewAsType(source,
                R.id.oneCalendar, "field 'oneCalendarView'",
                OneCalendarView.class);
        target.calenderTitleTxtView = Utils.findRequiredViewAsType(source,
                R.id.textView_calenderTitle, "field 'calenderTitleTxtView'",
                TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source,
                R.id.button_cancel, "field 'cancelBtn'",
                Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FlightsCalenderDialogActivity target = this.target;
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeat call fails the null check above.
        this.target = null;

        target.oneCalendarView = null;
        target.calenderTitleTxtView = null;
        target.cancelBtn = null;
    }
}
