package com.lorlanex.android.tiku.data.favorite;

import java.io.Serializable;
import java.util.List;

public class NewestCommentBean implements Serializable {
    public String chapterName;
    public long createDate;
    public long itemId;
    public String question;
}
