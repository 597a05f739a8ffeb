/*
 * Clears and saves a box's knowledge points by passing each call on to KnowledgeStorage.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.storage.bean.Knowledge;

import java.util.Collection;
import java.util.List;

/**
 * Refreshes the knowledge points of a question box after a download.
 */
public class KnowledgeDbStore {

    private static final KnowledgeDbStore INSTANCE = new KnowledgeDbStore();

    public static KnowledgeDbStore getInstance() {
        return INSTANCE;
    }

    public void clear(String boxId) {
        KnowledgeStorage.getInstance().deleteByBoxId(boxId);
    }

    public void saveAll(Collection<List<Knowledge>> knowledgeLists) {
        // Each inner list is saved as its own insert-or-replace transaction, and a null outer
        // collection throws.
        for (List<Knowledge> knowledges : knowledgeLists) {
            KnowledgeStorage.getInstance().saveKnowledges(knowledges);
        }
    }
}
