/*
 * Response wrapper whose data carries the opponent's PK answers, one entry per question.
 */
package com.lorlanex.android.tiku.data.brush;

import com.lorlanex.android.tiku.data.brush.entity.OpPkAnswerInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class OpPkRecordRes extends BaseRes implements Serializable {
    public OpPkAnswerInfo data;
}
