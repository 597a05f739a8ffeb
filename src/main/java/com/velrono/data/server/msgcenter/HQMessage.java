package com.velrono.data.server.msgcenter;

import java.io.Serializable;
import java.util.List;

public class HQMessage implements Serializable {
    /** 1 announcement, 2 notice. */
    public int type;
    /** How body opens: 1 the message detail, 2 and 3 a link. */
    public int bodyType;
    public String body;
    public String content;
    public boolean haveBody;
    public long id;
    public String title;
    public boolean isReaded;

    public void setReaded() {
        isReaded = true;
    }
}
