/*
 * Reads and writes the CHAPTER table through the DAO of the database that DbProxy opened last.
 * While no database is open, reads return an empty list and writes are skipped.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.dao.ChapterDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The chapters in the table CHAPTER.
 */
public class ChapterStorage {

    private static final ChapterStorage INSTANCE = new ChapterStorage();

    public static ChapterStorage getInstance() {
        return INSTANCE;
    }

    /**
     * Package-visible so ChapterDbStore can run its box-id delete on the same DAO.
     */
    static ChapterDao dao() {
        DbProxy proxy = DbProxy.last();
        return proxy == null ? null : proxy.getDaoSession().getChapterDao();
    }

    public List<Chapter> getChapters() {
        ChapterDao dao = dao();
        return dao == null ? new ArrayList<>() : dao.loadAll();
    }

    public void saveChapters(Collection<Chapter> chapters) {
        ChapterDao dao = dao();
        if (dao != null && chapters != null) {
            dao.insertOrReplaceInTx(chapters);
        }
    }
}
