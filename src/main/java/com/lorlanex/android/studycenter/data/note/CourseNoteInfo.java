package com.lorlanex.android.studycenter.data.note;

import java.io.Serializable;

/** A note the user took on a lesson video, at a position of the video. */
public class CourseNoteInfo implements Serializable {
    public long id;
    public String content;
    /** The note's mark, such as 重点 or 疑问; may be empty. */
    public String tag;
    /** The video resource the note belongs to. */
    public long videoResId;
    /** Where in the video the note was taken, in milliseconds. */
    public long videoPosition;
    /** The lesson the video belongs to. */
    public String lessonName;
    /** The name the note's PDF is shared under. */
    public String pdfShareName;
    /** Who wrote the note: {@link #NOTE_TYPE_CUSTOM} the user, {@link #NOTE_TYPE_AI} the AI from the lesson. */
    public int noteType;

    public static final int NOTE_TYPE_CUSTOM = 1;
    public static final int NOTE_TYPE_AI = 2;

    public boolean isAiNoteType() {
        return noteType == NOTE_TYPE_AI;
    }

    public boolean isCustomNoteType() {
        return noteType == NOTE_TYPE_CUSTOM;
    }

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getTag() {
        return tag;
    }

    /** The mark as the lesson page offers it (标记重点, 标记疑难): 重点, 疑难; another mark as it is. */
    public String getTagName() {
        return "TAG_IMPORTANT".equals(tag) ? "重点" : "TAG_PUZZLE".equals(tag) ? "疑难" : tag;
    }

    public long getVideoResId() {
        return videoResId;
    }

    public long getVideoPosition() {
        return videoPosition;
    }

    public String getPdfShareName() {
        return pdfShareName;
    }
}
