package com.lorlanex.android.socialcircle.data.entity.comment;

import com.lorlanex.android.socialcircle.data.entity.ActivePointModel;
import com.lorlanex.android.socialcircle.data.entity.PostImageInfo;
import com.lorlanex.android.socialcircle.data.entity.PostUser;

import java.io.Serializable;
import java.util.List;

/** A comment under a post, as the server returns it once published. */
public class PostCommentModel implements Serializable {
    public long id;
    public PostUser publisher;
    public String content;
    /** The pictures sent with the comment. */
    public List<PostImageInfo> imgList;
    /** The activity points the comment earned, when it earned any. */
    public ActivePointModel pointsResult;
    /** The comment this one replies to; 0 for a comment on the post itself. */
    public long replyCommentId;
    /** 1 while the circle's owner has pinned the comment at the top of the post's comments. */
    public int isTop;
    /** The content as the list draws it (emojis and mentions), made by transformContent. */
    public transient CharSequence contentSpan;

    public boolean commentIsTop() {
        return isTop == 1;
    }

    public boolean isSecondComment() {
        return replyCommentId > 0;
    }
}
