package com.lorlanex.android.tiku.data.homework;

import com.lorlanex.android.tiku.model.PaperUserAnswer;
import com.lorlanex.android.tiku.model.PaperUserAnswerBrief;
import com.lorlanex.android.tiku.model.wrapper.PaperContent;

import java.io.Serializable;

/** What a paper report shows: the paper, the user's answers to it, and the answer sheet's summary. */
public class PaperReportModel implements Serializable {
    public com.lorlanex.android.tiku.data.homework.PaperAdviceInfo adviceInfo;
    public PaperContent paperContent;
    public PaperUserAnswer paperUserAnswer;
    public PaperUserAnswerBrief paperUserAnswerBrief;
}
