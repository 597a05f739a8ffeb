package com.lorlanex.android.tiku.data.home.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class LiveQuestionRes extends BaseRes implements Serializable {
    public List<com.lorlanex.android.tiku.data.home.reponse.LiveQuestionRes.GetData> data;

    public List<com.lorlanex.android.tiku.data.home.reponse.LiveQuestionRes.GetData> getData() {
        return data;
    }

    public static class GetData implements Serializable {
    }
}
