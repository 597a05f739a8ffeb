/*
 * Handles the book-list request that starts a KnowledgeUpdater run. A non-empty list sets
 * targetBookCount and requests chapters for every book. A null or empty list ends the run with
 * FAIL_TYPE_NO_DATA. A failed request fetches the whole list again while the shared retries last,
 * and ends with a network failure after that.
 */
package com.lorlanex.android.tiku.service.engine;

import com.lorlanex.android.tiku.storage.bean.Materiale;

import java.util.List;

import callback.DataError;

class MaterialeLoadCallback extends KnowledgeUpdater.DataCallback<List<Materiale>> {

    final KnowledgeUpdater updater;

    MaterialeLoadCallback(KnowledgeUpdater updater) {
        // The enclosing updater is passed this way because DataCallback is an inner class of
        // KnowledgeUpdater.
        updater.super();
        this.updater = updater;
    }

    @Override
    protected void handleData(List<Materiale> materiales) {
        if (materiales != null && materiales.size() != 0) {
            updater.targetBookCount = materiales.size();
            updater.loadCurrChapters(materiales);
        } else {
            updater.failType = KnowledgeUpdater.FAIL_TYPE_NO_DATA;
            updater.onFinish(false);
        }
    }

    @Override
    public void onDataFail(DataError type) {
        super.onDataFail(type);
        // Increments the same counter the later stages use, so failures here reduce their retries.
        updater.retryCount.incrementAndGet();

        if (updater.hasRetriesLeft()) {
            updater.loadCurrBooks();
        } else {
            updater.failType = KnowledgeUpdater.FAIL_TYPE_NETWORK;
            updater.onFinish(false);
        }
    }
}
