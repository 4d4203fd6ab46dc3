/*
 * Checks the More tab's menu, with the fragment placed in a bare FragmentActivity. Its list must
 * show five entries in a fixed order, and each row must start its own activity. That activity is
 * then built from the intent to confirm it opens without finishing itself. On the Contact screen
 * the back control is also clicked and must close the screen.
 */
package com.apps.dacodes.exane.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.dacodes.exane.ApiServer;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.activities.BillingActivity;
import com.apps.dacodes.exane.activities.ContactActivity;
import com.apps.dacodes.exane.activities.FaqActivity;
import com.apps.dacodes.exane.activities.TutoActivity;
import com.apps.dacodes.exane.activities.WebSitesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewMoreFragmentTest {

    @Test
    public void menuEntriesOpenTheirScreens() throws Exception {
        ApiServer.ensureRunning();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewMoreFragment fragment = new ViewMoreFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Rows are bound on the main looper; without idling, findViewHolderForAdapterPosition
        // returns null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = fragment.getView().findViewById(R.id.mRecycler);

        // entries and screens are parallel arrays: index i of one names the screen started by row
        // i of the other.
        String[] entries = {"Contacto", "Comprar", "Preguntas Frecuentes", "Nuestras Redes", "Tutorial"};
        Class<?>[] screens = {ContactActivity.class, BillingActivity.class, FaqActivity.class,
                WebSitesActivity.class, TutoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            RecyclerView.ViewHolder row = menu.findViewHolderForAdapterPosition(i);
            assertEquals(entries[i], ((TextView) row.itemView.findViewById(R.id.tvText)).getText().toString());
            row.itemView.performClick();
            Intent next = shadowOf(host).getNextStartedActivity();
            // The entry label is the failure message, so a mismatch names the row.
            assertEquals(entries[i], screens[i].getName(), next.getComponent().getClassName());
            // The array is typed Class<?>, so asSubclass narrows it for buildActivity; building
            // from next passes along the row's extras.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
            assertFalse(entries[i], screen.isFinishing());
            if (i == 0) {
                // Contact's back button (android:onClick="BackPressed") closes it
                ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
                root.getChildAt(root.getChildCount() - 1).performClick();
                assertTrue(screen.isFinishing());
            }
        }
        // The host only started other activities, so it must still be open.
        assertFalse(host.isFinishing());
    }
}
