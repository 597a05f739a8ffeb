/* Stand-in for PictureSelector's PictureSelectionModel: a gallery pick. The library's own album screen is not
   rebuilt: the pick goes to the device's picker (ACTION_GET_CONTENT, from a hidden fragment), whose pictures are
   reported as LocalMedia; without an activity, or when the picker is left, the pick is cancelled. */
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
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
        PickFragment fragment = new PickFragment();
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, PickFragment.TAG).commitNow();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(chooseMode == SelectMimeType.ofVideo() ? "video/*" : "image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        fragment.startActivityForResult(pick, PickFragment.REQUEST_PICK);
    }

    /** Hidden fragment that receives the picker's result. */
    public static class PickFragment extends Fragment {
        static final String TAG = "PictureSelectorPickFragment";
        static final int REQUEST_PICK = 188;
        OnResultCallbackListener<LocalMedia> callback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) return;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            ArrayList<LocalMedia> result = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; clip != null && i < clip.getItemCount(); i++) result.add(media(clip.getItemAt(i).getUri()));
                if (clip == null && data.getData() != null) result.add(media(data.getData()));
            }
            if (callback == null) return;
            if (result.isEmpty()) callback.onCancel();
            else callback.onResult(result);
        }

        private LocalMedia media(Uri uri) {
            boolean file = "file".equals(uri.getScheme());
            LocalMedia media = LocalMedia.generateLocalMedia(requireContext(), file ? uri.getPath() : uri.toString());
            if (!file) media.setRealPath(null); // a content uri: the app's result handler copies it to a file
            return media;
        }
    }
}
