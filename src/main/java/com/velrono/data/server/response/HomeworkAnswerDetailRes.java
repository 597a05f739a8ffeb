/*
 * Wraps one HomeworkAnswerDetail entity in data and adds nothing else to BaseRes.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class HomeworkAnswerDetailRes extends BaseRes implements Serializable {
    public com.velrono.data.server.entity.HomeworkAnswerDetail data;
}
