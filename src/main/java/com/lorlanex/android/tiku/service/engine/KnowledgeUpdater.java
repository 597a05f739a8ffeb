/*
 * Refreshes the stored chapters and knowledge for one box and course. start clears both stores on
 * the executor, then posts book loading back to the handler's thread. MaterialeLoadCallback,
 * ChapterLoadCallback and KnowledgeLoadCallback then drive three stages: books, then chapters per
 * book, then knowledge per chapter. They read and write the package-visible maps and counters
 * here. Each stage waits until its status map reaches its target size and retries failed items
 * while the shared retry count allows it. The run ends in onFinish, which posts a HomeworkEvent
 * for success or failure.
 */
package com.lorlanex.android.tiku.service.engine;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import callback.DataError;

import com.lorlanex.android.platform.PlatformEvent;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.net.ApiClient;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.storage.ChapterDbStore;
import com.lorlanex.android.tiku.storage.KnowledgeDbStore;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.utils.UserHelper;

import de.greenrobot.event.EventBus;
import event.HomeworkEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public class KnowledgeUpdater {

    static final String TAG = "UpdateC&K";
    /**
     * The limit applies to the whole run, shared by all three stages; hasRetriesLeft fails at the
     * fifth increment, so at most four retry rounds happen in total.
     */
    private static final int MAX_RETRY_COUNT = 5;

    public static final int FAIL_TYPE_NONE = 0;
    public static final int FAIL_TYPE_NETWORK = 18;
    public static final int FAIL_TYPE_NO_DATA = 19;
    public static final int FAIL_TYPE_EMPTY = 20;

    public static final String FAIL_TYPE_KEY = "failType";
    /**
     * Set by a callback just before onFinish(false); it travels in the event under FAIL_TYPE_KEY.
     */
    int failType = FAIL_TYPE_NONE;

    private ExecutorService executor;
    private Context context;
    private BaseRequest2 apiRequest;
    private String boxId;
    private String courseId;

    /**
     * Book id to whether that book's chapters loaded; failed entries are removed when a retry
     * starts.
     */
    Map<Long, Boolean> materialeStatus;
    Map<Long, Boolean> chapterStatus;
    /**
     * Holds an empty placeholder list from the moment a chapter is requested until its knowledge
     * arrives.
     */
    Map<Chapter, List<Knowledge>> chapterKnowledgeMap;
    /**
     * Book id to its chapter list, in insertion order; onFinish empties it.
     */
    Map<Long, List<Chapter>> pendingChapterLists;

    int targetBookCount;
    int targetChapterCount;
    /**
     * One counter for all stages, so retries used on books reduce those left for chapters and
     * knowledge.
     */
    AtomicInteger retryCount;
    /**
     * These two counters only number the calls in the log messages.
     */
    private AtomicInteger loadChapterCount;
    private AtomicInteger loadKnowledgeCount;

    public KnowledgeUpdater(
            ExecutorService executor,
            Context context,
            BaseRequest2 apiRequest,
            String boxId,
            String courseId
    ) {
        this.executor = executor;
        this.context = context;
        this.apiRequest = apiRequest;
        this.boxId = boxId;
        this.courseId = courseId;

        materialeStatus = new ConcurrentHashMap<>();
        chapterStatus = new ConcurrentHashMap<>();
        chapterKnowledgeMap = new ConcurrentHashMap<>();

        retryCount = new AtomicInteger(0);
        loadChapterCount = new AtomicInteger(0);
        loadKnowledgeCount = new AtomicInteger(0);

        pendingChapterLists = new LinkedHashMap<>();

        // The handler binds to the calling thread's Looper, so the constructor needs a thread that
        // has one. Each instance keeps its own handler.
        handler = new Handler();
    }

    /**
     * Clears the box's chapters and the course's knowledge off the calling thread, then returns to
     * the handler's thread to load books.
     */
    private void clearCurrBoxDb() {
        Log.d(TAG, "clearCurrBoxDb start, time=" + System.currentTimeMillis());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ChapterDbStore.getInstance().clear(boxId);
                KnowledgeDbStore.getInstance().clear(courseId);

                Log.d(TAG, "clearCurrBoxDb done, time=" + System.currentTimeMillis());

                // The volatile field is read once, so a release running at the same time cannot
                // null it between the check and the post; after release, the chain stops here.
                final Handler h = handler;
                if (h == null) {
                    return;
                }
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        loadCurrBooks();
                    }
                });
            }
        });
    }

    /**
     * Builds placeholder books carrying only the id, which is all loadCurrChapters reads.
     */
    List<Materiale> collectUnloadedBooks() {
        List<Materiale> unloadedBooks = new ArrayList<>();
        for (Map.Entry<Long, Boolean> item : materialeStatus.entrySet()) {
            if (!item.getValue()) {
                Materiale materiale = new Materiale();
                materiale.setId(item.getKey());
                unloadedBooks.add(materiale);
            }
        }
        return unloadedBooks;
    }

    /**
     * Looks up each failed chapter id among the requested Chapter keys and returns copies to
     * request again.
     */
    List<Chapter> collectUnloadedChapters() {
        List<Chapter> unloadedChapters = new ArrayList<>();
        for (Map.Entry<Long, Boolean> item : chapterStatus.entrySet()) {
            if (!item.getValue()) {
                for (Chapter chapter : chapterKnowledgeMap.keySet()) {
                    if (chapter.getId().equals(item.getKey())) {
                        unloadedChapters.add(chapter.copy());
                    }
                }
            }
        }
        return unloadedChapters;
    }

    /**
     * For example, knowledge items with ids 7 and 9 give [7, 9].
     */
    private Long[] extractKnowledgeIds(List<Knowledge> knowledge) {
        List<Long> ids = new ArrayList<>();
        for (Knowledge item : knowledge) {
            ids.add(item.getId());
        }

        return ids.toArray(new Long[ids.size()]);
    }

    void loadCurrBooks() {
        Log.d(TAG, "loadCurrBooks");
        DataLoader.getInstance().loadMateriales(
                context, apiRequest, courseId,
                new MaterialeLoadCallback(this)
        );
    }

    /**
     * Sends one request per book, each with its own ChapterLoadCallback.
     */
    void loadCurrChapters(List<Materiale> materiales) {
        Log.d(TAG, "loadCurrChapters count=" + loadChapterCount.incrementAndGet());
        for (Materiale materiale : materiales) {
            DataLoader.getInstance().loadChapters(
                    boxId,
                    String.valueOf(materiale.getId()),
                    "0",
                    context, apiRequest, new ChapterLoadCallback(this, materiale)
            );
        }
    }

    void loadKnowledgeByChapter(List<Chapter> chapters, String bookId) {
        Log.d(TAG, "loadKnowledgeByChapter count=" + loadKnowledgeCount.incrementAndGet());
        for (Chapter chapter : chapters) {
            // The placeholder is added before the request, so a failed chapter can still be found
            // by collectUnloadedChapters.
            chapterKnowledgeMap.put(chapter, new ArrayList<Knowledge>());

            DataLoader.getInstance().loadKnowledgeList(
                    UserHelper.getUserPassport(context),
                    String.valueOf(chapter.getId()),
                    boxId,
                    bookId,
                    context, apiRequest,
                    new KnowledgeLoadCallback(this, chapter, bookId)
            );
        }
    }

    /**
     * Only pendingChapterLists is emptied; the status maps, counters and failType keep their
     * values.
     */
    void onFinish(boolean success) {
        Log.i(TAG, "onFinish, success=" + success);
        if (success) {
            EventBus.getDefault().post(new HomeworkEvent(HomeworkEvent.Type.ON_UPDATE_SUCCESS));
        } else {
            PlatformEvent e = new HomeworkEvent(HomeworkEvent.Type.ON_UPDATE_FAIL);
            e.put(FAIL_TYPE_KEY, failType);
            EventBus.getDefault().post(e);
        }

        pendingChapterLists.clear();
    }

    /**
     * Runs only after every chapter succeeded. Each chapter gets the box id and its knowledge ids
     * as comma-format strings, and then both stores are written on the executor.
     */
    void saveNewChapterAndKnowledgeInDb(final Map<Chapter, List<Knowledge>> chapterKnowledgeMap) {
        for (Chapter chapter : chapterKnowledgeMap.keySet()) {
            List<Knowledge> knowledge = chapterKnowledgeMap.get(chapter);
            chapter.setBoxIdString(Chapter.convertToCommaFormatString(new Chapter.IA2SConverter<String>() {
                @Override
                public String to(String attr) {
                    return attr;
                }
            }, new String[]{boxId}));
            chapter.setKnowledgeIdString(Chapter.convertToCommaFormatString(new Chapter.IA2SConverter<Long>() {
                @Override
                public String to(Long attr) {
                    return String.valueOf(attr);
                }
            }, extractKnowledgeIds(knowledge)));
        }

        Log.i(TAG, "saveNewChapterAndKnowledgeInDb chapter.size=" + chapterKnowledgeMap.size());

        executor.execute(new Runnable() {
            @Override
            public void run() {
                ChapterDbStore.getInstance().saveAll(chapterKnowledgeMap.keySet());
                KnowledgeDbStore.getInstance().saveAll(chapterKnowledgeMap.values());
                // Runs on the executor thread, so the success event is posted from there.
                onFinish(true);
            }
        });
    }

    /**
     * Counts successes and failures alike, so it tells whether every item of the stage has
     * reported.
     */
    boolean isMapSizeReached(Map<Long, Boolean> map, int expectedSize) {
        Log.i(TAG, "map=" + map + ", mapSize=" + map.size() + ", targetSize=" + expectedSize);
        return map.size() == expectedSize;
    }

    /**
     * For example, {1:true, 2:false, 3:true} with an expected size of 3 gives 2 successes, so the
     * caller takes the retry path.
     */
    boolean isSuccessCountMatched(Map<Long, Boolean> map, int expectedSize) {
        int successCnt = 0;
        for (Map.Entry<Long, Boolean> entry : map.entrySet()) {
            if (entry.getValue()) {
                successCnt++;
            }
        }

        Log.i(TAG, "map=" + map + ", successCnt=" + successCnt + ", targetSize=" + expectedSize);

        return successCnt == expectedSize;
    }

    boolean hasRetriesLeft() {
        Log.i(TAG, "mRetryCount.get()=" + retryCount.get());
        return retryCount.get() < MAX_RETRY_COUNT;
    }

    /**
     * Drops the context and cancels in-flight requests by tag. It also clears this instance's
     * handler and any callbacks queued on it.
     */
    public void release() {
        context = null;
        // Cancellation is skipped when there is no client or the request was already dropped by an
        // earlier release.
        if (ApiClient.getClient() != null && apiRequest != null) {
            ApiClient.cancelByTag(ApiClient.getClient(), apiRequest.getEnvironmentTag());
        }
        apiRequest = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Call this on the thread that built the instance, whose Looper runs the posted book loading.
     */
    public void start() {
        clearCurrBoxDb();
    }


    /**
     * Volatile because the executor thread reads it in clearCurrBoxDb while release may null it.
     */
    private volatile Handler handler;

    /**
     * Any exception thrown in handleData, including one from a result of the wrong type, is turned
     * into onDataFail(DATA_UNKNOWN). The base onDataFail does nothing.
     */
    abstract class DataCallback<T> implements callback.DataCallback {

        @Override
        public void onDataFail(DataError type) {
        }

        @Override
        public void onDataBack(Object responseObject) {
            try {
                handleData((T) responseObject);
            } catch (Exception e) {
                e.printStackTrace();
                onDataFail(DataError.DATA_UNKNOWN);
            }
        }

        protected abstract void handleData(T data);
    }
}
