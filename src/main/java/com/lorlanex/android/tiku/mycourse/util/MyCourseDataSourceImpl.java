/*
 * Implements the course cache with Gson and SharedPreferences. The whole list is read and written
 * as one JSON string under a key built from the current user id, so each call uses whoever is
 * signed in at that moment. Reads parse the JSON afresh every time. Writes replace the whole
 * string with apply, which updates memory at once and writes to disk in the background.
 */
package com.lorlanex.android.tiku.mycourse.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrono.data.db.entity.DBUserGoods;
import com.lorlanex.android.tiku.storage.sp.SharedPrefsHelper;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the course list as JSON in the app's preferences, one entry per user.
 */
public class MyCourseDataSourceImpl implements MyCourseDataSource {

    private static final String PREFS = "my_course_cache";
    /**
     * Returned by getGoodsUpStatus; it is not read from stored data.
     */
    private static final int GOODS_UP = 1;

    private final Gson gson = new Gson();

    private SharedPreferences prefs() {
        return SharedPrefsHelper.appContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String key() {
        // For example, user 42 gives "courses_42"; another user reads and writes a different
        // entry, and the old one stays.
        return "courses_" + UserHelper.getUserId();
    }

    private synchronized List<DBUserGoods> load() {
        String json = prefs().getString(key(), null);
        // A missing or empty string yields an empty list. The TypeToken gives Gson the element
        // type, so it builds DBUserGoods objects and not maps.
        List<DBUserGoods> list = TextUtils.isEmpty(json) ? null
                : gson.<List<DBUserGoods>>fromJson(json, new TypeToken<List<DBUserGoods>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public List<DBUserGoods> getCachedCourseList(int goodsId, int categoryId, int secondCategoryId) {
        List<DBUserGoods> result = new ArrayList<>();
        for (DBUserGoods goods : load()) {
            // A secondCategoryId of 0 or below keeps every stored course. For example, 7 keeps
            // only courses whose safe second category id is 7.
            if (secondCategoryId <= 0 || goods.getSafeSecondCategoryId() == secondCategoryId) {
                result.add(goods);
            }
        }
        return result;
    }

    @Override
    public List<DBUserGoods> convertCourseList(List<DBUserGoods> list, int categoryId, int offset) {
        // Offset 0 starts from an empty list, so the first page replaces what was stored; later
        // offsets append to it. For example, pages at 0 and 20 leave both stored, and a reload at
        // 0 keeps only the new first page.
        List<DBUserGoods> kept = offset == 0 ? new ArrayList<>() : load();
        long userId = UserHelper.getUserId();
        for (DBUserGoods goods : list) {
            // Stamps the current user id onto the caller's own objects, and these same objects are
            // returned.
            goods.userId = userId;
            kept.add(goods);
        }
        saveCourseList(kept);
        // Returns the input page, not the merged stored list.
        return list;
    }

    @Override
    public synchronized void saveCourseList(List<DBUserGoods> list) {
        prefs().edit().putString(key(), gson.toJson(list)).apply();
    }

    @Override
    public synchronized void updateGoodsUp(int goodsId, int status) {
        List<DBUserGoods> list = load();
        Iterator<DBUserGoods> it = list.iterator();
        while (it.hasNext()) {
            DBUserGoods goods = it.next();
            // Every stored course with that goods id is changed, not only the first. A negative
            // status removes them instead.
            if (goods.getGoodsId() == goodsId) {
                if (status < 0) {
                    it.remove();
                } else {
                    goods.setIsGoodsUp(status);
                }
            }
        }
        // The list is saved back even when nothing matched.
        saveCourseList(list);
    }

    @Override
    public int getGoodsUpStatus() {
        return GOODS_UP;
    }
}
