/*
 * Checks the entry screen. Offline, the buttons are disabled and a dialog's reload restarts the
 * screen. Online, each button opens its screen. A stored user goes straight to MainActivity. A
 * Facebook log-in, run twice with the user cleared in between, signs up and then finds the same
 * account, storing its e-mail, gender and server id each time.
 */
package com.apps.dacodes.exane.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.apps.dacodes.exane.ApiHttp;
import com.apps.dacodes.exane.ApiServer;
import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;

import com.facebook.StandInAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private AppController app;

    @Before
    public void setUp() throws Exception {
        ApiServer.ensureRunning();
        app = (AppController) RuntimeEnvironment.getApplication();
    }

    @Test
    public void offlineShowsNoInternetDialogDisablesButtonsAndReloadRestarts() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks every network disconnected before the activity checks connectivity in setup.
        for (NetworkInfo network : cm.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        assertFalse(activity.findViewById(R.id.login).isEnabled());
        assertFalse(activity.findViewById(R.id.register).isEnabled());
        assertFalse(activity.findViewById(R.id.login_button).isEnabled());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Reload starts a new StartActivity and finishes this one.
        dialog.findViewById(R.id.bnReload).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineButtonsOpenTheirScreens() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        int[] buttons = {R.id.login, R.id.register, R.id.recovery_password};
        Class<?>[] screens = {LoginActivity.class, RegisterActivity.class, RecoveryPasswordActivity.class};
        // getNextStartedActivity consumes each intent, so every check sees only the screen its own
        // button started.
        for (int i = 0; i < buttons.length; i++) {
            assertTrue(activity.findViewById(buttons[i]).isEnabled());
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedUserGoesToMainActivity() {
        // Any non-empty stored name skips the buttons and goes to MainActivity.
        app.setUser("someone");
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void facebookLogInOpensMainOnceTheUserIsStored() throws Exception {
        // Account properties loaded by StandInAccount.load. The expected e-mail and id are read
        // from them.
        Properties account = StandInAccount.load();
        String email = account.getProperty("email");
        String facebookId = account.getProperty("id");

        // The first log-in signs the account up, the second finds it signed up (the More menu's
        // log-out clears the user). Both open the main screen after the log-in stored the user.
        for (int i = 0; i < 2; i++) {
            // Clearing the name and id, as log-out does, makes each round log in again instead of
            // skipping ahead.
            app.setUser("");
            app.setId(0);
            StartActivity activity = facebookLogIn();
            ApiServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(email, app.getUserName());
            assertEquals(2, app.getGender());
            // The id must match what the server returns for this account, where the Facebook id is
            // used as the password.
            assertEquals(serverId(email, facebookId), app.getId());
            assertTrue(activity.isFinishing());
        }
    }

    private StartActivity facebookLogIn() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The Facebook button's work is posted to the main looper. The idle runs it, and idleFor
        // runs tasks delayed by up to a second.
        activity.findViewById(R.id.login_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** The id the API stand-in gives this log-in, or -1 when it refuses it. */
    private static int serverId(String user, String password) throws Exception {
        // The e-mail is URL-encoded because of characters such as '@'. optInt returns -1 when the
        // reply's data has no id.
        return ApiHttp.call("POST", "/api/login/", "username=" + URLEncoder.encode(user, "UTF-8") + "&password="
                + password).getJSONObject("data").optInt("id", -1);
    }
}
