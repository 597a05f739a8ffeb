package com.lorlanex.android.tiku.widgets;

import com.lorlanex.android.platform.image.ImageLoadListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

/**
 * The content of a share picture (a report poster): the view draws itself into the bitmap that is
 * shared. Subclasses lay out the poster and may give several pictures for a multi-image post.
 */
public class ShareImageContentView extends FrameLayout {

    public ShareImageContentView(Context context) {
        this(context, null);
    }

    public ShareImageContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareImageContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Told when the poster's images have loaded (with the share picture) or failed to load. */
    protected ImageLoadListener mOnLoadImageListener;

    public void setOnLoadImageListener(ImageLoadListener listener) {
        mOnLoadImageListener = listener;
    }

    /** The view drawn at its laid-out size (measured at screen width first if never laid out). */
    public Bitmap getShareBitmap() {
        if (getWidth() == 0 || getHeight() == 0) {
            int width = getResources().getDisplayMetrics().widthPixels;
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Paints the poster's background before it is drawn into the share picture: white by default. */
    protected void setLayoutBackground() {
        setBackgroundColor(Color.WHITE);
    }

    /** The pictures of a multi-image post; by default the one share picture. */
    public List<Bitmap> getXHSShareBitmaps() {
        return Collections.singletonList(getShareBitmap());
    }
}
