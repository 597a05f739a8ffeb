package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class StageSercetResource implements Serializable {
    public boolean isUnlock;

    public boolean isUnlock() {
        return isUnlock;
    }
}
