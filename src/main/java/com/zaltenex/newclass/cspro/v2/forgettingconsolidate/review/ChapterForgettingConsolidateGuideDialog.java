package com.zaltenex.newclass.cspro.v2.forgettingconsolidate.review;

import android.content.Context;

import com.zaltenex.newclass.cspro.widget.CSProV7Dialog;
import com.lorlanex.android.platform.widgets.CommonDialogV1;

/**
 * Shown the first time a chapter-consolidation paper opens: how the paper is built (the
 * chapter's questions the user is about to forget, grouped under headers) and that the time
 * limit counts down.
 */
public class ChapterForgettingConsolidateGuideDialog {

    private final Context context;

    public ChapterForgettingConsolidateGuideDialog(Context context) {
        this.context = context;
    }

    public void show() {
        new CSProV7Dialog.Builder(context)
                .setTitle("章节巩固")
                .setMessage("这套题由本章你即将遗忘的考点组成，按考点分组出题；作答限时，倒计时结束后请交卷。")
                .setRightButton("我知道了", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
