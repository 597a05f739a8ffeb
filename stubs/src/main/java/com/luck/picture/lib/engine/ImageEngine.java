/* Stand-in for PictureSelector's ImageEngine: how the picker loads an image into a view. */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
}
