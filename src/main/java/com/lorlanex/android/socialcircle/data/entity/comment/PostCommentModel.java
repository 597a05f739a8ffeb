package com.lorlanex.android.socialcircle.data.entity.comment;

import com.lorlanex.android.socialcircle.data.entity.ActivePointModel;
import com.lorlanex.android.socialcircle.data.entity.PostUser;

import java.io.Serializable;

/** A comment under a post, as the server returns it once published. */
public class PostCommentModel implements Serializable {
    public long id;
    public PostUser publisher;
    /** The activity points the comment earned, when it earned any. */
    public ActivePointModel pointsResult;
}
