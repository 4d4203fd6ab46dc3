/*
 * Stands in for the store's in-app billing service under Robolectric. install registers an
 * instance as the service reached for the store's BIND intent. Each later call answers with
 * success: getSkuDetails offers one monthly SKU and getPurchases reports it owned with PURCHASE
 * and SIGNATURE. The buy calls return an empty PendingIntent, and the remaining calls return
 * success with no data.
 */
package com.apps.dacodes.exane;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test double for the store's billing service (what Checkout binds to): it offers
 * premium_mensual_01 and claims it is bought, with a signature that no key can check.
 */
public class ClaimingStore extends IInAppBillingService.Stub {

    /**
     * purchaseState 0 marks the item as purchased in the billing protocol, and the token only
     * needs to be non-empty.
     */
    public static final String PURCHASE = "{\"productId\":\"premium_mensual_01\",\"purchaseTime\":1,"
            + "\"purchaseState\":0,\"purchaseToken\":\"t\"}";
    public static final String SIGNATURE = "c2lu";

    /** Makes the store the service Checkout's bindService reaches; call before any activity starts. */
    public static void install() {
        // Robolectric hands out this service only for a bind with a matching Intent, so the action
        // and package must be the ones Checkout binds with.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName("com.android.vending", "Store"), new ClaimingStore());
    }

    /**
     * RESPONSE_CODE 0 is the billing API's success code, and every Bundle-returning method here
     * starts from it.
     */
    private static Bundle ok() {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 0);
        return b;
    }

    /**
     * A real ArrayList is needed because putStringArrayList takes one and Arrays.asList does not
     * return one.
     */
    private static ArrayList<String> list(String... s) {
        return new ArrayList<>(Arrays.asList(s));
    }

    @Override public int isBillingSupported(int v, String p, String t) { return 0; }
    @Override public int isBillingSupportedExtraParams(int v, String p, String t, Bundle e) { return 0; }

    @Override
    public Bundle getSkuDetails(int v, String p, String t, Bundle skus) {
        Bundle b = ok();
        // Prices in micros are millionths of a unit: 99000000 / 1000000 = 99, which matches "$99".
        b.putStringArrayList("DETAILS_LIST", list("{\"productId\":\"premium_mensual_01\",\"price\":\"$99\","
                + "\"price_amount_micros\":99000000,\"price_currency_code\":\"MXN\",\"title\":\"Premium en pago mensual\"}"));
        return b;
    }

    @Override
    public Bundle getPurchases(int v, String p, String t, String token) {
        Bundle b = ok();
        // The three lists are parallel, so index 0 of each one describes the same purchase.
        b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", list("premium_mensual_01"));
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", list(PURCHASE));
        b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", list(SIGNATURE));
        return b;
    }

    @Override
    public Bundle getBuyIntent(int v, String p, String sku, String t, String payload) {
        Context context = RuntimeEnvironment.getApplication();
        Bundle b = ok();
        // The PendingIntent wraps an empty Intent, so no purchase screen stands behind it.
        b.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        return b;
    }

    /**
     * The extra-parameter and replace-SKU variants answer just as getBuyIntent does.
     */
    @Override public Bundle getBuyIntentExtraParams(int v, String p, String sku, String t, String d, Bundle e) { return getBuyIntent(v, p, sku, t, d); }
    @Override public Bundle getBuyIntentToReplaceSkus(int v, String p, List<String> old, String sku, String t, String d) { return getBuyIntent(v, p, sku, t, d); }
    @Override public Bundle getPurchaseHistory(int v, String p, String t, String token, Bundle e) { return ok(); }
    @Override public int consumePurchase(int v, String p, String token) { return 0; }
    @Override public int stub(int v, String p, String t) { return 0; }
}
