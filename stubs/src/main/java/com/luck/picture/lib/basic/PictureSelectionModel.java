/* Stand-in for PictureSelector's PictureSelectionModel: a gallery pick, run on the library's own page
   (PictureSelectorSupporterActivity), which asks the device's picker and hands the pictures picked to the callback
   as LocalMedia; without an activity, or when the picker is left, the pick is cancelled. */
package com.luck.picture.lib.basic;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Context context;
    private final int chooseMode;
    private int maxSelectNum = 9;
    private final List<LocalMedia> selected = new ArrayList<>();

    PictureSelectionModel(Context context, int chooseMode) {
        this.context = context;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel setSelectedData(List<LocalMedia> list) {
        selected.clear();
        if (list != null) selected.addAll(list);
        return this;
    }

    /**
     * The engine is ignored here, so picks are never compressed, unlike the library.
     */
    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        return this;
    }

    public void forResult(final OnResultCallbackListener<LocalMedia> callback) {
        FragmentActivity activity = PictureSelectionCameraModel.activityOf(context);
        if (activity == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onCancel();
                }
            });
            return;
        }
        PictureSelectorSupporterActivity.callback = callback;
        // Only whether more than one may be picked reaches the picker, so the count limit and the
        // preselected items are not applied.
        activity.startActivity(new Intent(activity, PictureSelectorSupporterActivity.class)
                .putExtra(PictureSelectorSupporterActivity.EXTRA_TYPE, chooseMode == SelectMimeType.ofVideo() ? "video/*" : "image/*")
                .putExtra(PictureSelectorSupporterActivity.EXTRA_MULTIPLE, maxSelectNum > 1));
    }
}
