package sharelistener;

import android.graphics.Bitmap;
import android.view.ViewGroup;

/**
 * Gives the picture to share and the area it is drawn from.
 */
public interface ShareBitmapProvider {
    ViewGroup getContentView();

    Bitmap getShareBitmap();
}
