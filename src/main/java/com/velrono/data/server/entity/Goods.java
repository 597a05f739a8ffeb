package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class Goods implements Serializable {
    public long activityEndTime;
    public String disprice;
}
