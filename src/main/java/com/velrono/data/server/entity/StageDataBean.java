package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class StageDataBean implements Serializable {

    public static class ProAuthInfo implements Serializable {
    }

    public static class StageTypeData implements Serializable {
    }
}
