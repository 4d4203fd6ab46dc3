/*
 * These tests check the billing screen in a process with no real store. One test reaches it from
 * the More menu and watches OkHttp's log for the subscription request. One buys with no store at
 * all. One installs ClaimingStore, a store whose purchase cannot be verified, and checks that
 * neither the home's UpdatePurchase nor the purchase result ever marks the app as paid. Each test
 * waits on ApiServer.await because answers arrive off the main thread. The checks that follow
 * depend on app.getBilling_type() staying 0.
 */
package com.apps.dacodes.exane.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.apps.dacodes.exane.ApiServer;
import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.ClaimingStore;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.utils.OnSuscriptionLoaded;
import com.apps.dacodes.exane.utils.UpdatePurchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.solovyev.android.checkout.Sku;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {

    /**
     * The running Application. Tests read and set its billing type and strings through it.
     */
    private AppController app;

    @Before
    public void setUp() throws Exception {
        // Starts the test API server once per JVM, if it is not already up, before any screen
        // sends a request.
        ApiServer.ensureRunning();
        app = (AppController) RuntimeEnvironment.getApplication();
        // Clears the first-run flag so MainActivity does not open the tutorial on top of the
        // screens under test.
        app.setFirstTime(false);
    }

    private String billingError() {
        return app.getString(R.string.billing_error);
    }

    /** More menu's "Comprar": BillingActivity asks for type 2 and, with no store, lists nothing bought. */
    @Test
    public void moreMenuOpensBillingThatAsksForPremiumAndStaysUnpaid() throws Exception {
        // Request lines logged by OkHttp, collected so the test can prove which URL the billing
        // screen fetched.
        final List<String> requests = new ArrayList<>();
        Logger okhttp = Logger.getLogger(OkHttpClient.class.getName());
        // publish and the later read both lock the list, so a record written from an OkHttp thread
        // cannot change it while it is being read.
        Handler recorder = new Handler() {
            @Override public void publish(LogRecord r) { synchronized (requests) { requests.add(r.getMessage()); } }
            @Override public void flush() { }
            @Override public void close() { }
        };
        // The logger is shared by the whole JVM, so the handler is removed in finally and does not
        // outlive this test.
        okhttp.addHandler(recorder);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.nav_more).performClick();
            // Runs the pending fragment transaction so the More menu's list exists before it is
            // looked up.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView menu = main.findViewById(R.id.mRecycler);
            // Position 1 of the More grid is "Comprar", which starts BillingActivity.
            menu.getChildAt(1).performClick();
            // Reuses the exact intent MainActivity sent, so BillingActivity gets the extras the
            // menu put in it.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(BillingActivity.class.getName(), intent.getComponent().getClassName());

            // Only create runs here, so the observer below is attached before start and resume can
            // trigger the load.
            ActivityController<BillingActivity> controller = Robolectric.buildActivity(BillingActivity.class, intent).create();
            final BillingActivity billing = controller.get();
            // A one-element array lets the anonymous observer set a flag the test thread can read.
            final boolean[] loaded = {false};
            billing.rvSkus.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override public void onChanged() { loaded[0] = true; }
            });
            controller.start().resume().visible();
            ApiServer.await(() -> loaded[0]);
            synchronized (requests) {
                // A change to the adapter is not enough. This proves the list came from a GET of
                // subscriptions type 2, and the message shows every request if it fails.
                assertTrue(requests.toString(), requests.stream().anyMatch(m -> m.startsWith("--> GET ") && m.endsWith("/api/suscriptions/2")));
            }
            // With no store, nothing is offered, nothing is owned, and the billing type stays 0.
            assertEquals(0, billing.rvSkus.getAdapter().getItemCount());
            assertEquals(0, billing.mPurchasedSkus.getAdapter().getItemCount());
            assertEquals(0, app.getBilling_type());
            // Buy and change with nothing to pick say so instead of failing.
            billing.mBuy.performClick();
            assertEquals(app.getString(R.string.billing_no_sku), ShadowToast.getTextOfLatestToast());
            // Clears the last toast so the next assertion sees the one from mChange, not the one
            // left by mBuy.
            ShadowToast.reset();
            billing.mChange.performClick();
            assertEquals(app.getString(R.string.billing_no_sku), ShadowToast.getTextOfLatestToast());
        } finally {
            okhttp.removeHandler(recorder);
        }
    }

    /** With no store, buying a SKU goes through Checkout's purchase flow and ends in its error path. */
    @Test
    public void buyingWithoutAStoreEndsWithAMessageUnpaid() throws Exception {
        // Passes type 2 directly instead of going through the More menu.
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, new Intent().putExtra("type", 2)).setup().get();
        billing.purchase(new Sku("subs", "premium_mensual_01", "$99", null, "Premium en pago mensual", "", "", null, "P1M", "", "", 0));
        // Checkout reports the failure asynchronously, so the test waits for the toast before
        // comparing it.
        ApiServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(billingError(), ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.getBilling_type());
    }

    /**
     * A store that claims a purchase it cannot prove (no key to check its signature): the home's
     * UpdatePurchase records free, BillingActivity still offers the SKU, and buying it fails.
     */
    @Test
    public void aPurchaseThatCannotBeVerifiedNeverMakesTheAppPaid() throws Exception {
        // Installs a store that reports an owned subscription whose signature cannot be checked.
        ClaimingStore.install();
        // Starts as paid, so the later 0 shows the unverified purchase actively reset it.
        app.setBilling_type(2);
        final List<String> calls = new ArrayList<>();
        // A bare Activity is enough to host UpdatePurchase outside MainActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UpdatePurchase update = new UpdatePurchase(host, new OnSuscriptionLoaded() {
            @Override public void suscriptionUpdated() { calls.add("suscriptionUpdated"); }
            @Override public void noBilling() { calls.add("noBilling"); }
        });
        // The owned list is initialised before the inventory reload that fills it.
        update.initPurchasedSkus();
        update.reloadInventory();
        // The first callback decides the outcome: noBilling, and never suscriptionUpdated.
        ApiServer.await(() -> !calls.isEmpty());
        assertEquals("noBilling", calls.get(0));
        assertTrue(calls.toString(), !calls.contains("suscriptionUpdated"));
        assertEquals(0, app.getBilling_type());

        final BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, new Intent().putExtra("type", 2)).setup().get();
        // Exactly one row appears, because the claimed purchase is not counted as owned.
        ApiServer.await(() -> billing.rvSkus.getChildCount() == 1);
        assertEquals(0, billing.mPurchasedSkus.getAdapter().getItemCount());
        View row = billing.rvSkus.getChildAt(0);
        assertEquals(app.getString(R.string.premium_mensual), ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        row.findViewById(R.id.btBuy).performClick();
        // Buying launches the store's purchase screen as an IntentSender request. Its request code
        // is reused below.
        ApiServer.await(() -> shadowOf(billing).getLastIntentSenderRequest() != null);
        // No toast yet: nothing has failed before the store answers.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The store answers the purchase screen with the claimed purchase and its unverifiable signature.
        billing.onActivityResult(shadowOf(billing).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK,
                new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", ClaimingStore.PURCHASE)
                        .putExtra("INAPP_DATA_SIGNATURE", ClaimingStore.SIGNATURE));
        // Checking the signature fails, which leads to the generic billing error, and the app
        // stays free.
        ApiServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(billingError(), ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.getBilling_type());
    }
}
