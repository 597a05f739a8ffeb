package com.lorlanex.android.tiku.data.welsanex;

import java.io.Serializable;
import java.util.List;

public class WelsaNexEnergyBean implements Serializable {
    public boolean infinite;
    public long id;
    public String errorMsg;

    public long getId() {
        return id;
    }
}
