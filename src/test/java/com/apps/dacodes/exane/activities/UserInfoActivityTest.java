/*
 * Runs UserInfoActivity under Robolectric against the local API server from ApiServer. A filled
 * form must be saved through the API and must open MainActivity. An empty field or an unknown user
 * id must show the matching toast and start nothing. Each test goes through save, which puts the
 * user id into AppController before the activity is built, so the update goes to that id.
 */
package com.apps.dacodes.exane.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;

import com.apps.dacodes.exane.ApiHttp;
import com.apps.dacodes.exane.ApiServer;
import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        // Every test here makes HTTP calls, so the server is brought up before any activity is
        // built.
        ApiServer.ensureRunning();
    }

    /** Starts the screen for the stored user id, fills the form (gender "Otro") and saves. */
    private UserInfoActivity save(int userId, String specialty) {
        ((AppController) RuntimeEnvironment.getApplication()).setId(userId);
        // setup() takes the activity through create, start and resume, so the form views exist
        // before they are looked up below.
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.city)).setText("Mérida");
        ((EditText) a.findViewById(R.id.university)).setText("UADY");
        ((EditText) a.findViewById(R.id.specialty)).setText(specialty);
        ((EditText) a.findViewById(R.id.age)).setText("27");
        ((Spinner) a.findViewById(R.id.gender)).setSelection(2);
        // The click only starts validation and the request; save returns at once, so callers must
        // wait for any result.
        a.findViewById(R.id.singup).performClick();
        return a;
    }

    @Test
    public void savedProfileIsStoredAndOpensMain() throws Exception {
        int id = ApiHttp.newUser(ApiServer.uniqueName("info"));
        UserInfoActivity a = save(id, "Pediatría");
        // Saving finishes on a later callback, so the test polls until a start is recorded; peek
        // leaves the intent queued for the get on the next line.
        ApiServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The record is read back from the API, so each field must have made the round trip,
        // including accented text and the age parsed to the number 27.
        JSONObject stored = ApiHttp.call("GET", "/api/users/" + id, null);
        assertEquals("Mérida", stored.getString("city"));
        assertEquals("UADY", stored.getString("university"));
        assertEquals("Pediatría", stored.getString("specialty"));
        assertEquals(27, stored.getInt("age"));
        assertEquals(3, stored.getInt("gender"));
    }

    @Test
    public void emptyFieldAndRefusedUpdateShowTheirToasts() throws Exception {
        // Id 1 with an empty specialty fails validation before any request, so the toast is
        // already there without waiting.
        UserInfoActivity empty = save(1, "");
        assertEquals("Es necesario llenar todos los campos antes de poder iniciar sesión", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());

        // An id the stand-in does not know: the update is refused.
        UserInfoActivity refused = save(Integer.MAX_VALUE, "Pediatría");
        // The refusal comes back from the server later, so the test waits for that toast text
        // instead of reading it at once.
        ApiServer.await(() -> "Ha ocurrido un problema, intenta más tarde".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(refused).getNextStartedActivity());
    }
}
