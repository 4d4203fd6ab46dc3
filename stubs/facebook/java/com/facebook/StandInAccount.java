// Part of the stand-in for the Facebook SDK (a sign-in service that is not available here); no
// such class exists in the SDK. It reads the stand-in account from the class path.
package com.facebook;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The stand-in Facebook account, read from /facebook-account.properties on the class path
 * (stubs/facebook/resources). Keys: id, first_name, last_name, email, gender, token.
 */
public final class StandInAccount {

    private StandInAccount() {
    }

    public static Properties load() throws IOException {
        InputStream in = StandInAccount.class.getResourceAsStream("/facebook-account.properties");
        if (in == null) {
            throw new IOException("facebook-account.properties is not on the class path");
        }
        try {
            Properties account = new Properties();
            account.load(in);
            return account;
        } finally {
            in.close();
        }
    }
}
