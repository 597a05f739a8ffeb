/*
 * Serializable base holding the path and url fields that Banner inherits.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class BaseBanner implements Serializable {
    public String path;
    public String url;
}
