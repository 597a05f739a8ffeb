package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlanex.android.studycenter.data.csprov7.studysetting.CSProV7CutTaskMsg;

/**
 * The v7 plan page's layer while the plan is generated: a spinner and what is being done. It ends
 * in one of three ways, each told to its listener: done, a question about the tasks first, or failed.
 */
public class CSProScheduleLoadingViewV2 extends LinearLayout {

    public interface OnLoadCompletionListener {
        void onComplete();

        void onTriggerDeleteTask(CSProV7CutTaskMsg taskBean);
    }

    public interface OnLoadFailedListener {
        void onLoadFailed(String error);
    }

    private final TextView messageView;
    private OnLoadCompletionListener completionListener;
    private OnLoadFailedListener failedListener;

    public CSProScheduleLoadingViewV2(Context context) {
        this(context, null);
    }

    public CSProScheduleLoadingViewV2(Context context, AttributeSet attrs) {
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

    public void setLoadTriggerDeleteTask(CSProV7CutTaskMsg taskBean) {
        if (completionListener != null) {
            completionListener.onTriggerDeleteTask(taskBean);
        }
    }

    public void setLoadFailed(String error) {
        messageView.setText(error);
        if (failedListener != null) {
            failedListener.onLoadFailed(error);
        }
    }
}
