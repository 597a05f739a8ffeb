/* Stand-in for PictureSelector's PictureSelectionCameraModel: a capture through the app's own camera (its
   OnCameraInterceptListener, started from a hidden fragment). The captured file (the camera's output uri) is
   compressed by the compress engine when set and reported as a LocalMedia; without a camera listener no camera
   exists here and the capture is cancelled. */
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import java.util.ArrayList;

public class PictureSelectionCameraModel {
    public static final int REQUEST_CAMERA = 909;

    private final Context context;
    private final int chooseMode;
    private OnCameraInterceptListener cameraInterceptListener;
    private CompressFileEngine compressEngine;

    PictureSelectionCameraModel(Context context, int chooseMode) {
        this.context = context;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionCameraModel setCameraInterceptListener(OnCameraInterceptListener listener) {
        cameraInterceptListener = listener;
        return this;
    }

    public PictureSelectionCameraModel setCompressEngine(CompressFileEngine engine) {
        compressEngine = engine;
        return this;
    }

    public void forResultActivity(final OnResultCallbackListener<LocalMedia> callback) {
        FragmentActivity activity = activityOf(context);
        // Without a camera listener the library opens the system camera; this stub cancels
        // instead, posting onCancel to the main thread so it arrives after this call returns.
        if (cameraInterceptListener == null || activity == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onCancel();
                }
            });
            return;
        }
        ResultFragment fragment = new ResultFragment();
        fragment.model = this;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, ResultFragment.TAG).commitNow();
        cameraInterceptListener.openCamera(fragment, chooseMode, REQUEST_CAMERA);
    }

    public void forResult(OnResultCallbackListener<LocalMedia> callback) {
        // The library runs forResult on a fragment and forResultActivity on its own activity; here
        // both use the same hidden fragment.
        forResultActivity(callback);
    }

    void deliver(final ResultFragment fragment, String outputPath) {
        final OnResultCallbackListener<LocalMedia> callback = fragment.callback;
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        if (callback == null) return;
        if (outputPath == null) {
            callback.onCancel();
            return;
        }
        final LocalMedia media = LocalMedia.generateLocalMedia(context, outputPath);
        final ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        if (compressEngine == null) {
            callback.onResult(result);
            return;
        }
        ArrayList<Uri> source = new ArrayList<>();
        source.add(outputPath.startsWith("content://") ? Uri.parse(outputPath) : Uri.fromFile(new java.io.File(media.getRealPath())));
        compressEngine.onStartCompress(context, source, new OnKeyValueResultCallbackListener() {
            @Override
            public void onCallback(String srcPath, String resultPath) {
                if (resultPath != null) {
                    media.setCompressPath(resultPath);
                    media.setCompressed(true);
                }
                callback.onResult(result);
            }
        });
    }

    static FragmentActivity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            if (context instanceof Activity) return null;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Hidden fragment that receives the camera's result. */
    public static class ResultFragment extends Fragment {
        static final String TAG = "PictureSelectorResultFragment";
        PictureSelectionCameraModel model;
        OnResultCallbackListener<LocalMedia> callback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CAMERA || model == null) return;
            String output = resultCode == Activity.RESULT_OK
                    ? com.luck.lib.camerax.SimpleCameraX.getOutputPath(data) : null;
            model.deliver(this, output);
        }
    }
}
