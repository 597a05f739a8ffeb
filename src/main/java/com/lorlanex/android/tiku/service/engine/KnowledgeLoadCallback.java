/*
 * Handles the result of one chapter's knowledge request inside a KnowledgeUpdater run. Each
 * callback marks its chapter in chapterStatus and stores the returned list in chapterKnowledgeMap.
 * Once the status map holds targetChapterCount entries, the last callback either saves everything,
 * if every chapter succeeded, or retries the failed chapters. When retries run out, the run ends
 * with a network failure.
 */
package com.lorlanex.android.tiku.service.engine;

import android.util.Log;

import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;

import java.util.Collections;
import java.util.List;

import callback.DataError;

class KnowledgeLoadCallback extends KnowledgeUpdater.DataCallback<List<Knowledge>> {

    final KnowledgeUpdater updater;
    final Chapter chapter;
    final String bookId;

    KnowledgeLoadCallback(KnowledgeUpdater updater, Chapter chapter, String bookId) {
        updater.super();
        this.updater = updater;
        this.chapter = chapter;
        this.bookId = bookId;
    }

    @Override
    protected void handleData(List<Knowledge> knowledges) {
        // The status is keyed by chapter id, while the knowledge list is keyed by the Chapter
        // object itself.
        updater.chapterStatus.put(chapter.getId(), true);
        updater.chapterKnowledgeMap.put(chapter, knowledges);

        // For example, with 10 target chapters, nothing happens until the tenth chapter reports,
        // whether it succeeded or failed.
        if (updater.isMapSizeReached(updater.chapterStatus, updater.targetChapterCount)) {
            if (updater.isSuccessCountMatched(updater.chapterStatus, updater.targetChapterCount)) {
                Log.i(KnowledgeUpdater.TAG, "Load all chapters and knowledge successful! \n"
                        + "mChapterToKnowledgeListMap=" + updater.chapterKnowledgeMap);
                updater.saveNewChapterAndKnowledgeInDb(updater.chapterKnowledgeMap);
            } else {
                updater.retryCount.incrementAndGet();
                if (updater.hasRetriesLeft()) {
                    // The retried chapters are all requested with the book id this callback was
                    // created with.
                    updater.loadKnowledgeByChapter(clearFailedStatus(updater.collectUnloadedChapters()), bookId);
                } else {
                    updater.failType = KnowledgeUpdater.FAIL_TYPE_NETWORK;
                    updater.onFinish(false);
                }
            }
        }
    }

    @Override
    public void onDataFail(DataError type) {
        super.onDataFail(type);
        // No list is stored on failure, so the entry for this chapter keeps whatever list was
        // already there.
        updater.chapterStatus.put(chapter.getId(), false);
        if (updater.isMapSizeReached(updater.chapterStatus, updater.targetChapterCount)) {
            updater.retryCount.incrementAndGet();
            if (updater.hasRetriesLeft()) {
                updater.loadKnowledgeByChapter(clearFailedStatus(updater.collectUnloadedChapters()), bookId);
            } else {
                updater.failType = KnowledgeUpdater.FAIL_TYPE_NETWORK;
                updater.onFinish(false);
            }
        }
    }

    // Drops the failed statuses once the chapters to retry are collected, so the round settles anew.
    private <T> T clearFailedStatus(T chapters) {
        updater.chapterStatus.values().removeAll(Collections.singleton(Boolean.FALSE));
        return chapters;
    }
}
