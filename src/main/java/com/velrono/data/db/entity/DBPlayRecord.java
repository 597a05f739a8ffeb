package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBPlayRecord implements Serializable {
    public String cid;
    public long goodsId;
    public String lid;
    public long liveProductId;
    public String name;
    public int position;
    public long watchTime;
    public int watchType;

    public long getWatchTime() {
        return watchTime;
    }
}
