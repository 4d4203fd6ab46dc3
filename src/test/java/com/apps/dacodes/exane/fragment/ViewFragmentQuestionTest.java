/*
 * Drives the practice flow from end to end. MainActivity's play button supplies the intent,
 * QuestionActivity is built from it, and the answer leads to the positive, negative, goal, avatar
 * or premium screen, depending on the counters held in AppController. Each test checks both those
 * counters and the score row the API server stored for the user. That row is written later, so it
 * is polled with ApiServer.await. The static helpers are shared with the other fragment tests.
 */
package com.apps.dacodes.exane.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.dacodes.exane.ApiHttp;
import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.ApiServer;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.activities.MainActivity;
import com.apps.dacodes.exane.activities.QuestionActivity;
import com.apps.dacodes.exane.models.QuestionsResponse;
import com.apps.dacodes.exane.utils.RetrofitWebServices;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Practice play -> QuestionActivity (tipo 4) -> question -> the screen that follows an answer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the animations' layers draw only on a real canvas
public class ViewFragmentQuestionTest {

    /**
     * The application-wide AppController, which holds the counters each test sets up and checks.
     */
    AppController app;
    /**
     * Id of the API user created for this test; stored(String) reads that user's score row.
     */
    int user;

    @Before
    public void setUp() throws Exception {
        ApiServer.ensureRunning();
        app = (AppController) RuntimeEnvironment.getApplication();
        user = ApiHttp.newUser(ApiServer.uniqueName("q"));
        app.setId(user);
        // totales starts at 3, so one answer brings it to 4, as rightThenWrongAnswer expects.
        app.setTotales(3);
        // Keeps MainActivity from opening the tutorial, so play() reaches the home tab.
        app.setFirstTime(false);
    }

