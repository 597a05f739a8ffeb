/*
 * Handles the result of one book's chapter request inside a KnowledgeUpdater run. Each callback
 * records its book in materialeStatus. Only the callback that fills the map to targetBookCount
 * decides what happens next: it starts knowledge loading for every book's chapter list, retries
 * the failed books, or finishes with a failure. Chapters that did arrive are kept in
 * pendingChapterLists under their book id, so retries only request the books that failed.
 */
package com.lorlanex.android.tiku.service.engine;

import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Materiale;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import callback.DataError;

class ChapterLoadCallback extends KnowledgeUpdater.DataCallback<List<Chapter>> {

    final KnowledgeUpdater updater;
    final Materiale materiale;

    ChapterLoadCallback(KnowledgeUpdater updater, Materiale materiale) {
        // DataCallback is an inner class of KnowledgeUpdater, so its constructor needs the
        // enclosing instance given this way.
        updater.super();
        this.updater = updater;
        this.materiale = materiale;
    }

    @Override
    protected void handleData(List<Chapter> chapters) {
        // Builds the expected size of chapterStatus for the knowledge stage; for example, books
        // with 4 and 6 chapters give 10.
        updater.targetChapterCount += chapters.size();
        updater.materialeStatus.put(materiale.getId(), true);

        // The size counts both successes and failures; with 3 books, only the third report takes
        // this branch.
        if (updater.isMapSizeReached(updater.materialeStatus, updater.targetBookCount)) {
            if (updater.isSuccessCountMatched(updater.materialeStatus, updater.targetBookCount)) {
                updater.pendingChapterLists.put(materiale.getId(), chapters);

                // Every book loaded but none had chapters, so there is nothing to fetch knowledge
                // for.
                if (updater.targetChapterCount == 0) {
                    updater.failType = KnowledgeUpdater.FAIL_TYPE_EMPTY;
                    updater.onFinish(false);
                    return;
                }

                for (Map.Entry<Long, List<Chapter>> book : updater.pendingChapterLists.entrySet()) {
                    // Each list is sent with the id of the book it came from.
                    updater.loadKnowledgeByChapter(book.getValue(), String.valueOf(book.getKey()));
                }
            } else {
                // These chapters are kept even though another book failed, so the retry only
                // refetches the failed ones.
                updater.pendingChapterLists.put(materiale.getId(), chapters);
                updater.retryCount.incrementAndGet();
                if (updater.hasRetriesLeft()) {
                    // The failed ids are collected first, then their false entries are removed.
                    // With 3 books and 1 failure, the map drops to 2 and reaches 3 again only when
                    // the retried book reports.
                    updater.loadCurrChapters(clearFailedStatus(updater.collectUnloadedBooks()));
                } else {
                    updater.failType = KnowledgeUpdater.FAIL_TYPE_NETWORK;
                    updater.onFinish(false);
                }
            }

        } else {
            updater.pendingChapterLists.put(materiale.getId(), chapters);
        }
    }

    @Override
    public void onDataFail(DataError type) {
        super.onDataFail(type);

        // A failure still counts toward the map size, so the last book to report drives the retry
        // even if it is the one that failed.
        updater.materialeStatus.put(materiale.getId(), false);
        if (updater.isMapSizeReached(updater.materialeStatus, updater.targetBookCount)) {
            updater.retryCount.incrementAndGet();
            if (updater.hasRetriesLeft()) {
                updater.loadCurrChapters(clearFailedStatus(updater.collectUnloadedBooks()));
            } else {
                // The final fail type depends only on the last error: DATA_EMPTY maps to
                // FAIL_TYPE_EMPTY, and anything else maps to network.
                updater.failType = type.equals(DataError.DATA_EMPTY) ?
                        KnowledgeUpdater.FAIL_TYPE_EMPTY : KnowledgeUpdater.FAIL_TYPE_NETWORK;
                updater.onFinish(false);
            }
        }
    }

    // Drops the failed statuses once the books to retry are collected, so the round settles anew.
    private <T> T clearFailedStatus(T books) {
        updater.materialeStatus.values().removeAll(Collections.singleton(Boolean.FALSE));
        return books;
    }
}
