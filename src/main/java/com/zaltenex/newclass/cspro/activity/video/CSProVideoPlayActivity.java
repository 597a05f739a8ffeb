package com.zaltenex.newclass.cspro.activity.video;

import android.content.Context;
import android.content.Intent;

import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams;

/**
 * The CSPro lesson video page the manifest names: the base play page, opened with its play-back
 * params (the study-centre link's, or a study plan's).
 */
public class CSProVideoPlayActivity extends CSProBaseVideoPlayActivity {

    public static void start(Context context, CSProPlayBackVideoParams params) {
        Intent intent = new Intent(context, CSProVideoPlayActivity.class);
        intent.putExtra("intent_params", params);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
