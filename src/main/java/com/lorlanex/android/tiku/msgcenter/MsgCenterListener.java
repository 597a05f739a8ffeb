/*
 * Single-method callback interface whose onMsgCenterUpdate carries no data.
 */
package com.lorlanex.android.tiku.msgcenter;

public interface MsgCenterListener {

    void onMsgCenterUpdate();
}
