package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProResourceDetailBean implements Serializable {
    public String pakurl;
    public long resourceId;
    /** The video's name and where it sits in the course. */
    public String name;
    public long chapterId;
    public String chapterName;
    public int lessonId;
    public int courseId;
    /** The video in its definitions: super (1), high (2) and standard (3). */
    public String superUrl;
    public String hdUrl;
    public String sdUrl;

    public String getPakurl() {
        return pakurl;
    }

    public long getResourceId() {
        return resourceId;
    }
}
