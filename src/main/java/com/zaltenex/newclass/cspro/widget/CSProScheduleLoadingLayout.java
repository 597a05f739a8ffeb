package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The layer a study-plan page shows while the plan is being generated: a spinner and what is being
 * done. It ends in one of three ways, each told to its listener: done, tasks (a T) to cut or delay
 * first, or failed.
 */
public class CSProScheduleLoadingLayout<T> extends LinearLayout {

    public interface CompletionListener<T> {
        void onComplete();

        void onTriggerDeleteTask(T task);
    }

    public interface FailedListener {
        void onLoadFailed(String tips);
    }

    private final TextView messageView;
    private CompletionListener<T> completionListener;
    private FailedListener failedListener;

    public CSProScheduleLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView);
    }

    public void setOnLoadCompletionListener(CompletionListener<T> listener) {
        completionListener = listener;
    }

    public void setOnLoadFailedListener(FailedListener listener) {
        failedListener = listener;
    }

    public void show() {
        messageView.setText("正在为你生成学习计划…");
        setVisibility(VISIBLE);
    }

    public void setLoadComplete() {
        messageView.setText("学习计划已生成");
        if (completionListener != null) {
            completionListener.onComplete();
        }
    }

    public void setLoadTriggerDeleteTask(T task) {
        if (completionListener != null) {
            completionListener.onTriggerDeleteTask(task);
        }
    }

    public void setLoadFailed(String tips) {
        messageView.setText(tips);
        if (failedListener != null) {
            failedListener.onLoadFailed(tips);
        }
    }
}
