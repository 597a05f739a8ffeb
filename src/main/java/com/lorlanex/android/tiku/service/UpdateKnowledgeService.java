/*
 * Runs knowledge downloads requested through start intents, one chapter at a time. Each valid
 * intent queues a KnowledgeFetchTask, and notifyTasks hands at most one task to the single-thread
 * executor, guarded by the busy flag. A task requests the chapter's knowledge, decodes the body,
 * maps "data"."list" to Knowledge objects with Gson and saves them under the chapter id. Whether
 * it succeeds or throws, it clears busy and calls notifyTasks under the service lock, which
 * submits the next queued task. onDestroy empties the queue and shuts the executor down under the
 * same lock.
 */
package com.lorlanex.android.tiku.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.ApiClient;
import com.lorlanex.android.tiku.net.request.KnowledgeByChapterRequest;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.KnowledgeStore;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class UpdateKnowledgeService extends Service {

    /**
     * Holds tasks not yet handed to the executor; tasks leave it only through poll in notifyTasks.
     */
    private LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * True from the moment a task is submitted until that task ends, so queued tasks wait instead
     * of piling up in the executor.
     */
    private boolean busy;

    private void enqueueTask(long chapterId, int boxId) {
        taskQueue.add(new KnowledgeFetchTask(chapterId, boxId));
        notifyTasks();
    }

    /**
     * Synchronized on the service, the same lock the tasks and onDestroy take, so checking busy,
     * polling and setting busy happen as one step.
     */
    private synchronized void notifyTasks() {
        LogUtils.d(this, "notifyTasks");
        if (busy) {
            return;
        }
        if (taskQueue != null && taskQueue.size() > 0) {
            executor.execute(taskQueue.poll());
            busy = true;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        if (intent != null) {
            // The intent's "bookId" extra becomes the task's book id; the request's box id is read
            // from SpStorage at run time instead.
            int boxId = intent.getIntExtra("bookId", 0);
            long chapterId = intent.getLongExtra("chapterId", 0);
            // Both extras default to 0, so an intent missing either one is ignored.
            if (boxId != 0 && chapterId != 0) {
                enqueueTask(chapterId, boxId);
            }
        }
        // Returns the base Service start mode whether or not a task was queued.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Clearing the queue first means a running task that finishes later finds nothing to
        // submit; shutdown lets that running task complete.
        synchronized (this) {
            taskQueue.clear();
            executor.shutdown();
        }
        super.onDestroy();
    }

    private class KnowledgeFetchTask implements Runnable {

        private long chapterId;
        private int bookId;

        public KnowledgeFetchTask(long chapterId, int bookId) {
            this.chapterId = chapterId;
            this.bookId = bookId;
        }

        @Override
        public void run() {
            try {
                KnowledgeByChapterRequest request = new KnowledgeByChapterRequest(
                        UserHelper.getUserPassport(UpdateKnowledgeService.this),
                        SpStorage.getInstance().getBoxId(UpdateKnowledgeService.this.getApplicationContext()),
                        String.valueOf(bookId),
                        String.valueOf(chapterId)
                );
                final Response response = ApiClient.execute(request.buildRequest(
                        TikuApp.getAppTag()));
                if (response != null && response.isSuccessful()) {
                    // If "data" or "list" is absent, the opt call returns null and the next
                    // dereference throws, which lands in the catch below and still releases busy.
                    JSONObject data = new JSONObject(ApiClient.decodeResponse(response.body().string()));
                    JSONObject dataObject = data.optJSONObject("data");
                    JSONArray list = dataObject.optJSONArray("list");
                    List<Knowledge> knowledgeList = gson.fromJson(
                            list.toString(),
                            new TypeToken<List<Knowledge>>() {
                            }.getType()
                    );
                    KnowledgeStore.getInstance().saveKnowledge(knowledgeList, chapterId);
                } else if (response != null) {
                    response.close();
                }
                // Without this release, busy would stay true and every later task would stay in
                // the queue.
                synchronized (UpdateKnowledgeService.this) {
                    busy = false;
                    notifyTasks();
                }
            } catch (Exception e) {
                e.printStackTrace();
                synchronized (UpdateKnowledgeService.this) {
                    busy = false;
                    notifyTasks();
                }
            }
        }
    }

    /**
     * Shared by all tasks, which only run one at a time on the executor thread.
     */
    private Gson gson = new Gson();
}
