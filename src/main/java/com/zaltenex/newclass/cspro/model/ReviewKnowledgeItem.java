/*
 * Item data for a review-knowledge list: the knowledge entry, a homework action string and a click
 * listener, each read through a getter. The listener is transient, so it is lost when the item is
 * serialized.
 */
package com.zaltenex.newclass.cspro.model;

import java.io.Serializable;
import java.util.List;

public class ReviewKnowledgeItem implements Serializable {
    public transient android.view.View.OnClickListener clickListener;
    public String homeworkAction;
    public com.velrono.data.server.cspro.entity.CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge knowledge;

    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getHomeworkAction() {
        return homeworkAction;
    }

    public com.velrono.data.server.cspro.entity.CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge getKnowledge() {
        return knowledge;
    }
}
