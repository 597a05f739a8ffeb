package com.lorlanex.android.studycenter.data.course.product;

import com.lorlanex.android.studycenter.model.product.IProductAudio;
import com.lorlanex.android.studycenter.model.product.IProductLive;
import com.lorlanex.android.studycenter.model.product.IProductLivePlayback;
import com.lorlanex.android.studycenter.model.product.IProductRecord;
import com.velrono.data.server.cspro.entity.preclass.CSProPreClassExerciseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a combined course's lesson list: the lesson, its course, how many have studied it and
 * the user's progress in it (1 finished).
 */
public class CombineLessonInfo implements Serializable, IProductRecord, IProductLive, IProductAudio {
    public CombineLessonDetail lesson;
    public long courseId;
    public int categoryId;
    public Integer studyCount;
    public int studyProgress;
    /** 1 when the lesson's record can be watched. */
    public int enableStatus;
    public CSProPreClassExerciseInfo csProPreClassExerciseInfo;
    /** The place of the lesson's video in the page's video list; set when that list is built, -1 without one. */
    public transient int courseVideoIndex = -1;

    public CombineLessonDetail getLesson() {
        return lesson;
    }

    public Integer getStudyCount() {
        return studyCount;
    }

    public boolean isProductRecordType() {
        return lesson != null && lesson.type == 0;
    }

    public boolean isProductLiveType() {
        return lesson != null && lesson.type == 1;
    }

    public int getStudyProgressForLesson() {
        return studyProgress;
    }

    public int getEnableStatusForRecord() {
        return enableStatus;
    }

    @Override
    public long getHqLessonIdForLesson() {
        return lesson == null ? 0 : lesson.id;
    }

    @Override
    public String getNameForLesson() {
        return lesson == null ? null : lesson.name;
    }

    @Override
    public int getCourseVideoIndex() {
        return courseVideoIndex;
    }

    @Override
    public CSProPreClassExerciseInfo getCsProPreClassExerciseInfo() {
        return csProPreClassExerciseInfo;
    }

    /** The playbacks of a live lesson; null when it has none. */
    @Override
    public List<IProductLivePlayback> getChildNodeListForLive() {
        if (lesson == null || lesson.liveInfo == null || lesson.liveInfo.playbackList == null) {
            return null;
        }
        return new ArrayList<>(lesson.liveInfo.playbackList);
    }

    @Override
    public long getStartTimeForLive() {
        return lesson == null || lesson.liveInfo == null ? 0 : lesson.liveInfo.startTime;
    }

    @Override
    public long getEndTimeForLive() {
        return lesson == null || lesson.liveInfo == null ? 0 : lesson.liveInfo.endTime;
    }

    @Override
    public long getLessonIdForAudio() {
        return getHqLessonIdForLesson();
    }

    @Override
    public long getResourceIdForAudio() {
        return lesson == null ? 0 : lesson.resourceId;
    }
}
