package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBLesson implements Serializable {
    public java.util.List<java.lang.Long> questionIds;
}
