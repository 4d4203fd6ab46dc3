// Stand-in for the Facebook SDK (a sign-in service that is not available here), written for this
// app from its own calls. Not Facebook's code.
package com.facebook.login.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.StandInAccount;
import com.facebook.login.LoginResult;

import java.io.IOException;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in log-in button: a click logs in the stand-in account of facebook-account.properties at
 * once and hands its LoginResult to the registered callback's onSuccess.
 */
public class LoginButton extends Button {

    private List<String> readPermissions;
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText("Iniciar sesión con Facebook");
        }
    }

    public void setReadPermissions(List<String> permissions) {
        readPermissions = permissions;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (callback != null) {
            Properties account;
            try {
                account = StandInAccount.load();
            } catch (IOException e) {
                callback.onError(new FacebookException(e.getMessage(), e));
                return true;
            }
            AccessToken token = new AccessToken(account.getProperty("token", ""), account.getProperty("id", ""));
            callback.onSuccess(new LoginResult(token));
        }
        return true;
    }
}
