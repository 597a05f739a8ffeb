package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class UpgradeWrapper implements Serializable {

    public static class Data implements Serializable {
    }
}
