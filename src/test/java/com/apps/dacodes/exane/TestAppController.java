package com.apps.dacodes.exane;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

/**
 * The app's own Application as Robolectric hosts it, with what a device gives every installed
 * app and Robolectric does not: a native library folder (Fresco's SoLoader needs one at start)
 * and a signed package (StartActivity logs its key hash); and the VM name a device reports, which
 * Retrofit reads to post its callbacks to the main looper as on a device.
 */
public class TestAppController extends AppController {

    @Override
    public void onCreate() {
        System.setProperty("java.vm.name", "Dalvik");
        getApplicationInfo().nativeLibraryDir = getApplicationInfo().dataDir;
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[]{new Signature(getPackageName().getBytes())};
        super.onCreate();
    }
}
