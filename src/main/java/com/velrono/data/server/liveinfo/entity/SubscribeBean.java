package com.velrono.data.server.liveinfo.entity;

import java.io.Serializable;
import java.util.List;

public class SubscribeBean implements Serializable {
    public int belongPage;
    public String source;
    public String subscribeBean;

    public String getSubscribeBean() {
        return subscribeBean;
    }
}
