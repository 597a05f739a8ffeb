package com.lorlanex.android.studycenter.data.course.product;

import java.io.Serializable;
import java.util.List;

/** A lesson of a combined course: its id and name, and its audio read by each teacher (voice). */
public class CombineLessonDetail implements Serializable {
    public long id;
    public String name;
    /** 0 a recorded lesson, 1 a live lesson, 6 an audio lesson. */
    public int type;
    public long resourceId;
    /** A recorded lesson's video, in three definitions. */
    public String hdUrl;
    public String mdUrl;
    public String sdUrl;
    /** A live lesson's times and playbacks. */
    public LiveInfo liveInfo;
    public List<AudioTeacher> audioTeacherList;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AudioTeacher> getAudioTeacherList() {
        return audioTeacherList;
    }

    /** One teacher's reading of the lesson: the audio file, its resource and length (ms). */
    public static class AudioTeacher implements Serializable {
        public long teacherId;
        public String teacherName;
        public long resourceId;
        public String audioUrl;
        public String fileName;
        public long duration;

        public long getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }
    }

    /** When a live lesson is on (server times) and the playbacks it left. */
    public static class LiveInfo implements Serializable {
        public long startTime;
        public long endTime;
        public List<Playback> playbackList;
    }

    /** A playback of a live lesson: its video, and its place in the page's video list once that is built. */
    public static class Playback implements Serializable, com.lorlanex.android.studycenter.model.product.IProductLivePlayback {
        public long resourceId;
        public String name;
        public String hdUrl;
        public String mdUrl;
        public String sdUrl;
        public transient int courseVideoIndex = -1;

        @Override
        public int getCourseVideoIndex() {
            return courseVideoIndex;
        }

        @Override
        public String getNameForPlayback() {
            return name;
        }
    }
}
