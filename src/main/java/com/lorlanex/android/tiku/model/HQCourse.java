/*
 * Serializable course holding a name and start and end times as longs.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class HQCourse implements Serializable {
    public long end_time;
    public String name;
    public long start_time;
}
