/*
 * A numeric code with its message text.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class Status implements Serializable {
    public int code;
    public String msg;
}
