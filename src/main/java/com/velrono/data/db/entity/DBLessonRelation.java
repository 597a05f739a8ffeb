package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBLessonRelation implements Serializable {
    public long goodsId;
    public Long id;
    public long lessonDownloadId;
    public long lessonId;
    public long resourceId;
}
