package com.lorlanex.android.platform;

import java.util.Hashtable;

/**
 * Gives the parameters every request carries (platform, app id, version, school ids).
 */
public interface CommonParamsProvider {
    Hashtable<String, String> getCommonParams();
}
