/*
 * Connects TravelContainerActivity to its toolbar view when the activity is bound, and drops that
 * link on unbind.
 */
package com.sollerix.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class TravelContainerActivity_ViewBinding implements Unbinder {
  private TravelContainerActivity target;

  @UiThread
  public TravelContainerActivity_ViewBinding(TravelContainerActivity target) {
    // Uses the decor view as the search root, so the toolbar may be anywhere under the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelContainerActivity_ViewBinding(TravelContainerActivity target, View source) {
    this.target = target;

    // This throws if the id is absent from the layout or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this a repeated unbind throws instead of clearing fields twice.
    this.target = null;

    target.toolbar = null;
  }
}
