/*
 * An eager singleton that keeps no DAO of its own; each getUserGoodsDao call asks the AppDatabase
 * instance for it.
 */
package com.velrono.data;

import com.velrono.data.db.AppDatabase;
import com.velrono.data.db.entity.DBUserGoodsDao;

/**
 * The study centre's DAOs, from its database (AppDatabase).
 */
public class DaoFactory {

    private static final DaoFactory INSTANCE = new DaoFactory();

    public static DaoFactory getInstance() {
        return INSTANCE;
    }

    public DBUserGoodsDao getUserGoodsDao() {
        return AppDatabase.getInstance().getUserGoodsDao();
    }
}
