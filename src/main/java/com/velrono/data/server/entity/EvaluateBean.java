package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

/** One user's evaluation of a course or lesson. */
public class EvaluateBean implements Serializable {
    /** The writer's user id. */
    public long uid;
    public String userName;
    public String content;
    /** Stars, 1 to 5. */
    public int star;
    /** When it was written (ms). */
    public long createTime;
}
