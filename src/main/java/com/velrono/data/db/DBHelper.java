package com.velrono.data.db;

import com.velrono.data.db.entity.DBUserGoods;

/**
 * Look-ups in the study centre's database for the pages that only need a value from it.
 */
public class DBHelper {

    /** The name of the user's goods of the id; "" when the user has none stored. */
    public String getDBUserGoodsNameByGoodsId(int goodsId, long userId) {
        DBUserGoods goods = AppDatabase.getInstance().getUserGoodsDao().getUserGoods(goodsId, userId);
        return goods == null || goods.goodsName == null ? "" : goods.goodsName;
    }
}
