// Stand-in for the Facebook SDK (a sign-in service that is not available here), written for this
// app from its own calls. Not Facebook's code. See stubs/facebook/resources/facebook-account.properties.
package com.facebook;

import android.content.Intent;

/**
 * Stand-in callback manager. The stand-in log-in answers at once, without an activity result, so
 * there is nothing for it to forward.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
