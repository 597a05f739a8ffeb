package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SubmitEvaluateRes extends BaseRes implements Serializable {
    public boolean data;
    public boolean isSubmitErrorCode;
    public int messageWithoutCode;

    public boolean isSubmitErrorCode() {
        return isSubmitErrorCode;
    }
}
