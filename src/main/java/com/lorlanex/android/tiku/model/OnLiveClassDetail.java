package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class OnLiveClassDetail implements Serializable {
    public List<Object> timetalbes;

    public static class LiveClassBean implements Serializable {
        public long lastLessonId;
    }
}
