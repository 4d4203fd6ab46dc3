/*
 * Entry screen that either sends a user the app controller already knows straight to MainActivity
 * or offers email login, registration, password recovery and Facebook login. A Facebook login runs
 * as a chain of asynchronous steps. The SDK callback stores the access token, a Graph "me" request
 * fetches the profile, and a delayed sign-up goes to RetrofitWebServices. Its answer in onResponse
 * or onFailError then starts the log-in, whose success stores the user in AppController and opens
 * MainActivity. facebookToken and facebookId carry values between these steps. Without a network
 * the buttons are disabled and a blocking dialog offers a relaunch.
 */
package com.apps.dacodes.exane.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.models.LogInResponse;
import com.apps.dacodes.exane.utils.RetrofitWebServices;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.json.JSONObject;

public class StartActivity extends AppCompatActivity implements View.OnClickListener, RetrofitWebServices.DefaultResponseListeners {

    private static final String LOG_TAG = StartActivity.class.getSimpleName();

    Button facebook, login, register;
    ImageView background_iv, logo;
    TextView recoveryPassword;

    Context mContext;

    RetrofitWebServices retrofitWebServices;

    private static final String EMAIL = "email";

    LoginButton loginButton;

    CallbackManager callbackManager;

    /**
     * Callback manager the Facebook login button registers with; onActivityResult feeds it the
     * login result.
     */
    private CallbackManager mCallbackManager;
    LoginButton mLoginButton;

    AppController appController;

    /**
     * Filled by the Facebook callback and read again when the sign-up answer arrives, where
     * facebookId becomes logIn's second argument.
     */
    String facebookToken;
    String facebookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getApplicationContext();
        setContentView(R.layout.activity_start);
        background_iv = (ImageView) findViewById(R.id.background_iv);
        logo = findViewById(R.id.logo);
        Glide.with(mContext).load(R.drawable.master_logo).into(logo);

