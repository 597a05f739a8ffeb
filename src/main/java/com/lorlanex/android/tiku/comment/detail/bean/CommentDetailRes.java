package com.lorlanex.android.tiku.comment.detail.bean;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.model.QuestionComment;
import java.io.Serializable;
import java.util.List;

public class CommentDetailRes extends BaseRes implements Serializable {
    /** The replies to the comment, in order. */
    public List<QuestionComment> data;
}
