/*
 * Holds the AI analysis texts of one sub-question, plus a view toggle that handleSwitch flips and
 * showContent reads.
 */
package com.velrono.data.server.studycenter.aianalysis;

import java.io.Serializable;

/**
 * 一个小题的 AI 解析；showContent 记录思考过程是否展开
 */
public class AiAnalysisItem implements Serializable {
    public String solutionAnalysis;
    public String reasoningContent;
    public String questionPoint;
    /**
     * Because it is transient, this flag is never serialized and starts as false after
     * deserialization.
     */
    private transient boolean showContent;

    public void handleSwitch() {
        showContent = !showContent;
    }

    public boolean showContent() {
        return showContent;
    }
}
