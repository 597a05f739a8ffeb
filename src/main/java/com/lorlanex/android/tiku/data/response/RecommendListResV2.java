package com.lorlanex.android.tiku.data.response;

import java.io.Serializable;
import java.util.List;

public class RecommendListResV2 implements Serializable {
    public Object data;
}
