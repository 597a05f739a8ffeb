package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SubmitBrushRes extends BaseRes implements Serializable {
    public Data data;

    /** The homework the submitted answers were saved as, and the user's copy of it. */
    public static class Data implements Serializable {
        public long homeWorkId;
        public long userHomeWorkId;
    }
}
