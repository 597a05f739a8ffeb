/*
 * A serializable study detail made of a course id and a list of lesson-list groups.
 */
package com.velrono.data.models;

import java.io.Serializable;
import java.util.List;

public class StudyDetail implements Serializable {
    public int courseId;
    public java.util.List<com.velrono.data.models.LessonListModel> lessons;
}
