/*
 * Serializable value object of six fields read and written through plain accessors that do no
 * checks. course_id has a setter but no getter, and completed is an int, not a boolean.
 */
package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;
import java.util.List;

public class TimeKeeperBean implements Serializable {
    public int completed;
    public long course_id;
    public long current_position;
    public long current_time;
    /**
     * Boxed, so it can be null: it stays null until setLesson_id is called, and getLesson_id then
     * returns null, which unboxing into a long would turn into a NullPointerException.
     */
    public Long lesson_id;
    public long total_play_time;

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public void setCourse_id(long course_id) {
        this.course_id = course_id;
    }

    public long getCurrent_position() {
        return current_position;
    }

    public void setCurrent_position(long current_position) {
        this.current_position = current_position;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public Long getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(long lesson_id) {
        this.lesson_id = lesson_id;
    }

    public long getTotal_play_time() {
        return total_play_time;
    }

    public void setTotal_play_time(long total_play_time) {
        this.total_play_time = total_play_time;
    }
}
