package com.lorlanex.android.tiku.data.histroyreal;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class PaperListRes extends BaseRes implements Serializable {
    public Object data;
    public boolean isSupportSaveRecord;
    public boolean isTypeSupportPaperAdvice;
    public java.lang.String paperTypeString;

    public boolean isSupportSaveRecord() {
        return isSupportSaveRecord;
    }

    public boolean isTypeSupportPaperAdvice() {
        return isTypeSupportPaperAdvice;
    }

    public java.lang.String getPaperTypeString() {
        return paperTypeString;
    }
}
