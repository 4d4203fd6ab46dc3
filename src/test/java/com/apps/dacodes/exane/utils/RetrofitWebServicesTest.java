/*
 * Runs RetrofitWebServices calls under Robolectric against the local ApiServer and checks what
 * reaches the listener. The listener queues each callback as an array. A success is two entries,
 * the request code and the response. A failure is three: request code, error code and description.
 * next() waits for the oldest entry and removes it, so each test must read replies in the same
 * order it made the calls. The last test gives a second instance a base_url on a closed port, and
 * then no active network, to check how transport failures are reported.
 */
package com.apps.dacodes.exane.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.apps.dacodes.exane.ApiHttp;
import com.apps.dacodes.exane.ApiServer;
import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class RetrofitWebServicesTest {

    /**
     * Shared by both callbacks and next() as a first-in, first-out queue; the array length is what
     * tells a success from a failure.
     */
    private final List<Object[]> replies = new ArrayList<>();
    private final RetrofitWebServices.DefaultResponseListeners listener = new RetrofitWebServices.DefaultResponseListeners() {
        @Override
        public void onResponse(int requestCode, String description, Object response) {
            replies.add(new Object[]{requestCode, response});
        }

        @Override
        public void onFailError(int requestCode, int errorCode, String description) {
            replies.add(new Object[]{requestCode, errorCode, description});
        }
    };
    private AppController app;
    private RetrofitWebServices rws;

    @Before
    public void setUp() throws Exception {
        ApiServer.ensureRunning();
        app = (AppController) RuntimeEnvironment.getApplication();
        // Built fresh before each test with the app as context; only the third test swaps
        // base_url, so here the server address comes from the app's own resources.
        rws = new RetrofitWebServices("test", app, listener, app);
    }

    private Object[] next() throws Exception {
        // Blocks through ApiServer.await until some callback has queued a reply, then removes the
        // oldest, so every reply is consumed exactly once.
        ApiServer.await(() -> !replies.isEmpty());
        return replies.remove(0);
    }

    /** The successful reply of the last call: checks its request code, returns it as JSON. */
    private JSONObject ok(int requestCode) throws Exception {
        Object[] r = next();
        assertEquals(Arrays.toString(r), 2, r.length);
        assertEquals(requestCode, r[0]);
        // The response is either a raw ResponseBody, read once as text, or an already parsed
        // object, turned back into JSON with Gson; both cases end as a JSONObject.
        return new JSONObject(r[1] instanceof ResponseBody ? ((ResponseBody) r[1]).string() : new Gson().toJson(r[1]));
    }

    private void fails(int requestCode, int errorCode, String description) throws Exception {
        // Compares the whole triple at once; a success reply has only two entries, so it never
        // equals the three-element list and the assertion fails.
        assertEquals(Arrays.asList(requestCode, errorCode, description), Arrays.asList(next()));
    }

    private static List<String> serials(JSONArray subs) throws Exception {
        List<String> s = new ArrayList<>();
        // Keeps the server's order, so the comparisons below also check that the subscriptions
        // come back in the same order.
        for (int i = 0; i < subs.length(); i++) s.add(subs.getJSONObject(i).getString("serial"));
        return s;
    }

    @Test
    public void everyCallReachesItsListenerWithTheStoredData() throws Exception {
        // A fresh name on each run, so repeated runs against a long-lived server never hit the
        // "user already exists" refusal.
        String user = ApiServer.uniqueName("api");
        String mail = user + "@example.com";
        rws.signUp(user, mail, "Puebla", "BUAP", user, "secreto1", 2);
        JSONObject signed = ok(RetrofitWebServices.SIGNUP).getJSONObject("data");
        int id = signed.getInt("id");
        assertEquals(user, signed.getString("username"));

        rws.logIn(user, "secreto1");
        JSONObject logged = ok(RetrofitWebServices.LOGIN).getJSONObject("data");
        assertEquals(id, logged.getInt("id"));
        assertEquals(mail, logged.getString("email"));
        assertEquals(2, logged.getInt("gender"));

        // Called as ViewFragmentQuestion calls it: user id first.
        rws.updateScore(id, 12, 10, 3, 4, 1, 9, 5);
        // The POST_SCORE reply echoes the stored row, and its score is the first value passed
        // after the id.
        assertEquals(12, ok(RetrofitWebServices.POST_SCORE).getJSONObject("data").getInt("score"));
        rws.getScore(id);
        JSONObject score = ok(RetrofitWebServices.GET_SCORE).getJSONArray("data").getJSONObject(0);
        // The expected order follows updateScore's arguments after the id, with the owning user
        // last; for an id of 7 the string is "[12, 10, 3, 4, 1, 9, 5, 7]".
        assertEquals("[12, 10, 3, 4, 1, 9, 5, " + id + "]", Arrays.toString(new int[]{score.getInt("score"),
                score.getInt("meta"), score.getInt("racha"), score.getInt("days"), score.getInt("start_day"),
                score.getInt("total_correctas"), score.getInt("last_day"), score.getInt("user")}));

        rws.getQuestions(2, id);
        int question = ok(RetrofitWebServices.GET_QUESTIONS).getJSONArray("data").getJSONObject(0).getInt("id");
        // Integer division: a question id of 205 gives 2, so this checks that the first id
        // returned lies between 200 and 299, in line with the first argument of getQuestions.
        assertEquals(2, question / 100);
        rws.putReports(id, question, "Opción repetida", 0);
        JSONObject report = ok(RetrofitWebServices.POST_REPORT).getJSONObject("data");
        assertEquals(question, report.getInt("question"));
        assertEquals("Opción repetida", report.getString("text"));
        // Stores an answered point directly over HTTP, outside rws, so that getPoints has a row to
        // return.
        ApiHttp.call("POST", "/api/points/", "user=" + id + "&question=" + question + "&text=ok&answer=3");
        rws.getPoints(id);
        // This reply arrives under the literal request code 9, not a named constant.
        JSONObject points = ok(9).getJSONArray("data").getJSONObject(0);
        assertEquals(question, points.getInt("question"));
        assertEquals(3, points.getInt("answer"));

        // Called as UpdatePurchase calls it: title, quantity, active, user, subscription.
        rws.postBilling("premium_mensual_01", 0, 1, id, 1);
        // Only the request code and the fact of success are checked here; the stored row is
        // checked through getBilling below.
        ok(10);
        rws.getBilling(id);
        JSONObject billing = ok(RetrofitWebServices.GET_BILLING).getJSONArray("data").getJSONObject(0);
        assertEquals("premium_mensual_01", billing.getString("title"));
        // "suscription" is the field name exactly as the server returns it.
        assertEquals(Arrays.asList(0, 1, id, 1), Arrays.asList(billing.getInt("quantity"), billing.getInt("active"),
                billing.getInt("user"), billing.getInt("suscription")));

        // The path is relative to the working directory; the expected values come from the
        // server's seed data, not from literals.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/api_server/data.json")), "UTF-8"));
        rws.getSuscription();
        assertEquals(serials(data.getJSONArray("suscriptions")),
                serials(ok(RetrofitWebServices.GET_SUSCRIPTION).getJSONArray("data")));
        rws.getSuscription_Type(1);
        // Filtering by type 1 leaves exactly one subscription.
        assertEquals(Arrays.asList("gold_mensual_01"), serials(ok(RetrofitWebServices.GET_SUSCRIPTION).getJSONArray("data")));
        rws.getBanner();
        assertEquals(data.getJSONArray("banners").getJSONObject(0).getString("url_promo"),
                ok(RetrofitWebServices.GET_BANNER).getJSONArray("data").getJSONObject(0).getString("url_promo"));
        rws.getVersionApp();
        assertEquals(data.getJSONObject("version").getString("version"),
                ok(RetrofitWebServices.GET_VERSION_APP).getString("version"));

        rws.updateProfile(id, "Mérida", "UADY", 1, "Cirugía", 30);
        // updateProfile replies under request code 12 and echoes the specialty it stored.
        assertEquals("Cirugía", ok(12).getJSONObject("data").getString("specialty"));
        rws.getUserinfo(id);
        JSONObject info = ok(RetrofitWebServices.GET_USER_INFO);
        assertEquals(user, info.getString("username"));
        // Gender is now 1, not the 2 given at sign-up, so the fourth argument of updateProfile
        // overwrites it.
        assertEquals(1, info.getInt("gender"));
        rws.recoveryPassword(mail);
        // recoveryPassword replies under code 13 with the e-mail it was given.
        assertEquals(mail, ok(13).getJSONObject("data").getString("email"));
    }

    @Test
    public void refusalsMapToTheirMessages() throws Exception {
        String user = ApiServer.uniqueName("err");
        // Creates the user straight through HTTP; the password below is a different one, so the
        // log-in must be refused.
        int id = ApiHttp.newUser(user);
        rws.logIn(user, "otra");
        // A wrong password is reported with the same message as an unknown user.
        fails(RetrofitWebServices.LOGIN, 400, "El usuario no existe");
        rws.signUp(user, user + "@example.com", "Puebla", "BUAP", user, "secreto1", 1);
        fails(RetrofitWebServices.SIGNUP, 400, "El usuario ya existe");
        // Adding 100000 is meant to give an id with no user; updateProfile reports error code 2
        // and the text "411" rather than an HTTP status.
        rws.updateProfile(id + 100000, "Mérida", "UADY", 1, "Cirugía", 30);
        fails(12, 2, "411");
        rws.getUserinfo(id + 100000);
        fails(RetrofitWebServices.GET_USER_INFO, 404, "No se puede obtener la informacion del usuario");
    }

    @Test
    public void transportFailureReportsMinusOneWithTheConnectionMessage() throws Exception {
        int port;
        // Port 0 lets the OS pick a free port, and the socket closes at once, so later connections
        // to that port are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String deadUrl = "http://127.0.0.1:" + port + "/";
        Resources res = app.getResources();
        // Overrides only the base_url string and passes every other id through, so the offline
        // instance differs from rws only in its server address.
        Resources dead = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.base_url ? deadUrl : super.getString(id);
            }
        };
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return dead;
            }
        };
        RetrofitWebServices offline = new RetrofitWebServices("test", context, listener, app);
        offline.logIn("nadie", "secreto1");
        // With a network present but the connection refused, the code is -1 with error_conexion_1.
        fails(RetrofitWebServices.LOGIN, -1, app.getString(R.string.error_conexion_1));

        // The Robolectric shadow clears the active network, so from here on the message is
        // error_conexion instead of error_conexion_1.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        offline.getScore(1);
        fails(RetrofitWebServices.GET_SCORE, -1, app.getString(R.string.error_conexion));
        offline.getUserinfo(1);
        fails(RetrofitWebServices.GET_USER_INFO, -1, app.getString(R.string.error_conexion));
        offline.updateProfile(1, "Mérida", "UADY", 1, "Cirugía", 30);
        // With no network, updateProfile still reports error code 2 where the other calls report
        // -1.
        fails(12, 2, app.getString(R.string.error_conexion));
        offline.recoveryPassword("nadie@example.com");
        fails(13, -1, app.getString(R.string.error_conexion));
        offline.getVersionApp();
        fails(RetrofitWebServices.GET_VERSION_APP, -1, app.getString(R.string.error_conexion));
    }
}
