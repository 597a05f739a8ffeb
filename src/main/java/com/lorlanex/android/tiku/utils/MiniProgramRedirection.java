package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Turns the jump address a mini program hands back ("miniprogram...") into an intent for this
 * app's own page that handles it.
 */
public final class MiniProgramRedirection {

    private MiniProgramRedirection() {
    }

    public static Intent createRedirectIntent(Context context, String jumpInfo, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpInfo));
        intent.setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