        try {
            // Computes a SHA digest of each certificate this package is signed with and logs it in
            // Base64; a missing package or algorithm is ignored and startup continues.
            PackageInfo info = getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("YourKeyHash :",
                        Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException  | NoSuchAlgorithmException e) {

        }

        // Must run before the Facebook setup below, because it assigns mLoginButton, which the
        // permission and callback registration use.
        start_buttons();

        appController = (AppController) getApplication();

        mCallbackManager = CallbackManager.Factory.create();
        // The activity itself receives the web-service answers through its
        // DefaultResponseListeners methods.
        retrofitWebServices = new RetrofitWebServices(LOG_TAG, mContext, StartActivity.this, appController);
        Glide.with(mContext).load(R.drawable.background_inicio).apply(new RequestOptions().centerCrop()).into(background_iv);

        // Requests the e-mail permission, since the profile's e-mail becomes the account user name
        // below.
        mLoginButton.setReadPermissions(Arrays.asList("email"));

        // Callback registration
        mLoginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {

                setResult(RESULT_OK);
                facebookToken = loginResult.getAccessToken().getToken();

                Log.v(LOG_TAG,"USER ID: "+loginResult.getAccessToken().getUserId());

                // Asks the Graph API for the current user's profile with the fields set in the
                // parameters; the callback runs once the request completes.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {

                                // A failed profile request gives no object: the user stays here
                                if (object == null) {
                                    return;
                                }
                                final String email = object.optString("email");
                                final String id = object.optString("id");
                                Log.v(LOG_TAG,"USER ID2: "+id);
                                final String mName = object.optString("first_name");
                                String lastName = object.optString("last_name");
                                String picture = object.optString("picture");
                                String sex = object.optString("gender");

                                // optString returns an empty string for a missing field, so a
                                // profile without e-mail only shows a warning and no sign-up is
                                // sent.
                                if(email.equals("")){
                                    alertDialog(getString(R.string.warning_fb_dialog),"Aceptar", "Cancelar");
                                }else {

                                    // Maps the Facebook gender to H or M, with H for anything
                                    // else; genero and edad are only used in the log line below.
                                    String genero;
                                    if (sex.equals("male")) {
                                        genero = "H";
                                    } else {
                                        if (sex.equals("female")) {
                                            genero = "M";
                                        } else {
                                            genero = "H";
                                        }
                                    }

                                    String edad = "" + 0;

                                   // Stores the e-mail as the user name; the log-in after the
                                   // sign-up reads it back with getUserName.
                                   appController.setUser(email);
                                    facebookId = id;

                                    Log.v("facebook", email + ", " + mName + ", " + lastName + ", " + edad + ", " + picture + ", " + genero);
                                    Log.v("facebookToken",facebookToken);
                                    // The sign-up runs 1000 ms later through a Handler bound to
                                    // the current thread's looper.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            // The log-in follows the sign-up's answer (onResponse, onFailError)
                                            retrofitWebServices.signUp(mName + "", email + "", "facebook", "facebook", email + "", id + "", 2);
                                        }
                                    }, 1000);
                                }
                            }
                        });
                Bundle parameters = new Bundle();
                // Limits the Graph reply to these fields; the e-mail checked above is one of them.
                parameters.putString("fields", "id,first_name,last_name,age_range,gender,picture.type(large),email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // A cancelled Facebook login closes the start screen with RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onError(FacebookException e) {
                // Errors are only logged, and the screen stays open for another attempt.
                Log.d("StartActivity", "Error: " + e.getLocalizedMessage());
            }
        });

        Log.v("StartActivity", "datos: "+appController.getUserName());
        // Checked after all setup: when the app controller already holds a user name, the screen
        // forwards to MainActivity and finishes.
        if(!appController.getUserName().equals("")){
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }

    /**
     * Shows a non-cancelable message dialog whose two buttons have empty handlers, so either one
     * only closes it.
     */
    private void alertDialog(String message, String positiveButton, String negativeButton){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setPositiveButton(positiveButton,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setNegativeButton(negativeButton,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns true when at least one network reported by the ConnectivityManager is in the
     * CONNECTED state; with no networks the loop never runs and the result is false.
     */
    public static boolean compruebaConexion(Context context) {
        boolean connected = false;

        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Recupera todas las redes (tanto móviles como wifi)
        NetworkInfo[] redes = connec.getAllNetworkInfo();

        for (int i = 0; i < redes.length; i++) {

            // Si alguna red tiene conexión, se devuelve true
            if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
                connected = true;
            }
        }
        return connected;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result of the Facebook login activity to the callback manager, which then
        // calls onSuccess, onCancel or onError.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds the buttons and routes their clicks to onClick; connectivity is checked only here, so
     * a connection that appears later needs the dialog's relaunch.
     */
    public void start_buttons(){

        recoveryPassword = (TextView) findViewById(R.id.recovery_password);
        mLoginButton = (LoginButton) findViewById(R.id.login_button);
        login = (Button) findViewById(R.id.login);
        register = (Button) findViewById(R.id.register);

        login.setOnClickListener(this);
        register.setOnClickListener(this);
        recoveryPassword.setOnClickListener(this);

        if (compruebaConexion(StartActivity.this)) {
            login.setEnabled(true);
            register.setEnabled(true);
            mLoginButton.setEnabled(true);
        } else {
            showDialog();
            login.setEnabled(false);
            register.setEnabled(false);
            mLoginButton.setEnabled(false);
        }

    }

    /**
     * Builds a non-cancelable, untitled dialog from a custom layout. Its reload button starts a
     * new StartActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes this one, so the new instance's
     * onCreate repeats the connectivity check.
     */
    public void showDialog() {

        View dialogLayout = getLayoutInflater().inflate(R.layout.custom_placeholder, null);
        TextView btReload = (TextView) dialogLayout.findViewById(R.id.bnReload);
        final Dialog dialog = new Dialog(StartActivity.this, R.style.DialogNoInternet);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogLayout);
        dialog.setCancelable(false);

        Display dis = getWindowManager().getDefaultDisplay();

        btReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(StartActivity.this, StartActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();

            }
        });

        Point point = new Point();
        dis.getSize(point);
        dialog.show();

    }

    /**
     * Restarts any activity by launching a new instance of its own runtime class and finishing the
     * given one.
     */
    public static void reiniciarActivity(Activity actividad){
        Intent intent=new Intent();
        intent.setClass(actividad, actividad.getClass());
        actividad.startActivity(intent);
        actividad.finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.login:
                intent = new Intent(StartActivity.this,LoginActivity.class);
                break;
            case R.id.register:
                intent = new Intent(StartActivity.this,RegisterActivity.class);
                break;
            case R.id.recovery_password:
                intent = new Intent(StartActivity.this,RecoveryPasswordActivity.class);
                break;
            default:
                intent = new Intent(StartActivity.this,LoginActivity.class);
                break;
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onResponse(int responseType, String Url, Object objResponse) {
        // A successful log-in copies username, id and gender from the response data into
        // AppController before MainActivity opens.
        if (responseType == RetrofitWebServices.LOGIN) {

            LogInResponse user = (LogInResponse) objResponse;

            appController.setUser(user.getData().getUsername());
            appController.setId(user.getData().getId());
            appController.setGender(user.getData().getGender());

            Log.d(LOG_TAG, String.valueOf(user.getData().getGender()));

            Intent intent = new Intent(StartActivity.this,MainActivity.class);
            startActivity(intent);
            finish();
        }
        // The sign-up went through: the account now exists, so the log-in can follow
        if (responseType == RetrofitWebServices.SIGNUP) {
            retrofitWebServices.logIn(appController.getUserName()+"",facebookId+"");
        }
    }

    @Override
    public void onFailError(int responseType, int responseCode, String errorMessage) {
        // A refused sign-up is an account that already exists, which logs in as well
        if (responseType == RetrofitWebServices.SIGNUP) {
            retrofitWebServices.logIn(appController.getUserName()+"",facebookId+"");
        }
        // A refused log-in shows the server's message in the two-button dialog.
        if (responseType == RetrofitWebServices.LOGIN) {
            alertDialog(errorMessage, "Aceptar", "Cancelar");
        }
    }
}
