/*
 * Checks password recovery. A text without an address format is refused at once with a toast. A
 * known user's e-mail is sent to the test API server, and the screen then returns to StartActivity
 * with a confirmation toast.
 */
package com.apps.dacodes.exane.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.apps.dacodes.exane.ApiHttp;
import com.apps.dacodes.exane.ApiServer;
import com.apps.dacodes.exane.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecoveryPasswordActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.ensureRunning();
    }

    @Test
    public void badEmailIsRefusedAndAKnownOneGoesBackToStart() throws Exception {
        String user = ApiServer.uniqueName("rec");
        // Creates the user so its address exists on the server.
        ApiHttp.newUser(user);
        RecoveryPasswordActivity a = Robolectric.buildActivity(RecoveryPasswordActivity.class).setup().get();
        TextView email = a.findViewById(R.id.email);

        // The bare user name is not a valid e-mail. The toast appears synchronously and the screen
        // stays open.
        email.setText(user);
        a.findViewById(R.id.recoveryButton).performClick();
        assertEquals("La dirección de correo electrónico ingresada no es válida", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        email.setText(user + "@example.com");
        a.findViewById(R.id.recoveryButton).performClick();
        // peek leaves the intent in place, so getNextStartedActivity can still read it below.
        ApiServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(StartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Se ha enviado un mensaje a su cuenta de correo electrónico", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
