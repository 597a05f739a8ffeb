/*
 * Video log record with snake_case fields: the ids and names of category, course, goods, lesson,
 * product and resource, the schedule and stage ids, the start time and the video position.
 */
package com.velrono.data.server.sc.entity;

import java.io.Serializable;
import java.util.List;

public class SCLastUserVideoLogBean implements Serializable {
    public long category_id;
    public String category_name;
    public int course_id;
    public int goods_id;
    public int lesson_id;
    public String lesson_name;
    public long product_id;
    public String product_name;
    public int resource_id;
    public int scheduleId;
    public int second_category;
    public String second_category_name;
    public long stageGroupId;
    public long stageId;
    public long start_time;
    public int video_position;
}
