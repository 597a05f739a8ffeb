package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBLesson implements Serializable {
    public Long id;
    public long lesson_id;
    public List<Long> questionIds;
    public long userId;
}
