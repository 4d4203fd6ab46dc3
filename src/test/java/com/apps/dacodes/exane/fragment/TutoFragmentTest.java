/*
 * Walks TutoActivity's seven-page pager and reads the header of each page. Only the page titled
 * tuto_titulo_7 may show the finish button and the premium icon. The pager's transformer must
 * leave that last page opaque and the page before it faded. The last page's icon must start
 * BillingActivity with type 2, and its button must finish the activity.
 */
package com.apps.dacodes.exane.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.activities.BillingActivity;
import com.apps.dacodes.exane.activities.TutoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TutoFragmentTest {

    /** Seven pages; only the last shows the finish button and the premium shortcut, which work. */
    @Test
    public void tutorialShowsSevenPagesAndTheLastOneEndsItOrOpensBilling() {
        TutoActivity activity = Robolectric.buildActivity(TutoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.tuto_pager);
        assertEquals(7, pager.getAdapter().getCount());

        String last = activity.getString(R.string.tuto_titulo_7);
        Set<String> seen = new HashSet<>();
        View lastPage = null, beforeLast = null;
        // ViewPager keeps only the current page and its neighbours as children, so every child
        // present after each move is checked; pages seen twice add nothing more to the set.
        for (int i = 0; i < 7; i++) {
            // Passing false jumps without animation, and idling lets the pager attach the new
            // neighbours before they are read.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < pager.getChildCount(); c++) {
                View page = pager.getChildAt(c);
                String header = ((TextView) page.findViewById(R.id.tvHeader)).getText().toString();
                seen.add(header);
                int shown = header.equals(last) ? View.VISIBLE : View.GONE;
                // The header is used as the failure message, so a failed check names the page.
                assertEquals(header, shown, page.findViewById(R.id.buttonSwipe).getVisibility());
                assertEquals(header, shown, page.findViewById(R.id.ivIconP).getVisibility());
                if (header.equals(last)) lastPage = page;
                if (header.equals(activity.getString(R.string.tuto_titulo_6))) beforeLast = page;
            }
        }
        // Seven distinct headers show that every page was reached and that no two share a title.
        assertEquals(7, seen.size());
        // ViewPagerTransformation fades the page beside the one shown.
        assertEquals(1f, lastPage.getAlpha(), 0.01f);
        assertTrue(beforeLast.getAlpha() < 1f);

        lastPage.findViewById(R.id.ivIconP).performClick();
        Intent billing = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), billing.getComponent().getClassName());
        // The default of 0 makes a missing type extra fail instead of matching.
        assertEquals(2, billing.getIntExtra("type", 0));

        lastPage.findViewById(R.id.buttonSwipe).performClick();
        assertTrue(activity.isFinishing());
    }
}
