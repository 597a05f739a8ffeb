package com.zaltenex.newclass.studycenter.audiolesson;

import base.BasePlayListItem;

/**
 * One lesson's audio in the audio-lesson play list, as read by one teacher: the play-list item (id =
 * lesson id, name, audio URL, start position) with the lesson, its course and resource. studyCount
 * stays null until it has been fetched.
 */
public class LessonAudioPlayItem extends BasePlayListItem {
    private long lessonId;
    private long resourceId;
    private long courseId;
    private int categoryId;
    private long teacherId;
    private String fileName;
    private long duration;
    private Integer studyCount;

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public long getResourceId() {
        return resourceId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Integer getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(Integer studyCount) {
        this.studyCount = studyCount;
    }

    @Override
    public String toString() {
        return "LessonAudioPlayItem(lessonId=" + lessonId + ", resourceId=" + resourceId + ", name=" + getName()
                + ", teacherId=" + teacherId + ")";
    }
}
