/*
 * Serializable pair of an object id and an int object type.
 */
package com.lorlanex.android.tiku.data.welsanex;

import java.io.Serializable;
import java.util.List;

public class WelsaNexExchangeEnergyBean implements Serializable {
    public long objectId;
    public int objectType;
}