    /** The practice page's play intent, once home's purchase check is done. */
    static Intent play() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView label = main.findViewById(R.id.cat_num);
        // The home tab is not ready until the label has text, so the click waits for it.
        ApiServer.await(() -> label.length() > 0);
        main.findViewById(R.id.play).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    static QuestionActivity question(Intent play) {
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class, play).setup().get();
        // Idling runs the fragment transaction posted during setup, so shown() finds a fragment in
        // the container.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static QuestionActivity practice() throws Exception {
        return question(play());
    }

    static Fragment shown(Activity activity) {
        // The answer screens are android.app fragments, so the framework FragmentManager is used,
        // not the support one.
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void awaitQuestion(Activity activity) throws Exception {
        // The question fragment is there before its data; only the visible content view means a
        // question has loaded.
        ApiServer.await(() -> shown(activity) instanceof ViewFragmentQuestion
                && activity.findViewById(R.id.content).getVisibility() == View.VISIBLE);
    }

    /** Waits for the question and taps the right or a wrong answer. */
    static void answer(Activity activity, boolean right) throws Exception {
        awaitQuestion(activity);
        // AppController holds the current question's correct answer, and the buttons are matched
        // by their text.
        String correct = ((AppController) activity.getApplication()).getAnswer();
        for (int id : new int[]{R.id.pregunta1, R.id.pregunta2, R.id.pregunta3, R.id.pregunta4}) {
            Button b = activity.findViewById(id);
            // The first button whose match result equals right is clicked: the correct button for
            // true, the first wrong one for false. If no button fits, nothing is clicked and the
            // method returns without failing.
            if (b.getText().toString().equals(correct) == right) {
                b.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    /** A field of the score the API stand-in stored for a user, or -1 before any. */
    public static int stored(int user, String field) throws Exception {
        JSONArray rows = ApiHttp.call("GET", "/api/score/" + user, null).getJSONArray("data");
        // -1 for a user with no row yet keeps every await that compares with a positive value
        // waiting, instead of throwing.
        return rows.length() == 0 ? -1 : rows.getJSONObject(0).getInt(field);
    }

    int stored(String field) throws Exception {
        return stored(user, field);
    }

    @Test
    public void rightThenWrongAnswer() throws Exception {
        QuestionActivity activity = practice();
        answer(activity, true);
        assertTrue(shown(activity) instanceof ViewFragmentPositive);
        // Each answer screen's animation draws on its last frame, where it stops.
        LottieAnimationView tick = activity.findViewById(R.id.animationViewPositive);
        // With native graphics, drawing at progress 1 on a 200 × 200 bitmap renders the
        // animation's last frame.
        tick.setProgress(1f);
        tick.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        // From totales 3 and no correct answers, one right answer gives totales 4, total_correctas
        // 1 and rest_meta 1.
        assertEquals(4, app.getTotales());
        assertEquals(1, app.getTotal_correctas());
        assertEquals(1, app.getRest_meta());
        // The score row is written after the screen changes, so the test polls until it shows the
        // new total of 4.
        ApiServer.await(() -> stored("score") == 4);
        assertEquals(1, stored("total_correctas"));
        assertEquals(1, stored("racha"));

        // R.id.positive moves on to the next question, which answer waits for.
        activity.findViewById(R.id.positive).performClick();
        answer(activity, false);
        assertTrue(shown(activity) instanceof ViewFragmentNegative);
        LottieAnimationView cross = activity.findViewById(R.id.animationViewNegative);
        cross.setProgress(1f);
        cross.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        // A wrong answer raises totales from 4 to 5 but leaves total_correctas at 1, both in
        // memory and in the stored row.
        assertEquals(5, app.getTotales());
        assertEquals(1, app.getTotal_correctas());
        ApiServer.await(() -> stored("score") == 5);
        assertEquals(1, stored("total_correctas"));
    }

    @Test
    public void rotationKeepsOneQuestionScreen() throws Exception {
        ActivityController<QuestionActivity> screen = Robolectric.buildActivity(QuestionActivity.class, play()).setup();
        awaitQuestion(screen.get());
        // recreate() rebuilds the activity as a configuration change would; afterwards exactly one
        // fragment may sit in the container.
        screen.recreate();
        awaitQuestion(screen.get());
        assertEquals(1, screen.get().getFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment_container).count());
    }

    @Test
    public void emptyQuestionListKeepsTheScreen() throws Exception {
        QuestionActivity activity = practice();
        awaitQuestion(activity);
        ((ViewFragmentQuestion) shown(activity)).onResponse(RetrofitWebServices.GET_QUESTIONS, "OK",
                new Gson().fromJson("{\"data\":[]}", QuestionsResponse.class));
        assertTrue(shown(activity) instanceof ViewFragmentQuestion);
    }

    @Test
    public void goalReached() throws Exception {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so today is 0 to 6. On a Wednesday: 4 − 1 = 3,
        // dayofweek "4", dia_last 4 % 7 = 4.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        app.setMeta(10);
        // meta 10 with rest_meta 9 means one more right answer reaches the goal and shows
        // MetaFragment.
        app.setRest_meta(9);
        app.setDayofweek(String.valueOf(today + 1));
        app.setDia_last((today + 1) % 7);
        QuestionActivity activity = practice();
        answer(activity, true);
        assertTrue(shown(activity) instanceof MetaFragment);
        assertEquals("Meta diaria: 10 preguntas", text(activity, R.id.meta_tv));
        assertEquals("1 días", text(activity, R.id.dias_tv));
        ApiServer.await(() -> stored("days") == 1);
        // The stored row must hold racha 10 (the goal) and days 1, with last_day and start_day
        // both equal to today's 0-based day.
        assertEquals(10, stored("racha"));
        assertEquals(today, stored("last_day"));
        assertEquals(today, stored("start_day"));

        // continuar leaves the goal screen and returns to a question.
        activity.findViewById(R.id.continuar).performClick();
        awaitQuestion(activity);
    }

    @Test
    public void freeUserGetsPremiumOfferWithBanner() throws Exception {
        // totales 0 sends the practice run to PremiumFragment, and an AlertDialog titled "Hazte
        // Premium" is shown as well.
        app.setTotales(0);
        QuestionActivity activity = practice();
        assertTrue(shown(activity) instanceof PremiumFragment);
        ApiServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Hazte Premium", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        activity.findViewById(R.id.continuar).performClick();
        awaitQuestion(activity);
        // After continuing past the offer, isMostrado must be false.
        assertFalse(app.isMostrado());
    }

    @Test
    public void premiumOfferOnlyAtItsTurnForFreeUsers() throws Exception {
        // At totales 5 a free user gets a question directly.
        app.setTotales(5);
        awaitQuestion(practice());

        app.setTotales(10);
        Intent play = play();
        // billing_type changes only after play() has returned, so only the QuestionActivity built
        // next runs with the paid type; at totales 10 it must show a question.
        app.setBilling_type(2);
        awaitQuestion(question(play));
    }

    @Test
    public void avatarAndCountingRules() throws Exception {
        // The right answer that opens a new block of ten shows the new avatar.
        app.setTotal_correctas(9);
        QuestionActivity activity = practice();
        answer(activity, true);
        assertTrue(shown(activity) instanceof NewAvatarFragmet);
        LottieAnimationView firework = activity.findViewById(R.id.mAnimation);
        firework.setProgress(1f);
        firework.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        assertEquals("10", text(activity, R.id.cant_meta));

        // A free user's right answers stop counting once billing_quantity answers are reached.
        app.setTotales(199);
        answer(practice(), true);
        assertEquals(200, app.getTotales());
        assertEquals(10, app.getTotal_correctas());
    }

    @Test
    public void scoreRejectedShowsReloadDialog() throws Exception {
        // An id the server does not know makes the score save fail, which shows the dialog with
        // bnReload.
        app.setId(999999);
        QuestionActivity activity = practice();
        answer(activity, false);
        ApiServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.bnReload) != null);
        // Reload must start MainActivity and finish the question screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.bnReload).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
