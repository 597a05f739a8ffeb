/*
 * Wraps one HomeworkAnswer as data over BaseRes, with no logic of its own.
 */
package com.lorlanex.android.tiku.data.homework;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class HomeworkAnswerRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.model.wrapper.HomeworkAnswer data;
}
