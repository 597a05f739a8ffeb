package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.model.KnowledgePoint;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.dao.KnowledgeDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The downloaded chapters and knowledge points of the question boxes (tables CHAPTER and KNOWLEDGE),
 * as the loaders refresh them.
 */
public class KnowledgeStore {

    private static final KnowledgeStore INSTANCE = new KnowledgeStore();

    public static KnowledgeStore getInstance() {
        return INSTANCE;
    }

    /** Deletes the knowledge points of a question box. */
    public void deleteByBoxId(String boxId) {
        KnowledgeStorage.getInstance().deleteByBoxId(boxId);
    }

    public void saveChapters(Collection<Chapter> chapters) {
        ChapterStorage.getInstance().saveChapters(chapters);
    }

    /** Saves the points as the chapter's. */
    public void saveKnowledge(List<Knowledge> knowledges, long chapterId) {
        KnowledgeStorage.getInstance().saveKnowledges(knowledges, chapterId);
    }

    public void saveKnowledgeList(List<Knowledge> knowledges, long chapterId) {
        KnowledgeStorage.getInstance().saveKnowledges(knowledges, chapterId);
    }

    /** The stored wrong-answer count of each of the points, by knowledge id (0 when not stored). */
    public Map<Integer, Integer> getErrorRecordTotals(List<KnowledgePoint> points) {
        Map<Integer, Integer> totals = new LinkedHashMap<>();
        KnowledgeDao dao = KnowledgeStorage.dao();
        if (points == null) {
            return totals;
        }
        List<Long> ids = new ArrayList<>();
        for (KnowledgePoint point : points) {
            totals.put(point.knowledge_id, 0);
            ids.add((long) point.knowledge_id);
        }
        if (dao != null && !ids.isEmpty()) {
            for (Knowledge knowledge : dao.queryBuilder().where(KnowledgeDao.Properties.Id.in(ids)).list()) {
                totals.put(knowledge.id.intValue(), knowledge.errTotal == null ? 0 : knowledge.errTotal);
            }
        }
        return totals;
    }
}
