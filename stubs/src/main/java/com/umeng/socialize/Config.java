/* Stand-in for Umeng share's Config: the debug switch for mini-program preview shares. */
package com.umeng.socialize;

public class Config {
    public static boolean miniPreView;

    public static void setMiniPreView() {
        miniPreView = true;
    }
}
