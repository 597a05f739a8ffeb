package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.model.PaperUserAnswerBrief;
import java.io.Serializable;
import java.util.List;

/** {"status": {"code": 0, "msg": ""}, "data": the answer sheet's brief}, as the other answers. */
public class PaperUserAnswerBriefResV2 extends BaseRes implements Serializable {
    public PaperUserAnswerBrief data;
}
