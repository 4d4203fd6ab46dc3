package com.apps.dacodes.exane;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.concurrent.Callable;

/**
 * Test helper: makes sure the API stand-in (stubs/api_server) answers where R.string.base_url
 * points, starting it for this test run if nothing listens there, and runs the main looper until
 * an answer has arrived.
 */
public final class ApiServer {

    public static final int PORT = 8087;
    private static Process process;

    private ApiServer() {
    }

    public static synchronized void ensureRunning() throws Exception {
        if (process != null || listening()) {
            return;
        }
        File db = File.createTempFile("exane-api", ".json");
        db.delete();
        process = new ProcessBuilder("python3", "stubs/api_server/server.py", "--port", String.valueOf(PORT),
                "--db", db.getPath()).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line = out.readLine();
        if (line == null || !line.startsWith("listening")) {
            throw new IllegalStateException("API stand-in did not start: " + line);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
    }

    private static boolean listening() {
        try (Socket ignored = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the API stand-in's answer");
    }

    /** A user name no other test of this run uses. */
    public static String uniqueName(String prefix) {
        return prefix + System.nanoTime();
    }
}
