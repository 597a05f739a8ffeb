/*
 * Deletes and rewrites the CHAPTER rows tied to a question box. It gets the DAO from
 * ChapterStorage.dao() and saves through ChapterStorage, so both calls do nothing until a database
 * has been opened.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.dao.ChapterDao;

import java.util.Collection;

/**
 * Refreshes the chapters of a question box after a download.
 */
public class ChapterDbStore {

    private static final ChapterDbStore INSTANCE = new ChapterDbStore();

    public static ChapterDbStore getInstance() {
        return INSTANCE;
    }

    /** Deletes the chapters whose box list names the box. */
    public void clear(String boxId) {
        ChapterDao dao = ChapterStorage.dao();
        if (dao != null) {
            // BoxIdString holds comma-separated box ids, and the four patterns match the id on its
            // own, first, last or in the middle. Box 5 therefore matches "5", "5,8", "3,5" and
            // "3,5,8" but not "15" or "3,15".
            dao.queryBuilder().whereOr(ChapterDao.Properties.BoxIdString.eq(boxId),
                    ChapterDao.Properties.BoxIdString.like(boxId + ",%"),
                    ChapterDao.Properties.BoxIdString.like("%," + boxId),
                    ChapterDao.Properties.BoxIdString.like("%," + boxId + ",%"))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    public void saveAll(Collection<Chapter> chapters) {
        ChapterStorage.getInstance().saveChapters(chapters);
    }
}
