/*
 * Binds six views from a layout to the fields of a BillingActivity, then releases them. The
 * constructor looks up each view by id and casts the spinners and recyclers to their types. unbind
 * nulls those same fields and can run only once.
 */
package com.apps.dacodes.exane.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.dacodes.exane.R;

public class BillingActivity_ViewBinding implements Unbinder {
  private BillingActivity target;

  /**
   * Uses the window's decor view as the search root, so the whole activity hierarchy is searched;
   * the content view must already be set.
   */
  public BillingActivity_ViewBinding(BillingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillingActivity_ViewBinding(BillingActivity target, View source) {
    this.target = target;

    target.mBuy = Utils.findRequiredView(source, R.id.buy, "field 'mBuy'");
    target.mAvailableSkus = Utils.findRequiredViewAsType(source, R.id.available_skus, "field 'mAvailableSkus'", Spinner.class);
    target.mPurchasedSkus = Utils.findRequiredViewAsType(source, R.id.purchased_skus, "field 'mPurchasedSkus'", RecyclerView.class);
    target.mChange = Utils.findRequiredView(source, R.id.change, "field 'mChange'");
    target.mTargetSkus = Utils.findRequiredViewAsType(source, R.id.target_skus, "field 'mTargetSkus'", Spinner.class);
    target.rvSkus = Utils.findRequiredViewAsType(source, R.id.rvSkus, "field 'rvSkus'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillingActivity target = this.target;
    // The first unbind nulls target, so any later call ends here with an exception instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuy = null;
    target.mAvailableSkus = null;
    target.mPurchasedSkus = null;
    target.mChange = null;
    target.mTargetSkus = null;
    target.rvSkus = null;
  }
}
