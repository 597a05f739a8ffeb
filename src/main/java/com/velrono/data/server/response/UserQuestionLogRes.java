package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserQuestionLogRes extends BaseRes implements Serializable {
    /** The answering log of each question asked for. */
    public List<UserQuestionLog> data;

    public static class UserQuestionLog implements Serializable {
        public long questionId;
        /** The log as the app saved it (one entry of saveUserQuestionLog's jsonLogList). */
        public String log;
    }
}
