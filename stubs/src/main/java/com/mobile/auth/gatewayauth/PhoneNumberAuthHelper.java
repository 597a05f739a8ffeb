/* Stand-in for the carrier one-key login SDK's PhoneNumberAuthHelper (the carrier's check of the phone's own number):
   there is no carrier network here to authenticate a number, so the environment check answers unavailable and the
   app's own SMS and password sign-in is used. */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper instance;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        return instance;
    }

    /** Whether the carrier can authenticate this phone's number (needs its SIM on the carrier's data network). */
    public boolean checkEnvAvailable() {
        return false;
    }
}
