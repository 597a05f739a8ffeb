package com.lorlanex.android.tiku.data.response;

import java.io.Serializable;
import java.util.List;

public class RecommendV2DataBean implements Serializable {
}
