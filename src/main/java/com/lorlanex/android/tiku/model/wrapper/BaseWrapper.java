package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;
import java.util.List;

public class BaseWrapper implements Serializable {
    public List<Object> knowledges;
    public String knowledgesProxy;
}
