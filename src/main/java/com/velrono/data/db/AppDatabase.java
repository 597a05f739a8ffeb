package com.velrono.data.db;

import java.io.Serializable;
import java.util.List;

public class AppDatabase implements Serializable {
    public String daoSession;
    public String instance;

    public String getDaoSession() {
        return daoSession;
    }

    public String getInstance() {
        return instance;
    }
}
