package com.lorlanex.android.tiku.question.model;

import java.io.Serializable;
import java.util.List;

public class RichText implements Serializable {
    public Object type;
    public java.lang.CharSequence url;
    public static final String CREATOR = "";
}
