// Stand-in for the Facebook SDK (a sign-in service that is not available here), written for this
// app from its own calls. Not Facebook's code.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Properties;

/**
 * Stand-in "me" request: answers on the main thread with the stand-in account's id, first_name,
 * last_name, email and gender from facebook-account.properties.
 */
public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final GraphJSONObjectCallback callback;
    private Bundle parameters;

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject me = new JSONObject();
                try {
                    Properties account = StandInAccount.load();
                    for (String key : new String[]{"id", "first_name", "last_name", "email", "gender"}) {
                        me.put(key, account.getProperty(key, ""));
                    }
                } catch (IOException | JSONException e) {
                    // An unreadable account answers with an empty object, as a Graph error would.
                    Log.e("GraphRequest", "stand-in account not read", e);
                }
                callback.onCompleted(me, new GraphResponse());
            }
        });
    }
}
