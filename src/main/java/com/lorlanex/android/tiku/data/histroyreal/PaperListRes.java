package com.lorlanex.android.tiku.data.histroyreal;

import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class PaperListRes extends BaseRes implements Serializable {
    public List<PaperInfo> data;
    public boolean isSupportSaveRecord;
    public boolean isTypeSupportPaperAdvice;
    public String paperTypeString;

    public boolean isSupportSaveRecord() {
        return isSupportSaveRecord;
    }

    public boolean isTypeSupportPaperAdvice() {
        return isTypeSupportPaperAdvice;
    }

    public String getPaperTypeString() {
        return paperTypeString;
    }
}
