package com.lorlanex.android.tiku.storage.dao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.SelectExamRecord;

/**
 * The DAOs of the question-bank database.
 */
public class DaoSession extends AbstractDaoSession {

    private final CategoriesDao categoriesDao;
    private final SelectExamRecordDao selectExamRecordDao;

    public DaoSession(Database db) {
        super(db);
        DaoConfig categoriesConfig = new DaoConfig(db, CategoriesDao.class);
        categoriesConfig.initIdentityScope(IdentityScopeType.None);
        categoriesDao = new CategoriesDao(categoriesConfig, this);
        registerDao(Categories.class, categoriesDao);
        DaoConfig recordConfig = new DaoConfig(db, SelectExamRecordDao.class);
        recordConfig.initIdentityScope(IdentityScopeType.None);
        selectExamRecordDao = new SelectExamRecordDao(recordConfig, this);
        registerDao(SelectExamRecord.class, selectExamRecordDao);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        CategoriesDao.createTable(db, ifNotExists);
        SelectExamRecordDao.createTable(db, ifNotExists);
    }

    public CategoriesDao getCategoriesDao() {
        return categoriesDao;
    }

    public SelectExamRecordDao getSelectExamRecordDao() {
        return selectExamRecordDao;
    }
}
