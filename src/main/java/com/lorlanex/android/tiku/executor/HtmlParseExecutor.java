/*
 * Runs HTML parsing off the main thread. parseHtml queues a task on a fixed pool of ten threads,
 * and the task converts the HTML with AnswerConverter.parseHtmlContent. It then posts the result
 * to a Handler on the application's main looper, so the callback runs on the main thread.
 * getInstance or init creates the singleton and the Handler lazily, and shutdown discards both, so
 * the next getInstance builds a fresh pool.
 */
package com.lorlanex.android.tiku.executor;

import android.os.Handler;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.dataconverter.AnswerConverter;
import com.lorlanex.android.tiku.model.ContentProxy;
import com.lorlanex.android.tiku.utils.StringUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 解析 html 的执行器
 */
public class HtmlParseExecutor {
    private static HtmlParseExecutor instance;
    private static Handler mainHandler;
    private ExecutorService executor;
    private final int poolSize = 10;

    private HtmlParseExecutor() {
        executor = Executors.newFixedThreadPool(poolSize);
    }

    static Handler getMainHandler() {
        return mainHandler;
    }

    public static void init() {
        getInstance();
    }

    public static HtmlParseExecutor getInstance() {
        if (instance == null) {
            instance = new HtmlParseExecutor();
        }
        if (mainHandler == null) {
            mainHandler = new Handler(TikuApp.getInstance().getMainLooper());
        }
        return instance;
    }

    public void shutdown() {
        executor.shutdown();
        mainHandler = null;
        // After shutdown, callers must fetch a new instance through getInstance, because parseHtml
        // on this one would use the null executor.
        executor = null;
        instance = null;
    }

    public void parseHtml(String html, ContentProxy.HtmlParserCallback callback) {
        executor.submit(new ParseTask(html, callback));
    }

    private class ParseTask implements Runnable {

        private String html;
        private ContentProxy.HtmlParserCallback callback;
        /**
         * Each task captures the Handler when it is built, so a task queued before shutdown still
         * posts through the Handler it was given.
         */
        private final Handler handler = mainHandler;

        public ParseTask(String html, ContentProxy.HtmlParserCallback callback) {
            this.html = html;
            this.callback = callback;
        }

        @Override
        public void run() {
            // For input that StringUtils treats as empty, the callback is not called at all.
            if(StringUtils.isEmpty(html)) {
                return;
            }
            final List results = AnswerConverter.parseHtmlContent(html);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onParseCompleted(results);
                }
            });
        }
    }


}
