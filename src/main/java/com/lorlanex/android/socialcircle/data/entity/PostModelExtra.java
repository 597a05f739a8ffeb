package com.lorlanex.android.socialcircle.data.entity;

import java.io.Serializable;
import java.util.List;

public class PostModelExtra implements Serializable {
    public int statArticleType;

    public int getStatArticleType() {
        return statArticleType;
    }

    /** How the post is named in the statistics: question, answer or plain post. */
    public static String getStatArticleType(PostModel post) {
        if (post == null) {
            return "";
        }
        return post.isQuestionPost() ? "提问" : post.isAnswerPost() ? "回答" : "帖子";
    }
}
