package com.velrono.data.server.liveinfo.entity;

import java.io.Serializable;

/** A live lesson's share card: the lesson, whether it has an introduction, the page it is shared from and its time. */
public class GoodsLiveShareBean implements Serializable {
    public int id;
    public String name;
    public boolean hasIntroduce;
    public String belongPage;
    public String showHeaderDetailPic;
    public long startTime;
    public long endTime;

    public GoodsLiveShareBean(int id, String name, boolean hasIntroduce, String belongPage,
                              String showHeaderDetailPic, long startTime, long endTime) {
        this.id = id;
        this.name = name;
        this.hasIntroduce = hasIntroduce;
        this.belongPage = belongPage;
        this.showHeaderDetailPic = showHeaderDetailPic;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
