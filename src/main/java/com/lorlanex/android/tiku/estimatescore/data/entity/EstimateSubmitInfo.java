package com.lorlanex.android.tiku.estimatescore.data.entity;

import java.io.Serializable;
import java.util.List;

public class EstimateSubmitInfo implements Serializable {
    public int topListSize;
    public String topic;
    public List<Object> topicList;
    public int topicQType;

    public String getTopic() {
        return topic;
    }

    public int getTopicQType() {
        return topicQType;
    }
}
