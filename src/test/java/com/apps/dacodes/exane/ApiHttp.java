package com.apps.dacodes.exane;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Test helper: calls the API stand-in over plain HTTP, to make users for a test and to read back
 * what the app made it store.
 */
public final class ApiHttp {

    private ApiHttp() {
    }

    /** Sends a url-encoded form (or nothing when form is null) and returns the JSON reply. */
    public static JSONObject call(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + ApiServer.PORT + path).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes("UTF-8"));
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
    }

    /** Registers user name (also its password, e-mail name@example.com) and returns its id. */
    public static int newUser(String name) throws Exception {
        return call("POST", "/api/users/", "name=" + name + "&email=" + name + "%40example.com&username=" + name
                + "&password=" + name + "&gender=1").getJSONObject("data").getInt("id");
    }
}
