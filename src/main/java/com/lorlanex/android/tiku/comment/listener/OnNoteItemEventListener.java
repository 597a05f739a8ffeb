package com.lorlanex.android.tiku.comment.listener;

import com.lorlanex.android.tiku.model.QuestionComment;

/** Taps on a note/comment row: its like button and the row itself. */
public interface OnNoteItemEventListener {

    /** Adds or removes the reader's like of the comment. */
    void onCommentLike(QuestionComment comment);

    /** Opens the comment's detail. */
    void onCommentItemClick(QuestionComment comment);
}
