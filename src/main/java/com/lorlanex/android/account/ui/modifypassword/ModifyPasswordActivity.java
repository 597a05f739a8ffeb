/*
 * Extends the reset-password page with a force flag carried as an intent extra. When the flag is
 * set, the title arrow is hidden and back presses are ignored, so the page can only be left by
 * finishing the password change.
 */
package com.lorlanex.android.account.ui.modifypassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.tiku.fireman.R;

import com.lorlanex.android.tiku.activity.ResetPasswordActivity;

/**
 * The password change page of the account module. force: the user must set a new password, so
 * back does not leave the page.
 */
public class ModifyPasswordActivity extends ResetPasswordActivity {

    private static final String EXTRA_FORCE = "extra_force";

    public static void start(Context context, boolean force) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class).putExtra(EXTRA_FORCE, force);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // INVISIBLE, not GONE, so the title row keeps its layout while the arrow disappears.
        if (getIntent().getBooleanExtra(EXTRA_FORCE, false)) {
            findViewById(R.id.tv_arrow_title).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The extra is read again on each press, and a missing extra counts as not forced.
        if (!getIntent().getBooleanExtra(EXTRA_FORCE, false)) {
            super.onBackPressed();
        }
    }
}
