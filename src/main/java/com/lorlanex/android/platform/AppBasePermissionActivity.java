package com.lorlanex.android.platform;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.lorlanex.android.platform.utils.permission.PermissionDelegate;
import com.lorlanex.android.platform.utils.permission.PermissionHelper;

/**
 * A screen that asks for runtime permissions before an action.
 */
public abstract class AppBasePermissionActivity extends BaseActivity implements PermissionDelegate {

    /** Request codes of the camera and album pages that takePhoto and jumpToSysAlbum open. */
    public static final int REQUEST_CODE_CAMERA = 1;
    public static final int REQUEST_CODE_ALBUM = 2;

    /** The photo the camera was last asked to take; null before takePhoto. */
    protected ImageCaptureManager imageCaptureManager;

    /** Runs the action once the camera may be used, asking for it first. */
    public void takePhotoByCheckPermission(Runnable onGranted) {
        permissionRequests().request(new String[]{Manifest.permission.CAMERA}, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGrant() {
                onGranted.run();
            }

            @Override
            public boolean onDenied(Boolean neverAskAgain) {
                return false;
            }
        });
    }

    /** Opens the camera to take a photo into a new file; the result comes with REQUEST_CODE_CAMERA. */
    public void takePhoto() {
        if (imageCaptureManager == null) {
            imageCaptureManager = new ImageCaptureManager(this);
        }
        startActivityForResult(imageCaptureManager.dispatchTakePictureIntent(), REQUEST_CODE_CAMERA);
    }

    /** Opens the system album to pick a picture; the result comes with REQUEST_CODE_ALBUM. */
    public void jumpToSysAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /** Makes the file a camera photo goes to and remembers its path. */
    public static class ImageCaptureManager {
        private final Context context;
        private String currentPhotoPath;

        public ImageCaptureManager(Context context) {
            this.context = context;
        }

        public Intent dispatchTakePictureIntent() {
            java.io.File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            java.io.File photo = new java.io.File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            currentPhotoPath = photo.getAbsolutePath();
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photo);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            return intent;
        }

        public String getCurrentPhotoPath() {
            return currentPhotoPath;
        }
    }
}
