package com.apps.dacodes.exane;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.support.v4.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app's own Application as Robolectric hosts it, with what a device gives every installed
 * app and Robolectric does not: a native library folder (Fresco's SoLoader needs one at start)
 * and a signed package (StartActivity logs its key hash); and the VM name a device reports, which
 * Retrofit reads to post its callbacks to the main looper as on a device. FileProvider keeps the
 * folders of the first app it served for the life of the process; each test is a new app with its
 * own data folder, so that memory starts empty, as in a new process.
 */
public class TestAppController extends AppController {

    @Override
    public void onCreate() {
        System.setProperty("java.vm.name", "Dalvik");
        getApplicationInfo().nativeLibraryDir = getApplicationInfo().dataDir;
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[]{new Signature(getPackageName().getBytes())};
        try {
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
