/*
 * Follows the Extra tab in two steps. The fragment, placed in a bare FragmentActivity, starts
 * WebSitesActivity from its play button. That activity is then built from the recorded intent, and
 * row 1 of its list must read Instagram and open that site's URL with ACTION_VIEW.
 */
package com.apps.dacodes.exane.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.activities.WebSitesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtraFragmentTest {

    @Test
    public void extraOpensWebSitesAndATapViewsThatSite() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExtraFragment fragment = new ExtraFragment();
        // commitNow attaches the fragment at once, so getView() is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getView().findViewById(R.id.play).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WebSitesActivity.class.getName(), next.getComponent().getClassName());

        // Building from the recorded intent hands WebSitesActivity the same extras the fragment
        // put there.
        WebSitesActivity sites = Robolectric.buildActivity(WebSitesActivity.class, next).setup().get();
        // Rows are laid out on the main looper; without idling, findViewHolderForAdapterPosition
        // returns null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = sites.findViewById(R.id.rv_websites);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("Instagram", ((TextView) row.itemView.findViewById(R.id.url_website)).getText().toString());
        row.itemView.performClick();

        Intent view = shadowOf(sites).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://instagram.com/sampleaccount", view.getDataString());
    }
}
