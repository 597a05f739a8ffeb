package com.lorlanex.android.tiku.mycourse.util;

import com.velrono.data.db.entity.DBUserGoods;

import java.util.List;

/**
 * The signed-in user's courses as last loaded, kept on the device for when the server cannot be
 * reached, with their pin (goods-up) state.
 */
public interface MyCourseDataSource {

    /** The kept courses, only those of secondCategoryId when it is above 0. */
    List<DBUserGoods> getCachedCourseList(int goodsId, int categoryId, int secondCategoryId);

    /** Takes a page of the server's list into the kept courses; offset 0 starts a new list. */
    List<DBUserGoods> convertCourseList(List<DBUserGoods> list, int categoryId, int offset);

    void saveCourseList(List<DBUserGoods> list);

    /** Sets a kept course's pin state; -1 removes it. */
    void updateGoodsUp(int goodsId, int status);

    /** The pin state of a pinned course. */
    int getGoodsUpStatus();
}
