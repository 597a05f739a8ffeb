/*
 * Plain serializable record of a recommendation strategy, its fields readable directly or through
 * getters, with no setters.
 */
package com.velrono.data.server.mall.bean;

import java.io.Serializable;
import java.util.List;

public class StrategyBean implements Serializable {
    public int id;
    public String name;
    /**
     * strategyBelongExam and strategySortNum share names with SubscribeBean's fields, where a
     * booking carries the strategy that showed the live.
     */
    public String strategyBelongExam;
    public int strategySortNum;
    public int strategyTop;
    public int strategyType;

    public int getId() {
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

    public int getStrategyTop() {
        return strategyTop;
    }

    public int getStrategyType() {
        return strategyType;
    }
}
