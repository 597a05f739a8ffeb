package com.lorlanex.android.tiku.data.welsanex;

import java.io.Serializable;
import java.util.List;

public class WelsaNexEnergyBean implements Serializable {
    public boolean infinite;
}
