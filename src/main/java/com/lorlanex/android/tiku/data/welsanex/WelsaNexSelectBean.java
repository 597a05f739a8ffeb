/*
 * Two counts, filterNum and total, both plain ints defaulting to 0.
 */
package com.lorlanex.android.tiku.data.welsanex;

import java.io.Serializable;
import java.util.List;

public class WelsaNexSelectBean implements Serializable {
    public int filterNum;
    public int total;
}
