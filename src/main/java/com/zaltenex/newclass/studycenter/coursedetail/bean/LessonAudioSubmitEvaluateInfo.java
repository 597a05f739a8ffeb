package com.zaltenex.newclass.studycenter.coursedetail.bean;

/** An evaluation of an audio lesson: the lesson, the object type it is sent as, where it came from and its stars. */
public class LessonAudioSubmitEvaluateInfo extends SubmitEvaluateInfo {
    public String lessonName;
    public int lessonId;
    public int objType;
    public int source;
    public float score;
    public float starLevel;

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setStarLevel(float starLevel) {
        this.starLevel = starLevel;
    }
}
