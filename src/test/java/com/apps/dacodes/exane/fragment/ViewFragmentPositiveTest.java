/*
 * Tests the actions on the screen shown after an answer, reusing the practice, answer and shown
 * helpers from ViewFragmentQuestionTest. The tests cover sending a report, a refused report, the
 * explanation dialog, a report still running when the screen is left, and sharing the question
 * card as an image. setUp gives each test a new API user and sets totales to 1, a count at which
 * the practice run shows a question.
 */
package com.apps.dacodes.exane.fragment;

import static com.apps.dacodes.exane.fragment.ViewFragmentQuestionTest.answer;
import static com.apps.dacodes.exane.fragment.ViewFragmentQuestionTest.practice;
import static com.apps.dacodes.exane.fragment.ViewFragmentQuestionTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.apps.dacodes.exane.ApiHttp;
import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.ApiServer;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.activities.QuestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The answer screens' actions (ViewFragmentPositive / ViewFragmentNegative). */
@RunWith(RobolectricTestRunner.class)
public class ViewFragmentPositiveTest {

    AppController app;

    @Before
    public void setUp() throws Exception {
        ApiServer.ensureRunning();
        app = (AppController) RuntimeEnvironment.getApplication();
        // A unique name gives a new user, so no score or report from another test is attached to
        // this id.
        app.setId(ApiHttp.newUser(ApiServer.uniqueName("r")));
        app.setTotales(1);
    }

    /** Sends a report from the answer screen; returns the result dialog's title. */
    static String report(Activity activity) throws Exception {
        activity.findViewById(R.id.reportar).performClick();
        // The report form is a plain Dialog, so it is read straight after the click; the result
        // comes later as an AlertDialog, so that one is awaited.
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edit1)).setText("La respuesta no coincide");
        form.findViewById(R.id.bnExplanation).performClick();
        ApiServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void reportSent() throws Exception {
        QuestionActivity activity = practice();
        answer(activity, false);
        assertEquals("Envío exitoso", report(activity));
    }

    @Test
    public void reportRejectedAndExplanationPremiumOnly() throws Exception {
        QuestionActivity activity = practice();
        answer(activity, false);
        // The id is changed after the question was answered, so only the report is sent for an id
        // the server does not know, and the result dialog is titled "Error".
        app.setId(999999);
        assertEquals("Error", report(activity));

        // With billing_type 2 the explanation button opens a dialog; its response field must equal
        // the answer AppController holds.
        app.setBilling_type(2);
        activity.findViewById(R.id.btn_explanation).performClick();
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertEquals(app.getAnswer(), ((TextView) explanation.findViewById(R.id.tvResponse)).getText().toString());
        String text = ((TextView) explanation.findViewById(R.id.tvExplanation)).getText().toString();
        assertTrue(text.length() > 0);
        assertNotEquals("N/A", text);
        // A screen the factory made carries no explanation.
        activity.getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, ViewFragmentNegative.newInstance(1, "Dolor")).commitNow();
        activity.findViewById(R.id.btn_explanation).performClick();
        assertEquals("N/A", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvExplanation)).getText().toString());

        // With billing_type 0 the same button goes to PremiumFragment instead of a dialog; idling
        // runs that fragment transaction.
        app.setBilling_type(0);
        activity.findViewById(R.id.btn_explanation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof PremiumFragment);
    }

    @Test
    public void reportAnswerAfterLeavingTheScreen() throws Exception {
        QuestionActivity activity = practice();
        answer(activity, true);
        activity.findViewById(R.id.reportar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bnExplanation).performClick();
        // The screen is left right after the report is sent, and the loop then idles for about two
        // seconds (40 × 50 ms), so the late response arrives after the screen has gone. The check
        // is that the question screen is still shown.
        activity.onBackPressed();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(shown(activity) instanceof ViewFragmentQuestion);
    }

    @Test
    public void shareQuestionCard() throws Exception {
        QuestionActivity activity = practice();
        answer(activity, true);
        // R.id.anterior opens the card dialog; idling lets it show before it is read.
        activity.findViewById(R.id.anterior).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals(app.getQuestion(), ((TextView) card.findViewById(R.id.textView3)).getText().toString());
        card.findViewById(R.id.shareButton).performClick();

        // The started intent is a chooser wrapping the SEND intent. That intent must carry the
        // cached images/image.png as a FileProvider URI under the m_files authority, grant read
        // permission on it, and the file must not be empty.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.apps.dacodes.exane.m_files/shared_images/image.png", image.toString());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(new File(activity.getCacheDir(), "images/image.png").length() > 0);
    }
}
