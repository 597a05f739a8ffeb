package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class ChapterListRes extends BaseRes implements Serializable {
    public List<com.lorlanex.android.tiku.data.response.ChapterListRes.Data> data;

    public static class Data implements Serializable {
    }
}
