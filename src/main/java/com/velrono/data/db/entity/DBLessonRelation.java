package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBLessonRelation implements Serializable {
    public int categoryId;
    public int courseId;
    public int goodsId;
    public Long id;
    /** Whether the lesson may be downloaded (the resource's use type); null when unknown. */
    public Integer lessonCanDownload;
    public long lessonDownloadId;
    public int lessonId;
    public int lessonLearnState;
    public String lessonTitle;
    public int lessonWatchStatus;
    public long resourceId;
    public long userId;
    public long videoLength;
}
