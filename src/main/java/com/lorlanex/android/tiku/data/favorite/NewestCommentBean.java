package com.lorlanex.android.tiku.data.favorite;

import java.io.Serializable;
import java.util.List;

public class NewestCommentBean implements Serializable {
    public String chapterName;
    public long createDate;
    public int itemId;
    /** Where the question was favorited from; passed back with the item when it is opened or deleted. */
    public int sourceId;
    public com.lorlanex.android.tiku.question.model.Question question;
}
