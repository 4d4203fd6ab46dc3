/*
 * Checks the goals screen. setUp creates a server user and stores its id in the app. Each test
 * sets the streak fields, opens MetasActivity, and then either taps a goal and answers its dialog
 * or reads the images. The results are checked in the app's fields and, through awaitStored, in
 * what the server saved for that user.
 */
package com.apps.dacodes.exane.activities;

import static com.apps.dacodes.exane.fragment.ViewFragmentQuestionTest.stored;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.apps.dacodes.exane.ApiHttp;
import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.ApiServer;
import com.apps.dacodes.exane.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class MetasActivityTest {

    AppController app;
    int user;

    @Before
    public void setUp() throws Exception {
        ApiServer.ensureRunning();
        app = (AppController) RuntimeEnvironment.getApplication();
        // A new server user per test, so saved goals never mix between tests.
        user = ApiHttp.newUser(ApiServer.uniqueName("m"));
        // MetasActivity saves goals under this id.
        app.setId(user);
    }

    /** Taps a goal button and answers the confirmation. */
    static void pickGoal(MetasActivity activity, int button, int answer) {
        // The goal button opens a confirmation dialog. The chosen button answers it, and idling
        // runs the work that follows.
        activity.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the API stand-in stored this goal and day count for the user. */
    void awaitStored(int meta, int days) throws Exception {
        // Polls the server through stored until both values match, since saving is asynchronous.
        ApiServer.await(() -> stored(user, "meta") == meta && stored(user, "days") == days);
    }

    /** Name of the drawable a goals-screen image was given ("res:/<id>"). */
    static String image(MetasActivity activity, int view) {
        // The image's controller prints its URI as "uri=res:/<id>". The number is the drawable's
        // resource id. find must match, or group throws.
        Matcher m = Pattern.compile("uri=res:/(\\d+)")
                .matcher(String.valueOf(((SimpleDraweeView) activity.findViewById(view)).getController()));
        m.find();
        // Turns the resource id back into its entry name, such as "lunes_inactivo".
        return activity.getResources().getResourceEntryName(Integer.parseInt(m.group(1)));
    }

    @Test
    public void changeGoalAfterConfirmation() throws Exception {
        app.setRest_meta(5);
        MetasActivity activity = Robolectric.buildActivity(MetasActivity.class).setup().get();
        // interno sets goal 15. With the streak days left unset, today's progress of 5 survives
        // and the server gets 0 days.
        pickGoal(activity, R.id.interno, DialogInterface.BUTTON_POSITIVE);
        assertEquals(15, app.getMeta());
        assertEquals(5, app.getRest_meta());
        awaitStored(15, 0);
    }

    @Test
    public void goalRules() throws Exception {
        app.setMeta(10);
        MetasActivity activity = Robolectric.buildActivity(MetasActivity.class).setup().get();
        // The negative button leaves the goal at 10 and sends nothing.
        pickGoal(activity, R.id.enarm, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(10, app.getMeta());

        // Today's progress is kept only while the streak's first and last days match; the goal is
        // always kept.
        app.setDia_start(2);
        // Start day 2 and last day 4 differ. Confirming enarm then sets goal 30, resets progress
        // from 5 to 0, and the server receives goal 30 with 4 days.
        app.setDia_last(4);
        app.setRest_meta(5);
        pickGoal(activity, R.id.enarm, DialogInterface.BUTTON_POSITIVE);
        assertEquals(30, app.getMeta());
        assertEquals(0, app.getRest_meta());
        awaitStored(30, 4);
    }

    @Test
    public void weekImagesFollowTheStreak() {
        // Three streak days from start day 5 light the three images from viernes to domingo. The
        // other four stay inactive, and the circle shows cuatro.
        app.setDias(3);
        app.setDia_start(5);
        MetasActivity activity = Robolectric.buildActivity(MetasActivity.class).setup().get();
        assertEquals("cuatro", image(activity, R.id.meta_circular));
        assertEquals("viernes_activo", image(activity, R.id.viernes));
        assertEquals("sabado_activo", image(activity, R.id.sabado));
        assertEquals("domingo_activo", image(activity, R.id.domingo));
        assertEquals("lunes_inactivo", image(activity, R.id.lunes));
        assertEquals("martes_inactivo", image(activity, R.id.martes));
        assertEquals("miercoles_inactivo", image(activity, R.id.miercoles));
        assertEquals("jueves_inactivo", image(activity, R.id.jueves));
    }
}
