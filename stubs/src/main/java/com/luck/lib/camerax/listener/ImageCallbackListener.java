/* Stand-in for PictureSelector camerax's ImageCallbackListener: loads the captured image into the preview. */
package com.luck.lib.camerax.listener;

import android.widget.ImageView;

public interface ImageCallbackListener {
    void onLoadImage(String url, ImageView imageView);
}
