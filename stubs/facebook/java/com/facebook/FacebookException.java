// Stand-in for the Facebook SDK (a sign-in service that is not available here), written for this
// app from its own calls. Not Facebook's code.
package com.facebook;

/**
 * Error of the stand-in log-in (the stand-in account could not be read).
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }
}
