package com.lorlanex.android.tiku.model;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.model.ListItemModel;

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
    public String obj_info;
    public int replyNum;
    public String uid;
    public int thumb_up_num;
    /** Where the list showing the comment comes from (101: a report or the day's practice). */
    public int fromType;
    /** A comment row's view type: its layout. */
    public static final int ITEM_TYPE = R.layout.layout_question_comment_item_v2;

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

    public String getObj_info() {
        return obj_info;
    }

    /** The user (un)liked this comment: the flag follows and the count moves by one. */
    public void refreshLikeState(boolean like) {
        if (like != isLike) {
            likeCount = Math.max(0, likeCount + (like ? 1 : -1));
        }
        isLike = like;
    }
}
