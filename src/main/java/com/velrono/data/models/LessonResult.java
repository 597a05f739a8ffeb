/*
 * A serializable wrapper that holds a single lesson entity in a public field.
 */
package com.velrono.data.models;

import java.io.Serializable;
import java.util.List;

public class LessonResult implements Serializable {
    public com.velrono.data.db.entity.DBLesson lesson;
}
