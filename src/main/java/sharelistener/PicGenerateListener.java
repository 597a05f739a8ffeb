package sharelistener;

import android.graphics.Bitmap;
import android.view.View;

import com.lorlanex.android.platform.model.ShareChannel;

import java.util.List;

/**
 * Told when a share picture has been made, as a view to show or as a finished bitmap, with the
 * channels that picture can go to.
 */
public interface PicGenerateListener {
    void handleGeneratePic(View newContentView, List<ShareChannel> datas);

    void handleGeneratePic(Bitmap shareBitmap, List<ShareChannel> datas);
}
