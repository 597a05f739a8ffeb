/*
 * A serializable StageMoKao entry with StageLive's fields plus paper and product ids and an int
 * is_unlock flag. Its type is declared as Object, so it holds whatever value the deserializer
 * builds.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class StageMoKao implements Serializable {
    public long end_time;
    public long id;
    public int is_unlock;
    public long lastLessonId;
    public String name;
    public long paper_id;
    public long pro_id;
    public String sid;
    public long start_time;
    public String topid;
    public Object type;

    public int is_unlock() {
        return is_unlock;
    }
}
