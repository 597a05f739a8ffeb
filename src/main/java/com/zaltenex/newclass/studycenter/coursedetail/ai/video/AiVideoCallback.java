package com.zaltenex.newclass.studycenter.coursedetail.ai.video;

import com.velrono.data.server.studycenter.response.ChapterSummary;

/** The page an AI video summary is shown on: seeking to a summary point and whether it plays now. */
public interface AiVideoCallback {
    /** Seeks the video of resourceId to positionSec. */
    void onSeekTo(long resourceId, long positionSec);

    boolean isInSummary(ChapterSummary summary);

    void onQuestionCountChanged(int count);
}
