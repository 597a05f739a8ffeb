/*
 * A flat serializable record that ties one resource (resourceId, resourceType) to its order,
 * goods, product, course, lesson, live course, stage and path ids and names, with the teacher and
 * the playback fields progress, videoPosition, duration and startTime. Every field is a public
 * value with Java's default, so a number that is never set reads 0 and a string reads null.
 * Nothing here checks that the ids agree with each other.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class ShowLastUserGoodsVideoLogBean implements Serializable {
    public long buyOrderId;
    public int categoryId;
    public long courseId;
    public String courseName;
    public long duration;
    public long goodsId;
    public String goodsName;
    public boolean isCourseLive;
    public boolean isTextAudioLesson;
    public long lessonId;
    public String lessonName;
    public long liveCourseId;
    public long liveProductId;
    public long pathId;
    public String pathName;
    public long productId;
    public String progress;
    public long resourceId;
    public int resourceType;
    public long scheduleId;
    public int secondCategoryId;
    public String secondCategoryName;
    public long stageGroupId;
    public long stageId;
    public long startTime;
    public int status;
    public String teacherImg;
    public String teacherName;
    public int type;
    public int videoPosition;
}
