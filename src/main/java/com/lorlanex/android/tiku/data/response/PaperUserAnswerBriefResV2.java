package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.model.PaperUserAnswerBrief;
import java.io.Serializable;
import java.util.List;

public class PaperUserAnswerBriefResV2 implements Serializable {
    public PaperUserAnswerBrief data;
    public boolean isSuccessful;
    public String message;
    public int statusCode;

    public boolean isSuccessful() {
        return isSuccessful;
    }
}
