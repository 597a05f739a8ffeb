package com.velrono.data.models;

import java.io.Serializable;
import java.util.List;

public class LessonListModel implements Serializable {
    public List<Object> lessons;

    public List<Object> getLessons() {
        return lessons;
    }
}
