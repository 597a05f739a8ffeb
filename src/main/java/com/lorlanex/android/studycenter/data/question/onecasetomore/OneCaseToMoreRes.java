package com.lorlanex.android.studycenter.data.question.onecasetomore;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.question.model.OneCaseToMoreInfo;

import java.io.Serializable;
import java.util.List;

/** The practice questions like a question (one case, more questions); the first is offered. */
public class OneCaseToMoreRes extends BaseRes implements Serializable {
    public List<OneCaseToMoreInfo> data;
}
