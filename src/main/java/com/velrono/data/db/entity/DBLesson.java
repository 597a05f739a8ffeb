package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBLesson implements Serializable {
    public Long id;
    public long lesson_id;
    /** The lesson's name as the study detail gives it; not kept in the table. */
    public String name;
    public List<Long> questionIds;
    public long userId;
}
