/*
 * Tests the profile tab of MainActivity, opened through profile(). For a new API user, the name
 * and email shown must match the user record the server returns. Sharing must write the score
 * image as a PNG and offer it through a chooser with a FileProvider URI. With values already
 * stored in AppController, the tab must show them, and the reward viewer must load the score image
 * URL.
 */
package com.apps.dacodes.exane.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.apps.dacodes.exane.fragment.ViewFragmentQuestionTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.apps.dacodes.exane.ApiHttp;
import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.ApiServer;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.activities.MainActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/** The profile tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class profileFragmentTest {

    AppController app;

    @Before
    public void setUp() throws Exception {
        ApiServer.ensureRunning();
        app = (AppController) RuntimeEnvironment.getApplication();
        app.setFirstTime(false);
    }

    /**
     * Public and static so other tests can open the tab; idling applies the tab switch before
     * views are read.
     */
    public static MainActivity profile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void nameAndEmailFromTheApiAndShareImage() throws Exception {
        int user = ApiHttp.newUser(ApiServer.uniqueName("p"));
        // The server creates the username and email, so the record is read back to learn the
        // expected values.
        JSONObject stored = ApiHttp.call("GET", "/api/users/" + user, null);
        app.setId(user);
        MainActivity main = profile();
        // The name is filled once the API replies, so the test waits for it.
        ApiServer.await(() -> text(main, R.id.nombre).length() > 0);
        assertEquals(stored.getString("username"), text(main, R.id.nombre));
        assertEquals(stored.getString("email"), text(main, R.id.email));

        // "Compartir imagen": the score image comes from the image host, then a chooser over a SEND
        main.findViewById(R.id.shareButton).performClick();
        // The image is fetched and written before the chooser starts, so the test waits for the
        // start.
        ApiServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getType(), send.getType().startsWith("image/"));
        // The URI must be the one FileProvider gives for this cache file under the package name
        // plus ".m_files".
        File file = new File(app.getCacheDir(), "images/image.png");
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName() + ".m_files", file),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            // Exactly four bytes must be read, so an empty or shorter file fails here.
            assertEquals(4, in.read(head));
        }
        // The file must start with the PNG file signature, not merely exist.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, head);
    }

    @Test
    public void storedNameProgressAndViewer() {
        app.setUser("ana");
        app.setEmailUser("ana@mail.example");
        app.setTotal_correctas(23);
        MainActivity main = profile();
        assertEquals("ana", text(main, R.id.nombre));
        // The expected 7 matches the gap from 23 correct answers to 30, the next multiple of ten.
        assertEquals("23 preguntas correctas", text(main, R.id.correctas));
        assertEquals("7", text(main, R.id.questions));

        main.findViewById(R.id.premio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewPager viewer = (ViewPager) content.getChildAt(0);
        // The viewer's first page is a SimpleDraweeView; the string form of its controller is
        // searched for the expected image URL.
        String image = String.valueOf(((SimpleDraweeView) viewer.getChildAt(0)).getController());
        assertTrue(image, image.contains("uri=http://images.example/img/score/150.png"));
    }
}
