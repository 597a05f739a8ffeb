package com.lorlanex.android.tiku.web;

import android.content.Context;

/**
 * The app's script object ("tiku") on its web pages.
 */
public class CommonJs {

    private final Context context;

    public CommonJs(Context context) {
        this.context = context;
    }
}
