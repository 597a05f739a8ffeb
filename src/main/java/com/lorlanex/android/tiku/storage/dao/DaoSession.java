/*
 * Creates one greenDAO DAO per entity for a single database connection and holds it, exposing each
 * through a getter. The constructor builds a DaoConfig for each DAO, turns off its identity scope,
 * constructs the DAO against this session and registers it under its entity class, so the base
 * session's generic calls can find the DAO for an entity. createAllTables is static and separate:
 * it issues each DAO's CREATE TABLE, and the tables must exist, through it or otherwise, before
 * the DAOs read or write.
 */
package com.lorlanex.android.tiku.storage.dao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.lorlanex.android.tiku.storage.bean.Area;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;
import com.lorlanex.android.tiku.storage.bean.DownloadFile;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.bean.SelectExamRecord;

/**
 * The DAOs of the question-bank database.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * All eight DAOs share the session's Database; each is final and set once in the constructor.
     */
    private final CategoriesDao categoriesDao;
    private final SelectExamRecordDao selectExamRecordDao;
    private final ChapterDao chapterDao;
    private final KnowledgeDao knowledgeDao;
    private final QuestionBoxDao questionBoxDao;
    private final ChapterOrPaperExerciseRecordDao chapterOrPaperExerciseRecordDao;
    private final DownloadFileDao downloadFileDao;
    private final AreaDao areaDao;

    public DaoSession(Database db) {
        super(db);
        // DaoConfig reads the column list and primary key from the DAO's nested Properties class.
        DaoConfig categoriesConfig = new DaoConfig(db, CategoriesDao.class);
        // With no identity scope each load builds a fresh entity object, so two loads of the same
        // row give separate instances and a change to one is not seen in the other.
        categoriesConfig.initIdentityScope(IdentityScopeType.None);
        categoriesDao = new CategoriesDao(categoriesConfig, this);
        // Registration maps the entity class to its DAO, which lets generic session methods such
        // as insert or load take an entity or class and route it.
        registerDao(Categories.class, categoriesDao);
        // The same four steps repeat for every entity; a new entity needs its own block here plus
        // a createTable call in createAllTables.
        DaoConfig recordConfig = new DaoConfig(db, SelectExamRecordDao.class);
        recordConfig.initIdentityScope(IdentityScopeType.None);
        selectExamRecordDao = new SelectExamRecordDao(recordConfig, this);
        registerDao(SelectExamRecord.class, selectExamRecordDao);
        DaoConfig chapterConfig = new DaoConfig(db, ChapterDao.class);
        chapterConfig.initIdentityScope(IdentityScopeType.None);
        chapterDao = new ChapterDao(chapterConfig, this);
        registerDao(Chapter.class, chapterDao);
        DaoConfig knowledgeConfig = new DaoConfig(db, KnowledgeDao.class);
        knowledgeConfig.initIdentityScope(IdentityScopeType.None);
        knowledgeDao = new KnowledgeDao(knowledgeConfig, this);
        registerDao(Knowledge.class, knowledgeDao);
        DaoConfig boxConfig = new DaoConfig(db, QuestionBoxDao.class);
        boxConfig.initIdentityScope(IdentityScopeType.None);
        questionBoxDao = new QuestionBoxDao(boxConfig, this);
        registerDao(QuestionBox.class, questionBoxDao);
        DaoConfig exerciseRecordConfig = new DaoConfig(db, ChapterOrPaperExerciseRecordDao.class);
        exerciseRecordConfig.initIdentityScope(IdentityScopeType.None);
        chapterOrPaperExerciseRecordDao = new ChapterOrPaperExerciseRecordDao(exerciseRecordConfig, this);
        registerDao(ChapterOrPaperExerciseRecord.class, chapterOrPaperExerciseRecordDao);
        DaoConfig downloadFileConfig = new DaoConfig(db, DownloadFileDao.class);
        downloadFileConfig.initIdentityScope(IdentityScopeType.None);
        downloadFileDao = new DownloadFileDao(downloadFileConfig, this);
        registerDao(DownloadFile.class, downloadFileDao);
        DaoConfig areaConfig = new DaoConfig(db, AreaDao.class);
        areaConfig.initIdentityScope(IdentityScopeType.None);
        areaDao = new AreaDao(areaConfig, this);
        registerDao(Area.class, areaDao);
    }

    /**
     * Each call passes ifNotExists through: true skips tables that already exist, while false
     * makes an existing table fail its CREATE statement.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CategoriesDao.createTable(db, ifNotExists);
        SelectExamRecordDao.createTable(db, ifNotExists);
        ChapterDao.createTable(db, ifNotExists);
        KnowledgeDao.createTable(db, ifNotExists);
        QuestionBoxDao.createTable(db, ifNotExists);
        ChapterOrPaperExerciseRecordDao.createTable(db, ifNotExists);
        DownloadFileDao.createTable(db, ifNotExists);
        AreaDao.createTable(db, ifNotExists);
    }

    public CategoriesDao getCategoriesDao() {
        return categoriesDao;
    }

    public SelectExamRecordDao getSelectExamRecordDao() {
        return selectExamRecordDao;
    }

    public ChapterDao getChapterDao() {
        return chapterDao;
    }

    public KnowledgeDao getKnowledgeDao() {
        return knowledgeDao;
    }

    public QuestionBoxDao getQuestionBoxDao() {
        return questionBoxDao;
    }

    public ChapterOrPaperExerciseRecordDao getChapterOrPaperExerciseRecordDao() {
        return chapterOrPaperExerciseRecordDao;
    }

    public DownloadFileDao getDownloadFileDao() {
        return downloadFileDao;
    }

    public AreaDao getAreaDao() {
        return areaDao;
    }
}
