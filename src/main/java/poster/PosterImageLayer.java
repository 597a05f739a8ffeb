package poster;

import android.graphics.Bitmap;

/** The picture a poster shows in its middle, e.g. the screenshot of a report. */
public class PosterImageLayer {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
