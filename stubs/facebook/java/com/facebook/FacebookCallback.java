// Stand-in for the Facebook SDK (a sign-in service that is not available here), written for this
// app from its own calls. Not Facebook's code.
package com.facebook;

/**
 * Result callback of the stand-in log-in.
 */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
