/* Stand-in for PhotoView's PhotoView (Chris Banes' zoomable ImageView): an ImageView that shows the picture
   fitted to the view; the project calls no zoom member. */
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
