package com.lorlanex.android.studycenter.data.course.product;

import java.io.Serializable;
import java.util.List;

/** A lesson of a combined course: its id and name, and its audio read by each teacher (voice). */
public class CombineLessonDetail implements Serializable {
    public long id;
    public String name;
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
}
