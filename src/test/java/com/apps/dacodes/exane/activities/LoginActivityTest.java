/*
 * Checks log-in against the test API server. setUp signs up a unique user with gender 2, then
 * opens LoginActivity. logIn fills both fields and taps the button. A correct password must store
 * the server's name, id and gender and open MainActivity. A wrong one must keep the screen, show
 * the server's message and store no user. Back then returns to StartActivity.
 */
package com.apps.dacodes.exane.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.apps.dacodes.exane.ApiHttp;
import com.apps.dacodes.exane.ApiServer;
import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.fragment.profileFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private AppController app;
    private String user;
    /**
     * The id the server assigned at sign-up. The app must store the same one after log-in.
     */
    private int serverId;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.ensureRunning();
        app = (AppController) RuntimeEnvironment.getApplication();
        // A unique name keeps runs from clashing with users left on the shared server.
        user = ApiServer.uniqueName("login");
        // A user signed up on the API stand-in with gender 2 (the app's default is 1)
        serverId = ApiHttp.call("POST", "/api/users/", "name=Luis&email=" + user + "%40example.com&username="
                + user + "&password=secreto1&gender=2").getJSONObject("data").getInt("id");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Types this test's user and the given password, then taps log_in. The reply arrives
     * asynchronously.
     */
    private void logIn(String password) {
        ((EditText) activity.findViewById(R.id.user)).setText(user);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.log_in).performClick();
    }

    @Test
    public void goodPasswordStoresUserAndOpensMain() throws Exception {
        logIn("secreto1");
        // The activity finishes only after a successful reply, so this waits for the whole log-in.
        ApiServer.await(() -> activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(user, app.getUserName());
        assertEquals(serverId, app.getId());
        // Gender 2 can only come from the server, since the app's own default is 1.
        assertEquals(2, app.getGender());
        // Perfil shows the e-mail the user signed up with
        assertEquals(user + "@example.com", ((TextView) profileFragmentTest.profile().findViewById(R.id.email)).getText().toString());
    }

    @Test
    public void wrongPasswordStaysAndShowsServerMessageBackGoesToStart() throws Exception {
        logIn("otra");
        ApiServer.await(() -> ShadowToast.getTextOfLatestToast() != null);

        // The toast shows the server's text word for word.
        assertEquals("El usuario no existe", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A failed log-in leaves the stored user name empty.
        assertEquals("", app.getUserName());

        // Back from log-in starts StartActivity and finishes this screen.
        activity.onBackPressed();
        assertEquals(StartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
