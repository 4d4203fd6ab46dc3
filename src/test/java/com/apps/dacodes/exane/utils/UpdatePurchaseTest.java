/*
 * Checks UpdatePurchase against the local ApiServer when no billing store is available. It starts
 * UpdatePurchase in a bare Robolectric activity and waits for the noBilling callback and the
 * stored row. It then checks that a "no_billing" row was stored for the user and that the app's
 * billing type is 0.
 */
package com.apps.dacodes.exane.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.apps.dacodes.exane.ApiHttp;
import com.apps.dacodes.exane.ApiServer;
import com.apps.dacodes.exane.AppController;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpdatePurchaseTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.ensureRunning();
    }

    /** Started as HomeFragment starts it, with no store: free, "no_billing" posted, noBilling called. */
    @Test
    public void withNoStorePostsNoBillingAndReportsIt() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        final int userId = ApiHttp.newUser(ApiServer.uniqueName("upd"));
        // The user id set here is the one the posted billing row must belong to, so it decides the
        // path read below.
        app.setId(userId);
        final List<String> calls = new ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UpdatePurchase update = new UpdatePurchase(host, new OnSuscriptionLoaded() {
            @Override public void suscriptionUpdated() { calls.add("suscriptionUpdated"); }
            @Override public void noBilling() { calls.add("noBilling"); }
        });
        update.initPurchasedSkus();
        update.reloadInventory();

        final String path = "/api/billings/" + userId;
        // Waits for both conditions, because the noBilling callback and the stored row can arrive
        // in either order.
        ApiServer.await(() -> calls.contains("noBilling") && ApiHttp.call("GET", path, null).getJSONArray("data").length() > 0);
        JSONObject stored = ApiHttp.call("GET", path, null).getJSONArray("data").getJSONObject(0);
        assertEquals("no_billing", stored.getString("title"));
        assertEquals(0, stored.getInt("active"));
        // A successful subscription update must not be reported when there is no store.
        assertTrue(calls.toString(), !calls.contains("suscriptionUpdated"));
        // With no store, the user is left on billing type 0.
        assertEquals(0, app.getBilling_type());
    }
}
