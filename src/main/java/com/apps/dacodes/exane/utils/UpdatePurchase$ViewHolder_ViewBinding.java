/*
 * Binds the view holder's subscription checkbox from its root view and clears that reference on
 * unbind, following the Butter Knife Unbinder contract.
 */
package com.apps.dacodes.exane.utils;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.dacodes.exane.R;

public class UpdatePurchase$ViewHolder_ViewBinding implements Unbinder {
  private UpdatePurchase.ViewHolder target;

  public UpdatePurchase$ViewHolder_ViewBinding(UpdatePurchase.ViewHolder target, View source) {
    this.target = target;

    target.mSubscription = Utils.findRequiredViewAsType(source, R.id.subscription, "field 'mSubscription'", CheckBox.class);
  }

  @Override
  public void unbind() {
    UpdatePurchase.ViewHolder target = this.target;
    // Target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubscription = null;
  }
}
