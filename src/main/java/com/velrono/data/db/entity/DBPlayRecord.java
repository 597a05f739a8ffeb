/*
 * Holds one play-progress row that DBPlayRecordDao stores column for column; getWatchTime and
 * getRecentWatchTime both return watchTime unchanged, so either call gives the same value.
 */
package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBPlayRecord implements Serializable, IRecentWatchTimeGetter {
    public Long id;
    public long cid;
    public long goodsId;
    public long lid;
    public long liveProductId;
    public String name;
    public int position;
    public long watchTime;
    public int watchType;
    public long userId;

    public long getWatchTime() {
        return watchTime;
    }

    @Override
    public long getRecentWatchTime() {
        return watchTime;
    }
}
