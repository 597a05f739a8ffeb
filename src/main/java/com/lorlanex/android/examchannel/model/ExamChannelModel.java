package com.lorlanex.android.examchannel.model;

import java.io.Serializable;
import java.util.List;

public class ExamChannelModel implements Serializable {
    public String instance;
    public String strategyObservable;

    public String getInstance() {
        return instance;
    }

    public String getStrategyObservable() {
        return strategyObservable;
    }
}
