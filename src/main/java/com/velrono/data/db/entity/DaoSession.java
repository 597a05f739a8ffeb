/*
 * Builds one DAO for each of the eight study-centre tables over a single Database and hands them
 * out through getters. The constructor repeats one pattern per table: make a DaoConfig for the DAO
 * class, turn off the identity scope, construct the DAO with this session and register it under
 * its entity class. createAllTables runs each DAO's createTable in the same order and is static,
 * so it needs no session.
 */
package com.velrono.data.db.entity;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The DAOs of the study-centre database.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Final and set once in the constructor, so each getter returns the same DAO for the life of
     * the session.
     */
    private final DBLessonRecordDao dBLessonRecordDao;
    private final DBUserGoodsDao dBUserGoodsDao;
    private final DBLessonRelationDao dBLessonRelationDao;
    private final DBLessonDao dBLessonDao;
    private final DBQuestionRecordDao dBQuestionRecordDao;
    private final DBMaterialDetailInfoDao dBMaterialDetailInfoDao;
    private final DBPlayRecordDao dBPlayRecordDao;
    private final DBCSProVideoPlayRecordDao dBCSProVideoPlayRecordDao;

    public DaoSession(Database db) {
        super(db);
        DaoConfig dBLessonRecordConfig = new DaoConfig(db, DBLessonRecordDao.class);
        // With IdentityScopeType.None greenDAO keeps no cache of loaded entities, so two loads of
        // the same row give two separate objects and an edit to one is not seen in the other.
        dBLessonRecordConfig.initIdentityScope(IdentityScopeType.None);
        dBLessonRecordDao = new DBLessonRecordDao(dBLessonRecordConfig, this);
        // registerDao ties the entity class to its DAO, which the session's generic methods such
        // as insert(entity) or load(Class, key) use to pick the table.
        registerDao(DBLessonRecord.class, dBLessonRecordDao);
        DaoConfig dBUserGoodsConfig = new DaoConfig(db, DBUserGoodsDao.class);
        dBUserGoodsConfig.initIdentityScope(IdentityScopeType.None);
        dBUserGoodsDao = new DBUserGoodsDao(dBUserGoodsConfig, this);
        registerDao(DBUserGoods.class, dBUserGoodsDao);
        DaoConfig dBLessonRelationConfig = new DaoConfig(db, DBLessonRelationDao.class);
        dBLessonRelationConfig.initIdentityScope(IdentityScopeType.None);
        dBLessonRelationDao = new DBLessonRelationDao(dBLessonRelationConfig, this);
        registerDao(DBLessonRelation.class, dBLessonRelationDao);
        DaoConfig dBLessonConfig = new DaoConfig(db, DBLessonDao.class);
        dBLessonConfig.initIdentityScope(IdentityScopeType.None);
        dBLessonDao = new DBLessonDao(dBLessonConfig, this);
        registerDao(DBLesson.class, dBLessonDao);
        DaoConfig dBQuestionRecordConfig = new DaoConfig(db, DBQuestionRecordDao.class);
        dBQuestionRecordConfig.initIdentityScope(IdentityScopeType.None);
        dBQuestionRecordDao = new DBQuestionRecordDao(dBQuestionRecordConfig, this);
        registerDao(DBQuestionRecord.class, dBQuestionRecordDao);
        DaoConfig dBMaterialDetailInfoConfig = new DaoConfig(db, DBMaterialDetailInfoDao.class);
        dBMaterialDetailInfoConfig.initIdentityScope(IdentityScopeType.None);
        dBMaterialDetailInfoDao = new DBMaterialDetailInfoDao(dBMaterialDetailInfoConfig, this);
        registerDao(DBMaterialDetailInfo.class, dBMaterialDetailInfoDao);
        DaoConfig dBPlayRecordConfig = new DaoConfig(db, DBPlayRecordDao.class);
        dBPlayRecordConfig.initIdentityScope(IdentityScopeType.None);
        dBPlayRecordDao = new DBPlayRecordDao(dBPlayRecordConfig, this);
        registerDao(DBPlayRecord.class, dBPlayRecordDao);
        DaoConfig dBCSProVideoPlayRecordConfig = new DaoConfig(db, DBCSProVideoPlayRecordDao.class);
        dBCSProVideoPlayRecordConfig.initIdentityScope(IdentityScopeType.None);
        dBCSProVideoPlayRecordDao = new DBCSProVideoPlayRecordDao(dBCSProVideoPlayRecordConfig, this);
        registerDao(DBCSProVideoPlayRecord.class, dBCSProVideoPlayRecordDao);
    }

    /**
     * With ifNotExists true each statement becomes CREATE TABLE IF NOT EXISTS, so the call is
     * harmless on a database that already has the tables; with false the first existing table
     * makes execSQL fail and the later tables are not created.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DBLessonRecordDao.createTable(db, ifNotExists);
        DBUserGoodsDao.createTable(db, ifNotExists);
        DBLessonRelationDao.createTable(db, ifNotExists);
        DBLessonDao.createTable(db, ifNotExists);
        DBQuestionRecordDao.createTable(db, ifNotExists);
        DBMaterialDetailInfoDao.createTable(db, ifNotExists);
        DBPlayRecordDao.createTable(db, ifNotExists);
        DBCSProVideoPlayRecordDao.createTable(db, ifNotExists);
    }

    public DBLessonRecordDao getDBLessonRecordDao() {
        return dBLessonRecordDao;
    }

    public DBUserGoodsDao getDBUserGoodsDao() {
        return dBUserGoodsDao;
    }

    public DBLessonRelationDao getDBLessonRelationDao() {
        return dBLessonRelationDao;
    }

    public DBLessonDao getDBLessonDao() {
        return dBLessonDao;
    }

    public DBQuestionRecordDao getDBQuestionRecordDao() {
        return dBQuestionRecordDao;
    }

    public DBMaterialDetailInfoDao getDBMaterialDetailInfoDao() {
        return dBMaterialDetailInfoDao;
    }

    public DBPlayRecordDao getDBPlayRecordDao() {
        return dBPlayRecordDao;
    }

    public DBCSProVideoPlayRecordDao getDBCSProVideoPlayRecordDao() {
        return dBCSProVideoPlayRecordDao;
    }
}
