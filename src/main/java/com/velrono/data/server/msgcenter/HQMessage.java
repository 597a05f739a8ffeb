package com.velrono.data.server.msgcenter;

import java.io.Serializable;
import java.util.List;

public class HQMessage implements Serializable {
    public int bodyType;
    public String content;
    public int haveBody;
    public long id;
    public String title;
}
