/*
 * Reads, writes and deletes KNOWLEDGE rows through the DAO of the database that DbProxy opened
 * last. While no database is open, reads return an empty list and writes and deletes are skipped.
 * The chapter-tagging save sets each point's chapterId and then hands the same list to the plain
 * save.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.dao.KnowledgeDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The knowledge points in the table KNOWLEDGE.
 */
public class KnowledgeStorage {

    private static final KnowledgeStorage INSTANCE = new KnowledgeStorage();

    public static KnowledgeStorage getInstance() {
        return INSTANCE;
    }

    /**
     * Package-visible so KnowledgeStore can query the same DAO.
     */
    static KnowledgeDao dao() {
        DbProxy proxy = DbProxy.last();
        return proxy == null ? null : proxy.getDaoSession().getKnowledgeDao();
    }

    public List<Knowledge> getKnowledges() {
        KnowledgeDao dao = dao();
        return dao == null ? new ArrayList<>() : dao.loadAll();
    }

    public void saveKnowledges(Collection<Knowledge> knowledges) {
        KnowledgeDao dao = dao();
        if (dao != null && knowledges != null) {
            // Rows whose id is already stored are replaced, so saving a box again overwrites those
            // rows instead of adding copies.
            dao.insertOrReplaceInTx(knowledges);
        }
    }

    /** Saves the points as the chapter's. */
    public void saveKnowledges(Collection<Knowledge> knowledges, long chapterId) {
        if (knowledges != null) {
            for (Knowledge knowledge : knowledges) {
                knowledge.chapterId = chapterId;
            }
        }
        saveKnowledges(knowledges);
    }

    /** Deletes the points of a question box. */
    public void deleteByBoxId(String boxId) {
        KnowledgeDao dao = dao();
        if (dao != null) {
            dao.queryBuilder().where(KnowledgeDao.Properties.BoxId.eq(boxId)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }
}
