package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velrono.data.server.cspro.entity.CSProCutTaskMsg;

/**
 * The layer a study-plan page shows while the plan is being generated: a spinner and what is being
 * done. It ends in one of three ways, each told to its listener: done, tasks to cut or delay first,
 * or failed.
 */
public class CSProScheduleLoadingDialog extends LinearLayout {

    public interface OnLoadCompletionListener {
        void onComplete();

        void onTriggerDeleteTask(CSProCutTaskMsg cutTaskMsg);
    }

    public interface OnLoadFailedListener {
        void onLoadFailed(String tips);
    }

    private final TextView messageView;
    private OnLoadCompletionListener completionListener;
    private OnLoadFailedListener failedListener;

    public CSProScheduleLoadingDialog(Context context) {
        this(context, null);
    }

    public CSProScheduleLoadingDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView);
    }

    public void setOnLoadCompletionListener(OnLoadCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnLoadFailedListener(OnLoadFailedListener listener) {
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

    public void setLoadTriggerDeleteTask(CSProCutTaskMsg cutTaskMsg) {
        if (completionListener != null) {
            completionListener.onTriggerDeleteTask(cutTaskMsg);
        }
    }

    public void setLoadFailed(String tips) {
        messageView.setText(tips);
        if (failedListener != null) {
            failedListener.onLoadFailed(tips);
        }
    }
}
