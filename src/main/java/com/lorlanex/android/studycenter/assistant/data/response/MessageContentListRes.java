package com.lorlanex.android.studycenter.assistant.data.response;

import com.lorlanex.android.ai.data.response.message.item.MessageContentBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

/** Messages of a conversation, oldest first: its history, or a question with the answer to it. */
public class MessageContentListRes extends BaseRes implements Serializable {
    public List<MessageContentBean> data;
}
