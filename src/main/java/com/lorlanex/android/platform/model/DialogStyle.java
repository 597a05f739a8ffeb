package com.lorlanex.android.platform.model;

import java.io.Serializable;
import java.util.List;

public class DialogStyle implements Serializable {
    public static final String TYPE_NEUTRAL = "";
    public static final String TYPE_TIKU_POSITIVE = "";
}
