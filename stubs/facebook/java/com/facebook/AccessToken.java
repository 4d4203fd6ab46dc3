// Stand-in for the Facebook SDK (a sign-in service that is not available here), written for this
// app from its own calls. Not Facebook's code.
package com.facebook;

/**
 * Access token of the stand-in account: the token and id keys of facebook-account.properties.
 */
public class AccessToken {

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
