/*
 * A message about cutting a study task, holding a message, a tips text and a type; the type is
 * compared against the five CUT_TASK constants declared below.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProCutTaskMsg implements Serializable {
    public String message;
    public String tips;
    public int type;
    /**
     * The constants are not declared in value order: 4 and 5 come first, then 1, 2 and 3.
     */
    public static final int CUT_TASK_FREQUENCY = 4;
    public static final int CUT_TASK_NO_NEED_SET = 5;
    public static final int CUT_TASK_TYPE_CHANGE_TIME_LENGTH = 1;
    public static final int CUT_TASK_TYPE_DELETE = 2;
    public static final int CUT_TASK_TYPE_REVERT = 3;

    public String getMessage() {
        return message;
    }

    public String getTips() {
        return tips;
    }

    public int getType() {
        return type;
    }
}
