package com.lorlanex.android.tiku.question.model;

import java.io.Serializable;
import java.util.List;

public class CSProContentProxyV2 implements Serializable {
    public String view;

    public void setView(String view) {
        this.view = view;
    }
}
