/* Stand-in for PictureSelector's PictureSelectionPreviewModel: shows the media at a position with the system's
   viewer (ACTION_VIEW), when one is installed. */
package com.luck.picture.lib.basic;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import java.io.File;
import java.util.ArrayList;

public class PictureSelectionPreviewModel {
    private final Context context;
    private OnExternalPreviewEventListener listener;

    PictureSelectionPreviewModel(Context context) {
        this.context = context;
    }

    public PictureSelectionPreviewModel setExternalPreviewEventListener(OnExternalPreviewEventListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only the item at the position opens, in an outside viewer; delete display and the preview
     * listener are ignored, unlike the library's own preview page.
     */
    public void startActivityPreview(int currentPosition, boolean isDisplayDelete, ArrayList<LocalMedia> list) {
        if (list == null || currentPosition < 0 || currentPosition >= list.size()) return;
        LocalMedia media = list.get(currentPosition);
        String path = media.getAvailablePath();
        Uri uri = path.startsWith("content://") || path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, media.getMimeType());
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No viewer here: nothing is shown.
        }
    }
}
