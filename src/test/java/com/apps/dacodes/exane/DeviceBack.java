package com.apps.dacodes.exane;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Back as on a device: it first pops the screen's fragment back stack, and only then closes the
 * screen. Robolectric's own back only closes it. Set for every test in robolectric.properties.
 */
@Implements(Activity.class)
public class DeviceBack extends ShadowActivity {
    @RealObject
    Activity real;

    @Implementation
    protected void onBackPressed() {
        if (!real.getFragmentManager().popBackStackImmediate()) {
            real.finish();
        }
    }
}
