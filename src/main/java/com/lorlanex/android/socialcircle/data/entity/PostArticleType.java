package com.lorlanex.android.socialcircle.data.entity;

/** What a post is: a plain post, a question, an answer to one, or an article. */
public enum PostArticleType {
    NORMAL(0),
    QUESTION(1),
    ANSWER(2),
    ARTICLE(3);

    /** The articleAnswerType the server gives such a post. */
    public final int type;

    PostArticleType(int type) {
        this.type = type;
    }
}
