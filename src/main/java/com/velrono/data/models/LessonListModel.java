/*
 * A serializable holder for a list of lessons; the getter returns the same list reference, which
 * is null if the list was never set.
 */
package com.velrono.data.models;

import com.velrono.data.db.entity.DBLesson;
import java.io.Serializable;
import java.util.List;

public class LessonListModel implements Serializable {
    public List<DBLesson> lessons;

    public List<DBLesson> getLessons() {
        return lessons;
    }
}
