package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SubmitEvaluateRes extends BaseRes implements Serializable {
    public boolean data;
    public boolean isSubmitErrorCode;

    public boolean isSubmitErrorCode() {
        return isSubmitErrorCode;
    }

    /** The server's message without the error code it may start with ("[4001] 内容过长" gives "内容过长"). */
    public String getMessageWithoutCode() {
        String message = getMessage();
        return message == null ? "" : message.replaceFirst("^\\s*[\\[(（]?\\d+[\\])）:：]?\\s*", "");
    }
}
