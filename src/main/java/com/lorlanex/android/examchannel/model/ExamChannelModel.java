package com.lorlanex.android.examchannel.model;

import android.content.Context;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.velrono.data.server.mall.bean.StrategyBean;
import com.lorlanex.android.tiku.storage.sp.SpStorage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The recommendation strategies of each exam, kept in memory once loaded: for an exam (second
 * category) the strategy of each strategy type. Clicks and entries on strategy-driven blocks are
 * reported with the strategy they came from.
 */
public class ExamChannelModel implements Serializable {

    private static ExamChannelModel sInstance;

    private final Map<Integer, Map<Integer, StrategyBean>> strategyMap = new ConcurrentHashMap<>();

    public static synchronized ExamChannelModel getInstance() {
        if (sInstance == null) {
            sInstance = new ExamChannelModel();
        }
        return sInstance;
    }

    public Map<Integer, Map<Integer, StrategyBean>> getStrategyMap() {
        return strategyMap;
    }

    /** The exam's strategies by strategy type, replacing those kept before. */
    public void putStrategyMap(int categoryId, Map<Integer, StrategyBean> strategies) {
        strategyMap.put(categoryId, new HashMap<>(strategies));
    }

    public void setStrategyMap(int categoryId, Map<Integer, StrategyBean> strategies) {
        putStrategyMap(categoryId, strategies);
    }

    public void saveStrategies(int categoryId, Map<Integer, StrategyBean> strategies) {
        putStrategyMap(categoryId, strategies);
    }

    public void putStrategies(int categoryId, Map<Integer, StrategyBean> strategies) {
        putStrategyMap(categoryId, strategies);
    }

    /** The exam's strategy of a type, or null when none is loaded. */
    public StrategyBean getStrategy(int categoryId, int strategyType) {
        Map<Integer, StrategyBean> strategies = strategyMap.get(categoryId);
        return strategies == null ? null : strategies.get(strategyType);
    }

    public StrategyBean getStrategyBean(int categoryId, int strategyType) {
        return getStrategy(categoryId, strategyType);
    }

    public StrategyBean findStrategyBean(int categoryId, int strategyType) {
        return getStrategy(categoryId, strategyType);
    }

    /** Reports a click on a block shown by the exam's strategy of that type. */
    public void recordStrategyClick(Context context, int categoryId, int strategyType) {
        report(context, "strategyClick", categoryId, strategyType);
    }

    public void recordClick(Context context, long id, int strategyType) {
        report(context, "strategyClick", (int) id, strategyType);
    }

    public void recordClick(Context context, int id, int strategyType) {
        report(context, "strategyClick", id, strategyType);
    }

    /** A click on a block's link shown by the chosen exam's strategy of that type. */
    public void recordClick(Context context, String jumpUrl, int strategyType) {
        String examId = SpStorage.getInstance().getSecondCategoryId(context);
        report(context, "strategyClick", TextUtils.isDigitsOnly(examId) && !examId.isEmpty() ? Integer.parseInt(examId) : 0, strategyType);
    }

    /** Reports an entry (e.g. into a live room) from a block shown by the exam's strategy. */
    public void recordEnter(Context context, int categoryId, int strategyType) {
        report(context, "strategyEnter", categoryId, strategyType);
    }

    private void report(Context context, String event, int categoryId, int strategyType) {
        StrategyBean strategy = getStrategy(categoryId, strategyType);
        if (strategy == null) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("strategyId", String.valueOf(strategy.id));
            properties.put("strategyName", strategy.name);
            properties.put("strategyBelongExam", strategy.strategyBelongExam);
            properties.put("strategySortNum", strategy.strategySortNum);
            SensorsDataAPI.sharedInstance().track(event, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
