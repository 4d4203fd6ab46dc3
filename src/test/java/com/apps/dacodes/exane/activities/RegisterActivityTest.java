/*
 * Checks sign-up. signUp builds a fresh RegisterActivity, fills every field, picks gender position
 * 1 and taps sign-up. A good form must reach the server, show success and open LoginActivity, and
 * the same user again must be refused. Each broken rule must stop the form with its own toast
 * before any request.
 */
package com.apps.dacodes.exane.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.apps.dacodes.exane.ApiHttp;
import com.apps.dacodes.exane.ApiServer;
import com.apps.dacodes.exane.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.ensureRunning();
    }

    /** Starts the screen, fills the form (gender "Mujer") and taps the sign-up button. */
    private RegisterActivity signUp(String name, String email, String city, String password, String confirm) {
        // A new activity per call, so no field keeps text from an earlier attempt.
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // values and ids pair by index. The name is also used as the username, and the university
        // is always "UNAM".
        String[] values = {name, email, city, "UNAM", name, password, confirm};
        int[] ids = {R.id.name, R.id.email, R.id.city, R.id.university, R.id.username, R.id.password, R.id.confirmPassword};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
        ((Spinner) a.findViewById(R.id.gender)).setSelection(1);
        a.findViewById(R.id.singup).performClick();
        return a;
    }

    @Test
    public void signUpOpensLoginAndATakenUserIsRefused() throws Exception {
        String user = ApiServer.uniqueName("reg");
        RegisterActivity first = signUp(user, user + "@example.com", "Puebla", "secreto1", "secreto1");
        // Waits for the server's reply. peek keeps the intent for the get below.
        ApiServer.await(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Registro exitoso", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());

        // Every field reached the stand-in under its own name: the user logs in with them.
        JSONObject stored = ApiHttp.call("POST", "/api/login/", "username=" + user + "&password=secreto1")
                .getJSONObject("data");
        assertEquals(user + "@example.com", stored.getString("email"));
        assertEquals("Puebla", stored.getString("city"));
        assertEquals("UNAM", stored.getString("university"));
        assertEquals(user, stored.getString("name"));
        // Spinner position 1, "Mujer", reaches the server as gender 2.
        assertEquals(2, stored.getInt("gender"));

        // Same username a second time: the server refuses it and no screen opens.
        RegisterActivity second = signUp(user, user + "@example.com", "Puebla", "secreto1", "secreto1");
        ApiServer.await(() -> "El usuario ya existe".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void eachValidationRuleStopsTheSignUpWithItsMessage() {
        String user = ApiServer.uniqueName("bad");
        String mail = user + "@example.com";
        // Each row breaks one rule: an empty name, an empty city, an e-mail without a domain, a
        // 3-character password, or passwords that do not match. The last column is the expected
        // toast.
        String[][] cases = {
                {"", mail, "Puebla", "secreto1", "secreto1", "El nombre es un campo obligatorio"},
                {user, mail, "", "secreto1", "secreto1", "Todavía quedan Campos restantes por llenar"},
                {user, user, "Puebla", "secreto1", "secreto1", "La dirección de correo electrónico ingresada no es válida"},
                {user, mail, "Puebla", "abc", "abc", "la contraseña es demasiado corta"},
                {user, mail, "Puebla", "secreto1", "secreto2", "Las contraseñas no coinciden"},
        };
        for (String[] c : cases) {
            RegisterActivity a = signUp(c[0], c[1], c[2], c[3], c[4]);
            // The toast is read at once, with no wait, so each rule is checked before any request
            // is made.
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
        }
    }
}
