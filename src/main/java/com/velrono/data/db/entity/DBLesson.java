/*
 * Serializable holder for one lesson, with public fields only, a nullable Long id and a list of
 * question ids.
 */
package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBLesson implements Serializable {
    public Long id;
    public long lesson_id;
    public List<Long> questionIds;
    public long userId;
    /** The lesson video's download address. */
    public String pak_url;
    public String title;
    public long videoSize;
    public String videoCover;
}
