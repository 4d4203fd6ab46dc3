/*
 * Keeps app-wide state in the default SharedPreferences and sets up the Fresco image pipeline when
 * the process starts. onCreate stores the instance in a static field, which getContext hands out.
 * It also opens the preferences that every getter and setter below goes through, so none of them
 * may be called before onCreate has run. Each setter writes one key with apply(), and the matching
 * getter reads that same key with its own default. A value therefore survives restarts, and a key
 * that was never written yields that getter's default.
 */
package com.apps.dacodes.exane;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;

import retrofit2.Retrofit;

public class AppController extends Application {

    //Instanciamos const
    public static final String TAG = AppController.class.getSimpleName();

    //Instanciamos preferences
    private SharedPreferences preferences;

    private int meta = 10, rest_meta = 0, dias = 0, dia_start = 1, dia_last = 1,
            total_correctas = 0, totales = 0;
    private boolean mostrado = false, mostrado_level = false, mostrado_reinicio = false;
    private int id;
    private int billing_quantity = 0, billing_type = 0, billing_suscription_id = 1;
    private String user, tittle = "premium_mensual_01", url_score = "http://images.example/img/score/50.png";
    private String dayofweek;
    private String token;
    private int gender = 1;
    private boolean repetir,volume = true;

    /**
     * Set in onCreate and null until then, so getContext returns null if it is called earlier.
     */
    private static AppController mInstance;

    private Retrofit retrofit;

    public static Context getContext() {
        return mInstance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The static instance is published before anything else, so getContext works for code run
        // during the rest of startup.
        mInstance = this;

        // Uses the application context, so the preferences are not tied to any activity's
        // lifetime; every accessor below shares this one preferences file.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        //configuración pipeline

        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build();
        // Fresco must be initialized once, before any view loads images through it, and
        // Application.onCreate runs ahead of every activity. The config turns on progressive JPEG
        // rendering, resizing and rotation of network images, and downsampling of large decodes.
        Fresco.initialize(this, config);
    }

    //region encapsulate Sharedpreferences

    public String getText(String key) {
        // Generic string lookup: a missing key returns a single space rather than an empty string,
        // so callers testing isEmpty() will see a non-empty value.
        return preferences.getString(key, " ");
    }

    public void setText(String key, String text) {
        preferences.edit().putString(key, text).apply();
    }

    public void setFirstTime(boolean check) {
        preferences.edit().putBoolean("first_time", check).apply();
    }

    public boolean getFirstTime() {
        // Defaults to true, so a fresh install reports first-time until setFirstTime(false) has
        // been stored.
        return preferences.getBoolean("first_time", true);
    }

    public String getUserName() {
        return preferences.getString("access_user", "");
    }

    public void setUser(String user) {
        preferences.edit().putString("access_user", user).apply();
    }

    public String getEmailUser() {
        return preferences.getString("access_user_email", "");
    }

    public void setEmailUser(String email) {
        preferences.edit().putString("access_user_email", email).apply();
    }

    public int getId() {
        // Shares the key "access_id" with setId; with nothing stored it returns 1.
        return preferences.getInt("access_id", 1);
    }

    public void setQuestion(String question) {
        preferences.edit().putString("last_question", question).apply();
    }

    public String getQuestion() {
        return preferences.getString("last_question", "Descarga MasterMed");
    }

    public void setAnswer(String answer) {
        preferences.edit().putString("Answer", answer).apply();
    }

    public String getAnswer() {
        return preferences.getString("Answer", "No disponible");
    }

    public void setId(int id) {
        preferences.edit().putInt("access_id", id).apply();
    }

    public int getMeta() {
        // Like the other counters below, returns 0 until a value has been stored under its key.
        return preferences.getInt("access_meta", 0);
    }

    public void setMeta(int meta) {
        preferences.edit().putInt("access_meta", meta).apply();
    }


    public int getRest_meta() {
        return preferences.getInt("access_rest_meta", 0);
    }

