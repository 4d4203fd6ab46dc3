/*
 * Checks MainActivity's bottom navigation and its first-run and log-out behaviour. setUp stores a
 * user name and builds the activity. shown() runs pending fragment transactions and checks that
 * the fragment in main_container is visible and attached there. started() reads, and consumes, the
 * next intent the activity sent.
 */
package com.apps.dacodes.exane.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.apps.dacodes.exane.ApiServer;
import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.fragment.ExtraFragment;
import com.apps.dacodes.exane.fragment.HomeFragment;
import com.apps.dacodes.exane.fragment.ViewMoreFragment;
import com.apps.dacodes.exane.fragment.profileFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private AppController app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.ensureRunning();
        app = (AppController) RuntimeEnvironment.getApplication();
        // A stored user name, as after a log-in, before the activity is built.
        app.setUser("someone");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idles the main looper so a tab's replace transaction has run before the fragment is read.
     * The fragment's view must sit directly in main_container.
     */
    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(fragment.isVisible());
        assertSame(activity.findViewById(R.id.main_container), fragment.getView().getParent());
        return fragment;
    }

    @Test
    public void eachTabShowsItsFragmentStartingOnHome() throws Exception {
        assertTrue(shown() instanceof HomeFragment);
        // No store here: the purchase check answers unpaid and, through MainActivity, home says so
        TextView label = activity.findViewById(R.id.cat_num);
        // The label changes only after the asynchronous purchase check answers, so the test waits
        // for it.
        ApiServer.await(() -> "Versión Gratis".equals(label.getText().toString()));
        activity.findViewById(R.id.nav_profile).performClick();
        assertTrue(shown() instanceof profileFragment);
        activity.findViewById(R.id.nav_extra).performClick();
        assertTrue(shown() instanceof ExtraFragment);
        activity.findViewById(R.id.nav_more).performClick();
        assertTrue(shown() instanceof ViewMoreFragment);
        activity.findViewById(R.id.nav_home).performClick();
        assertTrue(shown() instanceof HomeFragment);
    }

    private static String started(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Returns null when nothing was started. Each call consumes the intent it returns.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tutorialOnFirstRunOnlyAndLogOutClearsUserOpensStartAndTutorialAgain() {
        // The first MainActivity opens the tutorial. A second one opens nothing, because the first
        // run is already recorded.
        assertEquals(TutoActivity.class.getName(), started(activity));
        assertNull(started(Robolectric.buildActivity(MainActivity.class).setup().get()));

        activity.findViewById(R.id.nav_more).performClick();
        RecyclerView menu = shown().getView().findViewById(R.id.mRecycler);
        // "Cerrar Sesión" is the last entry of the grid
        menu.findViewHolderForAdapterPosition(5).itemView.performClick();

        // Log-out clears the user, opens StartActivity and finishes. It also resets first run, so
        // the next MainActivity shows the tutorial again.
        assertEquals("", app.getUserName());
        assertEquals(StartActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
        assertEquals(TutoActivity.class.getName(), started(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }
}
