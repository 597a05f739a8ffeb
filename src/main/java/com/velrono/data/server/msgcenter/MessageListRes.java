/*
 * Server reply whose data is a list of HQMessage, returned by MsgCenterApi's getMessageListSync
 * and getPopMsgList.
 */
package com.velrono.data.server.msgcenter;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class MessageListRes extends BaseRes implements Serializable {
    public List<com.velrono.data.server.msgcenter.HQMessage> data;
}
