/*
 * Checks the home tab as MainActivity shows it. The label an API call fills must read the free
 * version text, and the pager must hold a single practice page. Its play button must start
 * QuestionActivity with tipo 4, and its racha button must start MetasActivity.
 */
package com.apps.dacodes.exane.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.apps.dacodes.exane.ApiServer;
import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.activities.MainActivity;
import com.apps.dacodes.exane.activities.MetasActivity;
import com.apps.dacodes.exane.activities.QuestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        // MainActivity's home tab calls the API while it loads, so the server is up first.
        ApiServer.ensureRunning();
        // Not a first run: MainActivity opens no tutorial
        ((AppController) RuntimeEnvironment.getApplication()).setFirstTime(false);
    }

    @Test
    public void homeShowsFreeLabelPracticePageAndOpensGoals() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView label = main.findViewById(R.id.cat_num);
        // The label is empty until the response arrives, so its length is polled before the text
        // is compared.
        ApiServer.await(() -> label.length() > 0);
        assertEquals("Versión Gratis", label.getText().toString());

        ViewPager pager = main.findViewById(R.id.hollyViewPager);
        // With the free label showing, the pager must hold exactly one page.
        assertEquals(1, pager.getAdapter().getCount());
        main.findViewById(R.id.play).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), play.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check rather than pass it.
        assertEquals(4, play.getIntExtra("tipo", 0));

        main.findViewById(R.id.racha).performClick();
        // The play intent was already taken off the queue above, so the intent read here is the
        // one started by the racha click.
        assertEquals(MetasActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
