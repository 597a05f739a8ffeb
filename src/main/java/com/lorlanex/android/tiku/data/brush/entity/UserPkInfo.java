/*
 * Serializable pair of PK counters, continuousCount and successCount.
 */
package com.lorlanex.android.tiku.data.brush.entity;

import java.io.Serializable;
import java.util.List;

public class UserPkInfo implements Serializable {
    public int continuousCount;
    public int successCount;
}
