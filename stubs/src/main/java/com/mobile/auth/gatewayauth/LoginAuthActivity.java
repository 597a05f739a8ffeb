/* Stand-in for the carrier one-key login SDK's LoginAuthActivity (its authorisation page): one-key login
   is not available here, so the page closes at once and the app's own sign-in screens are used. */
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.os.Bundle;

public class LoginAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
