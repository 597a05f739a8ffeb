package com.lorlanex.android.tiku.ui.testprediction.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;

import java.util.List;

/**
 * The question boxes of the exams asked for.
 */
public class CategoryBoxListRes extends BaseRes {

    public List<QuestionBox> data;
}
