/*
 * Runs background network jobs taken from start intents: either fetching one chapter's knowledge
 * list and saving it, or fetching answer details for a paper's questions in batches of twenty.
 * onStartCommand builds Runnable tasks and puts them on a bounded queue. One worker thread takes
 * each task and hands it to a fixed pool of ten threads. Paper tasks carry a group tag, and their
 * Futures are kept per tag in a shared map, so when the shared data handler reports that all
 * responses are back, or that one failed, the group is reset and its waiting tasks are cancelled.
 * onDestroy stops the worker, shuts the pool down and drops the queue.
 */
package com.lorlanex.android.tiku.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.dataloader.datahandler.PaperDetailDataHandler;
import com.lorlanex.android.tiku.model.PaperUserAnswer;
import com.lorlanex.android.tiku.net.ApiClient;
import com.lorlanex.android.tiku.net.callback.PaperAnswerCallback;
import com.lorlanex.android.tiku.net.request.AnswerRecordRequest;
import com.lorlanex.android.tiku.net.request.KnowledgeByChapterRequest;
import com.lorlanex.android.tiku.storage.KnowledgeStore;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class BackgroundQueueService extends Service {

    /**
     * Thread running taskLoop; volatile because startWorker replaces it while the loop's interrupt
     * handler compares it with the current thread.
     */
    private volatile Thread workerThread;
    /**
     * Capacity 10: put makes the caller wait while the queue is full, whereas offer returns false
     * instead of waiting.
     */
    private ArrayBlockingQueue<Runnable> taskQueue = new ArrayBlockingQueue<>(10);
    /**
     * Threads that actually run the tasks; a GetPaperTask holds its pool thread for as long as its
     * Looper loops.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(10);
    private Gson gson = new Gson();
    private PaperDetailDataHandler dataHandler;
    /**
     * Read by startWorker to decide whether a new worker is needed; cleared by resetState and
     * releaseResources.
     */
    private volatile boolean running;
    /**
     * Futures of submitted tagged tasks, keyed by group tag; every access locks the map itself
     * because the worker adds entries while handler callbacks read and clear them.
     */
    private HashMap<String, List<Future>> taskFutures = new HashMap<>();

    private Runnable taskLoop = new Runnable() {

        @Override
        public void run() {
            Runnable task;
            try {
                for(;;) {
                    // take waits while the queue is empty and throws InterruptedException when
                    // this thread is interrupted, which is how resetState and releaseResources end
                    // the loop.
                    task = taskQueue.take();
                    if (task == null) {
                        //主动停止此循环线程
                        return;
                    }

                    if(task instanceof TaskTag) {
                        final TaskTag taskTag = (TaskTag) task;
                        // 获取线程的Future，按照TAG缓存
                        Future<?> future = executor.submit(task);
                        // The first Future of a tag creates its list; later batches of the same
                        // group are appended to it.
                        synchronized (taskFutures) {
                            List<Future> futureList = taskFutures.get(taskTag.getTag());

                            if(futureList == null) {
                                futureList = new ArrayList<>();
                                futureList.add(future);
                                taskFutures.put(taskTag.getTag(), futureList);
                            } else {
                                futureList.add(future);
                                LogUtils.d("taskTag=" + taskTag.getTag() + ", futureList size=" + futureList.size());
                            }
                        }
                    } else {
                        // 如果任务不包含TASK信息，则直接执行线程
                        executor.execute(task);
                    }

                    LogUtils.d("Runnable loop run.");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Only the thread that is still workerThread resets shared state, so an older
                // worker replaced by startWorker exits without clearing the newer worker's queue
                // or futures.
                if(workerThread == Thread.currentThread()) {
                    resetState();
                }
            }
        }
    };

    /**
     * 服务销毁时释放资源
     */
    private void releaseResources() {
        running = false;

        if(gson != null) {
            gson = null;
        }

        taskQueue.clear();
        taskQueue = null;

        if(workerThread != null) {
            // Wakes the worker out of take; because it is still workerThread, its handler then
            // runs resetState as well.
            workerThread.interrupt();
        }

        if(executor != null) {
            // shutdown lets already submitted tasks finish but accepts no new ones, and does not
            // interrupt running tasks.
            executor.shutdown();
        }

        if(taskFutures != null) {
            synchronized (taskFutures) {
                taskFutures.clear();
            }
        }
    }

    /**
     * Future以service为生命周期，所以在某一批次的任务全部执行完之后，将其重置
     */
    private void resetState() {
        // Called from the worker's interrupt handler and from the data handler's finish and fail
        // callbacks; clearing running lets the next start command start a new worker.
        running = false;

        if(taskQueue != null) {
            taskQueue.clear();
        }

        if(workerThread != null) {
            // When called from a pool thread this interrupts the worker, which then runs
            // resetState again from its own handler, clearing state that is already empty.
            workerThread.interrupt();
        }

        if(taskFutures != null) {
            synchronized (taskFutures) {
                taskFutures.clear();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        releaseResources();

        LogUtils.d(this, "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int startFlag, int startId) {

        // Reports the start command to the analytics push tracking helper before any handling.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, startFlag, startId);

        if(intent != null) {
            // A missing extra reads as 0, and a zero book or chapter id selects the paper-answer
            // branch below.
            int bookId = intent.getIntExtra("bookId", 0);
            long chapterId = intent.getLongExtra("chapterId", 0);
            String uaId = intent.getStringExtra("userAnsId");
            String questionIds = intent.getStringExtra("paperQuestionIds");
            String environmentTag = intent.getStringExtra("environmentTag");
            // This handler instance is shared by every GetPaperTask built in this call.
            dataHandler = intent.getParcelableExtra("dataHandler");

            LogUtils.d(this, "start command");

            /**
             * 防止重复启动
             */
            if(workerThread != null) {
                // With a live thread, isLoop is false and a new worker starts only if running was
                // cleared; a dead thread always gets replaced.
                startWorker(taskLoop, !workerThread.isAlive());
            } else {
                startWorker(taskLoop, true);
            }

            /**
             * 判断当前是获取“课程知识点”，还是“获取答案”
             */
            if(bookId == 0 || chapterId == 0) {
                // Without a user answer id, nothing is queued for this intent.
                if(!TextUtils.isEmpty(uaId)) {
                    /**
                     * 同一套试题的任务使用同一个标签，每20道题拆分为一个请求
                     */
                    String groupTaskTag = System.currentTimeMillis() + questionIds;
                    // The group tag joins the current time with the full id list, so repeated
                    // starts for the same paper get different tags.
                    String[] ids = questionIds.split(",");
                    StringBuilder sb = new StringBuilder();
                    int remindTaskCount = 0;
                    int childCount = 0;

                    // One request per full batch of 20 slots, plus one for a partial batch.
                    remindTaskCount = ids.length / 20;
                    if(ids.length % 20 != 0) {
                        remindTaskCount += 1;
                    }
                    // Example: 45 ids give 45 / 20 = 2 with remainder 5, so the handler is told to
                    // expect 3 requests before any task is queued.
                    dataHandler.setRequestCount(remindTaskCount);

                    // childCount counts every slot, empty ids included, so a batch closes after 20
                    // slots even if fewer ids were appended.
                    for(int i = 0; i < ids.length ; ) {
                        childCount += 1;
                        if(!TextUtils.isEmpty(ids[i])) {
                            sb.append(ids[i]);
                            sb.append(",");
                        }
                        i++;

                        if(childCount % 20 == 0) {
                            // Strips the trailing comma left by the last append.
                            String batchIds = sb.substring(0, sb.length()-1);
                            Runnable batchTask = new GetPaperTask(uaId, batchIds, environmentTag, dataHandler, groupTaskTag);

                            // put waits while 10 tasks are already queued, so no batch is lost.
                            try {
                                taskQueue.put(batchTask);
                            } catch (InterruptedException e) {
                                // Restores the interrupt flag; this batch is then not queued and
                                // the loop continues with the next one.
                                Thread.currentThread().interrupt();
                            }
                            sb = new StringBuilder();
                            childCount = 0;

                            LogUtils.d(this, "offer new get-paper-task. qid=" + batchIds);
                        }
                    }

                    // Ids left after the last full batch, e.g. the final 5 of 45, form one more
                    // request; an exact multiple of 20 leaves sb empty and adds nothing.
                    if(sb.length() > 0) {
                        String batchIds = sb.substring(0, sb.length()-1);
                        Runnable batchTask = new GetPaperTask(uaId, batchIds, environmentTag, dataHandler, groupTaskTag);

                        try {
                            taskQueue.put(batchTask);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }

                        LogUtils.d(this, "offer new get-paper-task. qid=" + batchIds);
                    }
                }

            } else {
                // Knowledge tasks carry no tag, so the worker runs them through execute and keeps
                // no Future for them.
                Runnable task = new GetKnowledgeTask(chapterId, bookId);
                taskQueue.offer(task);
            }

        }

        return super.onStartCommand(intent, startFlag, startId);
    }

    private void startWorker(Runnable taskLoop, boolean isLoop) {
        // Starts a thread when forced by isLoop or when no worker is marked running; the old
        // workerThread reference is simply overwritten.
        if(isLoop || !running) {
            workerThread = new Thread(taskLoop);
            workerThread.start();
            running = true;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start commands.
        return null;
    }

    /**
     * Marks tasks whose Futures the worker groups by tag in taskFutures.
     */
    interface TaskTag {
        String getTag();
    }

    /**
     * 向服务器获取“课程知识点”的线程
     */
    private class GetKnowledgeTask implements Runnable {
        private long chapterId;
        private int bookId;

        public GetKnowledgeTask(long chapterId, int bookId) {
            this.chapterId = chapterId;
            this.bookId = bookId;
        }

        @Override
        public void run() {
            LogUtils.d(this, "Get knowledge task run");
            Response response = null;

            try {
                // The request is scoped by user passport, the currently selected category, and the
                // book and chapter ids sent as strings.
                KnowledgeByChapterRequest request = new KnowledgeByChapterRequest(UserHelper.getUserPassport(BackgroundQueueService.this),
                        SpStorage.getInstance().getSelectedCategoryId(getApplicationContext()), String.valueOf(bookId), String.valueOf(chapterId));
                okhttp3.Request httpRequest = request.buildRequest(TikuApp.getAppTag());

                response = ApiClient.executeSync(httpRequest);
                // Only a successful response is parsed and stored.
                if(response != null && response.isSuccessful()) {
                    String res = response.body().string();
                    String resData = ApiClient.decodeResponse(res);
                    // Expects the decoded body as an object holding data.list; a missing data or
                    // list leads to a null and an exception that ends in the catch, so nothing is
                    // stored.
                    JSONArray json = new JSONObject(resData).optJSONObject("data").optJSONArray("list");

                    List<Knowledge> list = gson.fromJson(json.toString(), new TypeToken<List<Knowledge>>() {
                    }.getType());

                    KnowledgeStore.getInstance().saveKnowledgeList(list, chapterId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the response whether parsing succeeded or threw.
                if(response != null) {
                    response.close();
                }
            }
        }
    }

    /**
     * 向服务器获取“试题详细答案”的线程
     */
    private class GetPaperTask implements Runnable, TaskTag {

        String userAnswerId;
        String questionIds;
        private final String environmentTag;
        private String taskTag;
        private final PaperDetailDataHandler dataHandler;

        public GetPaperTask(String userAnswerId, String questionIds,
                            String environmentTag, PaperDetailDataHandler dataHandler) {
            this.userAnswerId = userAnswerId;
            this.questionIds = questionIds;
            this.environmentTag = environmentTag;
            this.dataHandler = dataHandler;

            // Every batch registers a listener on the shared handler, and all batches of a call
            // share one tag, so either callback reaches the same Future list.
            dataHandler.setOnDataFinishListener(new PaperDetailDataHandler.OnDataFinishListener() {
                @Override
                public void onAllBack() {
                    LogUtils.d(this, "PaperDetailDataHandler OnDataFinishListener onAllBack");
                    List<Future> futureList;
                    synchronized (taskFutures) {
                        // taskTag is read when the callback fires, after the five-argument
                        // constructor has set it, not when the listener is registered.
                        futureList = taskFutures.get(taskTag);
                    }
                    // The list reference was taken before resetState clears the map, so the
                    // group's Futures can still be cancelled afterwards.
                    resetState();
                    /**
                     * 服务全部执行完后，其中依然有可能会包含等待执行的线程任务，将其全部取消
                     */
                    if(futureList != null) {
                        for (Future item : futureList) {
                            // cancel(false) stops tasks still waiting in the pool; running ones
                            // are not interrupted.
                            item.cancel(false);
                            LogUtils.d("cancel same group tasks. tag=" + taskTag);
                        }
                    }
                }

                @Override
                public void onFail() {
                    /**
                     * 一组响应返回失败，重置状态并取消同组任务
                     */
                    LogUtils.d(this, "PaperDetailDataHandler OnDataFinishListener onFail");
                    List<Future> futureList;
                    synchronized (taskFutures) {
                        futureList = taskFutures.get(taskTag);
                    }
                    // A failed batch resets and cancels the group the same way as completion does.
                    resetState();

                    if(futureList != null) {
                        for (Future item : futureList) {
                            item.cancel(false);
                            LogUtils.d("cancel same group tasks. tag=" + taskTag);
                        }
                    }
                }
            });
        }

        public GetPaperTask(String userAnswerId, String questionIds, String environmentTag,
                            PaperDetailDataHandler dataHandler, String taskTag) {
            this(userAnswerId, questionIds, environmentTag, dataHandler);
            this.taskTag = taskTag;
        }

        @Override
        public void run() {
            // Gives this pool thread a Looper; Android allows prepare only once per thread, and
            // loop then keeps the thread here while that looper runs.
            Looper.prepare();

            // Responses are parsed as PaperUserAnswer by a callback given the service and the
            // shared dataHandler.
            PaperAnswerCallback answerCallback = new PaperAnswerCallback(BackgroundQueueService.this, dataHandler) {
                @Override
                protected Type getResponseType() {
                    return new TypeToken<PaperUserAnswer>() {
                    }.getType();
                }
            };
            AnswerRecordRequest request = new AnswerRecordRequest(UserHelper.getUserPassport(BackgroundQueueService.this),
                    userAnswerId, questionIds);
            // Uses the environment tag from the intent, whereas knowledge requests use the app
            // tag.
            okhttp3.Request httpRequest = request.buildRequest(environmentTag);


            ApiClient.enqueue(httpRequest, answerCallback);

            Looper.loop();
        }

        @Override
        public String getTag() {
            // Null only for tasks built with the four-argument constructor; onStartCommand always
            // passes the group tag.
            return taskTag;
        }
    }
}
