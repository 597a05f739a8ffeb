/* Stand-in for PictureSelector's OnCameraInterceptListener: the app opens its own camera from the given
   fragment, for a result with the given request code. */
package com.luck.picture.lib.interfaces;

import androidx.fragment.app.Fragment;

public interface OnCameraInterceptListener {
    void openCamera(Fragment fragment, int cameraMode, int requestCode);
}
