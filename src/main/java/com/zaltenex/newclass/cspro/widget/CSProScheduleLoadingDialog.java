package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.velrono.data.server.cspro.entity.CSProCutTaskMsg;

/**
 * The study-plan page's layer while the plan is being generated; the tasks to cut or delay first
 * come as a CSProCutTaskMsg.
 */
public class CSProScheduleLoadingDialog extends CSProScheduleLoadingLayout<CSProCutTaskMsg> {

    public interface OnLoadCompletionListener extends CompletionListener<CSProCutTaskMsg> {
    }

    public interface OnLoadFailedListener extends FailedListener {
    }

    public CSProScheduleLoadingDialog(Context context) {
        this(context, null);
    }

    public CSProScheduleLoadingDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
