package com.velrono.data.server.liveinfo.entity;

import java.io.Serializable;
import java.util.List;

public class SubscribeBean implements Serializable {
    public String belongPage;
    public int source;
    public String subscribeBean;

    public String getSubscribeBean() {
        return subscribeBean;
    }
}
