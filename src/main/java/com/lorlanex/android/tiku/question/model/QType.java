/*
 * Maps question type codes to display names, and server aliases to display names. NAMES is indexed
 * by type code, so its order fixes codes 0 to 7, and any code outside that range gives an empty
 * string. ALIAS holds every name in NAMES plus seven more, each mapped to itself, so an alias is
 * supported exactly when it appears there.
 */
package com.lorlanex.android.tiku.question.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 题型编号与名称：0 单选，1 多选，2 不定项，3 判断，4 填空，5 简答，6 案例分析，7 讨论分析
 */
public class QType {

    private static final String[] NAMES = {"单选题", "多选题", "不定项选择题", "判断题", "填空题", "简答题", "案例分析题", "讨论分析题"};

    /** 服务端下发的题型别名与展示名 */
    private static final Map<String, String> ALIAS = new HashMap<>();

    static {
        for (String name : NAMES) {
            ALIAS.put(name, name);
        }
        ALIAS.put("材料分析题", "材料分析题");
        ALIAS.put("阅读理解", "阅读理解");
        ALIAS.put("完形填空", "完形填空");
        ALIAS.put("翻译", "翻译");
        ALIAS.put("作文", "作文");
        ALIAS.put("计算题", "计算题");
        ALIAS.put("综合题", "综合题");
    }

    public static String getQuestionTypeString(int type) {
        return type >= 0 && type < NAMES.length ? NAMES[type] : "";
    }

    /** 题型简称，如 0 为“单选” */
    public static String getQuestionTypeSimpleString(int type) {
        String name = getQuestionTypeString(type);
        // Strips one trailing 题: type 0 gives 单选, and an unknown code stays empty.
        return name.endsWith("题") ? name.substring(0, name.length() - 1) : name;
    }

    /** 不区分题型时的名称 */
    public static String getAllQuestionTypeString() {
        return "全部题型";
    }

    public static String getQuestionTypeName(int type) {
        return getQuestionTypeString(type);
    }

    /** 别名对应的展示名，不认识的别名返回 null */
    public static String getQTypeAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return null;
        }
        return ALIAS.get(alias);
    }

    public static boolean isSupportQTypeAlias(String alias) {
        return !TextUtils.isEmpty(getQTypeAlias(alias));
    }
}