    public void setRest_meta(int meta) {
        preferences.edit().putInt("access_rest_meta", meta).apply();
    }

    public int getDias() {
        return preferences.getInt("access_dias", 0);
    }

    public void setDias(int dias) {
        preferences.edit().putInt("access_dias", dias).apply();
    }

    public int getDia_start() {
        return preferences.getInt("access_dias_start", 0);
    }

    public void setDia_start(int dia_start) {
        preferences.edit().putInt("access_dias_start", dia_start).apply();
    }

    public int getTotal_correctas() {
        return preferences.getInt("access_total_correctas", 0);
    }

    public void setTotal_correctas(int total_correctas) {
        preferences.edit().putInt("access_total_correctas", total_correctas).apply();
    }

    public int getTotales() {
        return preferences.getInt("access_totales", 0);
    }

    public void setTotales(int totales) {
        preferences.edit().putInt("access_totales", totales).apply();
    }

    public boolean isMostrado() {
        return preferences.getBoolean("access_mostrado", false);
    }

    public void setMostrado(boolean check) {
        preferences.edit().putBoolean("access_mostrado", check).apply();
    }

    public int getDia_last() {
        return preferences.getInt("access_last_day", 0);
    }

    public void setDia_last(int dia_last) {
        preferences.edit().putInt("access_last_day", dia_last).apply();
    }

    public String getUrl_score() {
        return preferences.getString("access_url_score", "http://images.example/img/score/50.png");
    }

    public void setUrl_score(String data) {
        preferences.edit().putString("access_url_score", data).apply();
    }

    public int getBilling_quantity() {
        // Falls back to 200 when no quantity has been stored.
        return preferences.getInt("access_billing_quantity", 200);
    }

    public void setBilling_quantity(int quantity) {
        preferences.edit().putInt("access_billing_quantity", quantity).apply();
    }

    public boolean isMostrado_level() {
        return preferences.getBoolean("access_mostrado_level", false);
    }

    public void setMostrado_level(boolean action) {
        preferences.edit().putBoolean("access_mostrado_level", action).apply();
    }

    public int getBilling_type() {
        return preferences.getInt("access_billing_type", 0);
    }

    public void setBilling_type(int type) {
        preferences.edit().putInt("access_billing_type", type).apply();
    }

    public String getTittle() {
        return preferences.getString("access_billing_tittle", "premium_mensual_01");
    }

    public void setTittle(String tittle) {
        preferences.edit().putString("access_billing_tittle", tittle).apply();
    }

    public int getBilling_suscription_id() {
        // Reads the same key string that setBilling_suscription_id writes. Renaming it means
        // changing both strings together, or stored values would silently revert to the default 1.
        return preferences.getInt("access_billing_susciption_id", 1);
    }

    public void setBilling_suscription_id(int id) {
        preferences.edit().putInt("access_billing_susciption_id", id).apply();
    }

    public int getGender() {
        return preferences.getInt("access_gender", 1);
    }

    public void setGender(int gender) {
        preferences.edit().putInt("access_gender", gender).apply();
    }

    public boolean isRepetir() {
        return preferences.getBoolean("access_repetir", false);
    }

    public void setRepetir(boolean action) {
        preferences.edit().putBoolean("access_repetir", action).apply();
    }

    public boolean isVolume() {
        // Defaults to true, so volume counts as on until setVolume(false) is stored.
        return preferences.getBoolean("access_volume", true);
    }

    public void setVolume(boolean action) {
        preferences.edit().putBoolean("access_volume", action).apply();
    }

    public String getToken() {
        // Returns an empty string when no token has been saved.
        return preferences.getString("Token", "");
    }

    public void setToken(String token) {
        preferences.edit().putString("Token", token).apply();
    }

    public String getDayofweek() {
        return preferences.getString("dayWeek", "");
    }

    public void setDayofweek(String dayofweek) {
        preferences.edit().putString("dayWeek", dayofweek).apply();
    }

    //endregion

}
