package com.zaltenex.newclass.studycenter.coursedetail.ai.video;

/** The lesson video a summary is of. */
public interface VideoSummaryParams {
    long getResourceId();

    int getCategoryId();

    int getGoodsId();

    long getLessonId();

    long getProductId();
}
