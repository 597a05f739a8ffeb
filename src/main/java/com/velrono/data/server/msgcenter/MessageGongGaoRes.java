/*
 * Server reply whose data is one HQMessage, the answer to MsgCenterApi's getMessageGongGao.
 */
package com.velrono.data.server.msgcenter;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class MessageGongGaoRes extends BaseRes implements Serializable {
    public com.velrono.data.server.msgcenter.HQMessage data;
}
