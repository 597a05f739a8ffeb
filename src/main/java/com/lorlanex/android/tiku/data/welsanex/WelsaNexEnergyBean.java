package com.lorlanex.android.tiku.data.welsanex;

import java.io.Serializable;
import java.util.List;

public class WelsaNexEnergyBean implements Serializable {
    public boolean infinite;
    /** The energy left: one a question practised. */
    public int energy;
    /** The part of it that is free energy. */
    public int freeEnergy;
    public long id;
    public String errorMsg;

    public long getId() {
        return id;
    }
}
