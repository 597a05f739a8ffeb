package com.lorlanex.android.tiku.model;

/**
 * The picture shown on the splash screen of an exam, with the page it leads to.
 */
public class SplashBanner {

    public long id;
    public String title;
    /** Picture URL. */
    public String path;
    /** Page opened when the picture is tapped; empty for none. */
    public String url;
    /** Shown from start_time to end_time, in seconds since 1970; 0 means no bound. */
    public long start_time;
    public long end_time;
    /** How the link opens (web page, in-app page, ...), as the banner jump reads it. */
    public int redirectType;

    public int getRedirectType() {
        return redirectType;
    }

    public boolean isValid() {
        long now = System.currentTimeMillis() / 1000;
        return path != null && !path.isEmpty()
                && (start_time == 0 || now >= start_time)
                && (end_time == 0 || now <= end_time);
    }
}
