package com.zaltenex.newclass.storage;

import com.velrono.data.server.entity.Course;

/**
 * The courses kept on the device for each user: the study-centre database's course table (CourseDao).
 */
public class CourseStorage {

    /** The course kept for the user; null when none is kept. */
    public Course getCourse(int courseId, long userId) {
        return StorageFacade.getInstance().getCourseDao().getCourse(courseId, userId);
    }
}
