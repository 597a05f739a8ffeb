/*
 * Holds a homework's id and status, both read through getters, plus a public hasLocalRecord flag
 * that has no accessor.
 */
package com.velrono.data.server.cspro.response.csprovideo;

import java.io.Serializable;
import java.util.List;

public class HomeworkInfo implements Serializable {
    public boolean hasLocalRecord;
    public long homeworkId;
    public int homeworkStatus;

    public long getHomeworkId() {
        return homeworkId;
    }

    public int getHomeworkStatus() {
        return homeworkStatus;
    }
}
