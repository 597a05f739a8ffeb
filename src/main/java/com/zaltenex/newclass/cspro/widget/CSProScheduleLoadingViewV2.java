package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.studycenter.data.csprov7.studysetting.CSProV7CutTaskMsg;

/**
 * The v7 plan page's layer while the plan is generated; the question about the tasks comes as a
 * CSProV7CutTaskMsg.
 */
public class CSProScheduleLoadingViewV2 extends CSProScheduleLoadingLayout<CSProV7CutTaskMsg> {

    public interface OnLoadCompletionListener extends CompletionListener<CSProV7CutTaskMsg> {
    }

    public interface OnLoadFailedListener extends FailedListener {
    }

    public CSProScheduleLoadingViewV2(Context context) {
        this(context, null);
    }

    public CSProScheduleLoadingViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
