package com.lorlanex.android.tiku.data.mynote;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class ThumbUpRes extends BaseRes implements Serializable {
    public Object data;
}
