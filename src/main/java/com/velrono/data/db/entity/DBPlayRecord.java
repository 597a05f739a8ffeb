package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBPlayRecord implements Serializable {
    public long watchTime;

    public long getWatchTime() {
        return watchTime;
    }
}
