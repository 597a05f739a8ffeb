/* Stand-in for PictureSelector's PictureSelectorSupporterActivity, the library's own page a gallery pick runs on. Its
   album is not rebuilt: the page asks the device's picker (ACTION_GET_CONTENT), hands the pictures picked to the
   pick's callback as LocalMedia (onCancel when the picker is left), and closes; the caller's onActivityResult is
   not involved. */
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import java.util.ArrayList;

public class PictureSelectorSupporterActivity extends Activity {
    static final String EXTRA_TYPE = "picture_selector_type";
    static final String EXTRA_MULTIPLE = "picture_selector_multiple";
    private static final int REQUEST_PICK = 188;

    /** The open pick's callback, kept as the library keeps it in its selection config. */
    static OnResultCallbackListener<LocalMedia> callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(getIntent().getStringExtra(EXTRA_TYPE))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTIPLE, false));
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) result.add(media(clip.getItemAt(i).getUri()));
            if (clip == null && data.getData() != null) result.add(media(data.getData()));
        }
        finish();
        OnResultCallbackListener<LocalMedia> listener = callback;
        callback = null;
        if (listener == null) return;
        if (result.isEmpty()) listener.onCancel();
        else listener.onResult(result);
    }

    private LocalMedia media(Uri uri) {
        boolean file = "file".equals(uri.getScheme());
        LocalMedia media = LocalMedia.generateLocalMedia(this, file ? uri.getPath() : uri.toString());
        if (!file) media.setRealPath(null); // a content uri: the app's result handler copies it to a file
        return media;
    }
}
