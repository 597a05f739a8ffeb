package com.lorlanex.android.examchannel.model;

import java.io.Serializable;
import java.util.List;

public class ExamChannelStore implements Serializable {
    public String instance;

    public String getInstance() {
        return instance;
    }
}
