/*
 * Collects sign-up details, checks them with ExaneUtils.validateRegister and submits them through
 * RetrofitWebServices.signUp. A successful reply shows a confirmation and opens LoginActivity, and
 * a sign-up failure shows the server message. Back navigation always goes to StartActivity and
 * closes this screen. initElements must run before the click listener is set, because it looks up
 * every view, including the sign-up button.
 */
package com.apps.dacodes.exane.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.entities.RegisterEntity;
import com.apps.dacodes.exane.utils.ExaneUtils;
import com.apps.dacodes.exane.utils.RetrofitWebServices;

public class RegisterActivity extends AppCompatActivity implements RetrofitWebServices.DefaultResponseListeners, View.OnClickListener {

    private static final String LOG_TAG = RegisterActivity.class.getSimpleName();
    AppController appController;
    Context mContext;
    Button singup;
    /**
     * All seven text values are passed to validateRegister. Every one except confirmPassword is
     * also sent to the server.
     */
    EditText name,email,city,university,username,password,confirmPassword;
    /**
     * The selected position becomes the numeric gender sent on sign-up.
     */
    Spinner gender;
    /**
     * Holds the form values between validation and the signUp call; gender is not stored in it.
     */
    RegisterEntity registerEntity;
    RetrofitWebServices retrofitWebServices;
    Toast mToast;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initElements();
        // Assigned before RetrofitWebServices and showToast use it.
        mContext = getApplicationContext();
        retrofitWebServices = new RetrofitWebServices(LOG_TAG,mContext,this,appController);
        registerEntity = new RegisterEntity();
        singup.setOnClickListener(this);
    }

    private void initElements() {
        singup = (Button) findViewById(R.id.singup);
        name = (EditText) findViewById(R.id.name);
        email = (EditText) findViewById(R.id.email);
        city = (EditText) findViewById(R.id.city);
        university = (EditText) findViewById(R.id.university);
        username = (EditText) findViewById(R.id.username);
        password = (EditText) findViewById(R.id.password);
        confirmPassword = (EditText) findViewById(R.id.confirmPassword);
        gender = (Spinner) findViewById(R.id.gender);

        // The option order fixes the gender codes: man, woman and other sit at positions 0, 1 and
        // 2.
        String[] spinnerOptions = {getString(R.string.man), getString(R.string.woman), getString(R.string.other)};
        ArrayAdapter<String> options = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerOptions);
        gender.setAdapter(options);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; leaving is handled entirely by opening StartActivity
        // and finishing.
        Intent intent = new Intent(this, StartActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResponse(int type, String data, Object response) {
        showToast(getResources().getString(R.string.registro_exitoso));
        Intent intent = new Intent(this,LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailError(int type, int error, String message) {
        // Only sign-up failures show their message. Other failure types give the user no
        // feedback.
        if (type == RetrofitWebServices.SIGNUP) showToast(message);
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

    @Override
    public void onClick(View v) {
        // Only the sign-up button is given this listener, and the switch ignores any other view
        // id.
        switch (v.getId()) {
            case R.id.singup:
                Pair<Boolean, String> usuarioValido = ExaneUtils.validateRegister(name.getText().toString(),
                        email.getText().toString(),
                        city.getText().toString(),
                        university.getText().toString(),
                        username.getText().toString(),
                        password.getText().toString(),
                        confirmPassword.getText().toString());
                if (usuarioValido.first) {
                    // Turns the zero-based spinner position into 1-based codes: man 1, woman 2,
                    // other 3.
                    int genero = gender.getSelectedItemPosition() + 1;
                    registerEntity.setName(name.getText().toString());
                    registerEntity.setEmail(email.getText().toString());
                    registerEntity.setCity(city.getText().toString());
                    registerEntity.setUniversity(university.getText().toString());
                    registerEntity.setUsername(username.getText().toString());
                    registerEntity.setPassword(password.getText().toString());
                    // The values are read back from the entity, so the request carries exactly
                    // what was just stored; gender goes as its own argument.
                    retrofitWebServices.signUp(registerEntity.getName(),
                            registerEntity.getEmail(),
                            registerEntity.getCity(),
                            registerEntity.getUniversity(),
                            registerEntity.getUsername(),
                            registerEntity.getPassword(),
                            genero);
                } else {
                    // Shows the validator's message and sends nothing.
                    showToast(usuarioValido.second);
                }
                break;
        }
    }
}
