/*
 * Signs the user in. A tap on the log-in button sends the typed user name and password through
 * RetrofitWebServices, and the reply arrives in onResponse or onFailError. A LOGIN reply copies
 * username, id, gender and email into AppController and replaces this screen with MainActivity. A
 * failure shows its message as a toast.
 */
package com.apps.dacodes.exane.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.models.LogInResponse;
import com.apps.dacodes.exane.utils.RetrofitWebServices;
import com.bumptech.glide.Glide;

/**
 * Log-in screen. It sends the user and password to the server; a LOGIN reply is stored the same
 * way StartActivity stores it and MainActivity opens.
 */
public class LoginActivity extends AppCompatActivity implements RetrofitWebServices.DefaultResponseListeners, View.OnClickListener {

    private static final String LOG_TAG = LoginActivity.class.getSimpleName();
    AppController appController;
    Context mContext;
    EditText user, password;
    Button login;
    ImageView logo;
    RetrofitWebServices retrofitWebServices;
    /**
     * The last toast shown, kept so that showToast can cancel it.
     */
    Toast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mContext = getApplicationContext();
        appController = (AppController) getApplication();
        // Built with the application context, and with this activity as the listener for its
        // replies.
        retrofitWebServices = new RetrofitWebServices(LOG_TAG, mContext, this, appController);

        logo = (ImageView) findViewById(R.id.logo);
        user = (EditText) findViewById(R.id.user);
        password = (EditText) findViewById(R.id.password);
        login = (Button) findViewById(R.id.log_in);

        Glide.with(mContext).load(R.drawable.master_logo).into(logo);
        login.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // As in the sibling screens, back always leads to StartActivity.
        Intent intent = new Intent(this, StartActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Sends both fields exactly as typed; every tap starts a new request.
        retrofitWebServices.logIn(user.getText().toString(), password.getText().toString());
    }

    @Override
    public void onResponse(int responseType, String Url, Object objResponse) {
        // Any other response type is ignored.
        if (responseType == RetrofitWebServices.LOGIN) {

            LogInResponse logInResponse = (LogInResponse) objResponse;

            appController.setUser(logInResponse.getData().getUsername());
            appController.setId(logInResponse.getData().getId());
            appController.setGender(logInResponse.getData().getGender());
            appController.setEmailUser(logInResponse.getData().getEmail());

            startActivity(new Intent(this, MainActivity.class));
            // Finishing this screen keeps it from staying in the back stack under MainActivity.
            finish();
        }
    }

    @Override
    public void onFailError(int responseType, int responseCode, String errorMessage) {
        showToast(errorMessage);
    }

    /**
     * Cancelling the previous toast makes repeated failures replace the message at once instead of
     * waiting behind it.
     */
    private void showToast(String texto) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, texto, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
