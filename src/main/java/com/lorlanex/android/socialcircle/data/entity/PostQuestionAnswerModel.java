package com.lorlanex.android.socialcircle.data.entity;

import java.io.Serializable;

/** The question, or the answer, of a question post. */
public class PostQuestionAnswerModel implements Serializable {
    public long id;
    public String content;
    public PostUser publisher;

    /** The text as it is shown. */
    public CharSequence getContentSpanString() {
        return content == null ? "" : content;
    }
}
