package com.zaltenex.newclass.member;

import android.content.Context;

/**
 * The membership module; the home screen sets it up with the application context.
 */
public class MemberManager {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
