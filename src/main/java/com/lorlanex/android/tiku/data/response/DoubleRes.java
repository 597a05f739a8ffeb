/*
 * Wraps a single boxed Double as data, so a value that is not set stays null instead of 0.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class DoubleRes extends BaseRes implements Serializable {
    public Double data;
}
