package com.velrono.data.server.mall.bean;

import java.io.Serializable;
import java.util.List;

public class StrategyBean implements Serializable {
    public long id;
    public String name;
    public String strategyBelongExam;
    public int strategySortNum;
    public String strategyTop;
    public int strategyType;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStrategyBelongExam() {
        return strategyBelongExam;
    }

    public int getStrategySortNum() {
        return strategySortNum;
    }

    public String getStrategyTop() {
        return strategyTop;
    }

    public int getStrategyType() {
        return strategyType;
    }
}
