/*
 * Checks that VersionActivity's button opens the app's store listing: one click must start an
 * ACTION_VIEW intent whose data is the store URL for this package.
 */
package com.apps.dacodes.exane.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.apps.dacodes.exane.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionActivityTest {

    @Test
    public void buttonViewsTheStorePage() {
        VersionActivity activity = Robolectric.buildActivity(VersionActivity.class).setup().get();
        activity.findViewById(R.id.btnVersion).performClick();

        // getNextStartedActivity removes the intent the click recorded; if nothing was started it
        // is null, and the next line throws.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.apps.dacodes.exane", view.getDataString());
    }
}
