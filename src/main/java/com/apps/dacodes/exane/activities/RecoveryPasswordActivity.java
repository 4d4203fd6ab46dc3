/*
 * Lets the user request a password reset by email. A tap on the recovery button checks the typed
 * address with ExaneUtils.validateEmail. A valid address is sent through
 * RetrofitWebServices.recoveryPassword, and an invalid one shows the validation message instead.
 * The reply arrives at onResponse or onFailError, and both report through a single reusable toast.
 */
package com.apps.dacodes.exane.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.databinding.ActivityRecoveryPasswordBinding;
import com.apps.dacodes.exane.utils.ExaneUtils;
import com.apps.dacodes.exane.utils.RetrofitWebServices;
import com.bumptech.glide.Glide;

public class RecoveryPasswordActivity extends AppCompatActivity implements RetrofitWebServices.DefaultResponseListeners, View.OnClickListener {

    private static final String LOG_TAG = RecoveryPasswordActivity.class.getSimpleName();
    AppController appController;
    Context mContext;
    Toast mToast;
    RetrofitWebServices rws;
    ActivityRecoveryPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data binding inflates the layout, so views are reached as fields of binding instead of
        // through findViewById.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recovery_password);
        mContext = getApplicationContext();

        Glide.with(mContext).load(R.drawable.master_logo).into(binding.logo);
        binding.recoveryButton.setOnClickListener(this);
        rws = new RetrofitWebServices(LOG_TAG, mContext, this, appController);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, StartActivity is opened explicitly and this screen is
        // finished.
        Intent intent = new Intent(this, StartActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResponse(int type, String data, Object response) {
        // Any successful reply shows the confirmation and returns to StartActivity. A failure
        // shows its message, and the user stays on this screen.
        showToast("Se ha enviado un mensaje a su cuenta de correo electr\u00f3nico");
        Intent intent = new Intent(this, StartActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailError(int type, int error, String message) {
        showToast(message);
    }

    @Override
    public void onClick(View view) {
        // validateEmail returns a pair: first tells whether the address passes, and second holds
        // the message to show when it does not.
        Pair<Boolean, String> validEmail = ExaneUtils.validateEmail(binding.email.getText().toString());
        if(validEmail.first) {
            rws.recoveryPassword(binding.email.getText().toString());
        } else {
            showToast(validEmail.second);
        }
    }

    private void showToast(String texto) {
        // Cancelling the previous toast replaces it at once instead of queuing new messages behind
        // it.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, texto, Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * Takes a View so it can serve as a click handler; it does the same as the back key.
     */
    public void BackPressed(View view) {
        onBackPressed();
    }
}
