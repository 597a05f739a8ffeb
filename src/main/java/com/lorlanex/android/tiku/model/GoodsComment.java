package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class GoodsComment implements Serializable {
    public long buyOrderId;
    public String commentReply;
    public long commentReplyDate;
    public long createDate;
    public String evaluation;
    public long goodsId;
    public String goodsName;
    public long id;
    /** 1 once the user has read the reply to this comment. */
    public int isRead;
    public int star;

    public boolean isRead() {
        return isRead == 1;
    }
}
