package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class IRecentWatchTimeGetter implements Serializable {
    public long recentWatchTime;

    public long getRecentWatchTime() {
        return recentWatchTime;
    }
}
