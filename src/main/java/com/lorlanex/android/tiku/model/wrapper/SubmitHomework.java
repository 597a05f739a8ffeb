/*
 * Submission result: the homework id plus the user's homework ids, as a number and as strings.
 */
package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;
import java.util.List;

public class SubmitHomework implements Serializable {
    public long homeworkId;
    public long user_homework_id;
    public String user_homework_id_str;
    public String userHomeworkIds;
}
