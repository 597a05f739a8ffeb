package com.lorlanex.android.tiku.model;

import com.lorlanex.android.platform.model.ListItemModel;
import com.lorlanex.android.tiku.question.model.Question;

import java.io.Serializable;
import java.util.List;

public class QuestionComment implements Serializable, ListItemModel {
    public String content;
    public long id;
    public boolean isLike;
    public boolean isSecondLevelListAllCollapse;
    public int is_read;
    public int likeCount;
    public String name;
    /** The question the comment was written on. */
    public Question obj_info;
    public int replyNum;
    public String uid;
    /** The page that lists the comment (e.g. 101 for the daily practice); 0 when not set. */
    public int fromType;
    public int thumb_up_num;
    /** The view type of a comment row in the lists that mix comments with other rows. */
    public static final int ITEM_TYPE = 1001;

    @Override
    public int type() {
        return ITEM_TYPE;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isSecondLevelListAllCollapse() {
        return isSecondLevelListAllCollapse;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public Question getObj_info() {
        return obj_info;
    }

    /** The user (un)liked this comment: the flag follows and the count moves by one. */
    public void refreshLikeState(boolean like) {
        if (like != isLike) {
            likeCount = Math.max(0, likeCount + (like ? 1 : -1));
        }
        isLike = like;
    }

    public long createTime;
    public String faceUrl;
    /** The replies to this comment. */
    public List<QuestionComment> secondCommentList;
}
