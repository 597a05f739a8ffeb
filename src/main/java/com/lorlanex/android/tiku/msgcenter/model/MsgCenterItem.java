/*
 * A serializable item with one int field, handleIsEstimateScoreType.
 */
package com.lorlanex.android.tiku.msgcenter.model;

import java.io.Serializable;
import java.util.List;

public class MsgCenterItem implements Serializable {
    public int handleIsEstimateScoreType;
}
