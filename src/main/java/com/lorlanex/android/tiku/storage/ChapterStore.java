package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.storage.bean.Knowledge;

import java.util.Collection;
import java.util.List;

/**
 * The loaders' side of the chapter and knowledge tables, next to KnowledgeStore.
 */
public class ChapterStore {

    private static final ChapterStore INSTANCE = new ChapterStore();

    public static ChapterStore getInstance() {
        return INSTANCE;
    }

    /** Deletes the chapters stored under the id (the box or book they were downloaded for). */
    public void deleteByUid(String uid) {
        ChapterDbStore.getInstance().clear(uid);
    }

    /** Saves each chapter's knowledge points. */
    public void saveKnowledge(Collection<List<Knowledge>> knowledgeLists) {
        KnowledgeDbStore.getInstance().saveAll(knowledgeLists);
    }
}
