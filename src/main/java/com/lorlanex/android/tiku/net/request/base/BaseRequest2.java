package com.lorlanex.android.tiku.net.request.base;

/**
 * Something that issues requests; its tag lets them be cancelled together.
 */
public interface BaseRequest2 {
    String getEnvironmentTag();
}
