/* Stand-in for the Vitamio player kit's BaseMediaController: a controller layout that turns drags into
   player gestures for its subclass. A horizontal drag moves the play position (the view's width spans
   SEEK_RANGE_MS) and seeks on release, telling the stat listener where it began and how far it moved; a
   vertical drag changes brightness on the left half and volume on the right; a tap is a click. */
package io.vov.vitamio.caidao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public abstract class BaseMediaController extends RelativeLayout {
    /** The play-position change of a drag across the whole width. */
    protected static final long SEEK_RANGE_MS = 120_000L;

    private static final int MODE_NONE = 0;
    private static final int MODE_PROGRESS = 1;
    private static final int MODE_BRIGHTNESS = 2;
    private static final int MODE_VOLUME = 3;

    public interface OnStatEventListener {
        void onStatEventByStatus(String status, String currentPlayRate, String currentPlayRate2);

        void onStatEventByTime(String status, long position, long duration);
    }

    protected OnStatEventListener mOnStatEventListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private long downProgress;
    private long newProgress;
    private int mode = MODE_NONE;

    public BaseMediaController(Context context) {
        this(context, null);
    }

    public BaseMediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setOnStatEventListener(OnStatEventListener listener) {
        mOnStatEventListener = listener;
    }

    protected abstract void onBrightnessChanged(float offsetPercent);

    protected abstract void onVolumeChanged(float offsetPercent);

    protected abstract long getCurrentProgress();

    protected abstract void onProgressChanged(long newProgress);

    protected abstract void seekTo(long newProgress);

    protected abstract void onChangeCompleted();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downProgress = getCurrentProgress();
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (mode == MODE_NONE && dx * dx + dy * dy > touchSlop * touchSlop) {
                    if (Math.abs(dx) >= Math.abs(dy)) {
                        mode = MODE_PROGRESS;
                    } else {
                        mode = downX < getWidth() / 2f ? MODE_BRIGHTNESS : MODE_VOLUME;
                    }
                }
                if (mode == MODE_PROGRESS && getWidth() > 0) {
                    newProgress = downProgress + (long) (dx / getWidth() * SEEK_RANGE_MS);
                    onProgressChanged(newProgress);
                } else if (mode == MODE_BRIGHTNESS && getHeight() > 0) {
                    onBrightnessChanged(-dy / getHeight());
                } else if (mode == MODE_VOLUME && getHeight() > 0) {
                    onVolumeChanged(-dy / getHeight());
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (mode == MODE_NONE) {
                    performClick();
                } else {
                    if (mode == MODE_PROGRESS) {
                        seekTo(Math.max(0, newProgress));
                        if (mOnStatEventListener != null) {
                            mOnStatEventListener.onStatEventByTime("\u6ed1\u52a8\u5feb\u8fdb\u5feb\u9000", downProgress,
                                    Math.max(0, newProgress) - downProgress);
                        }
                    }
                    onChangeCompleted();
                }
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mode != MODE_NONE) {
                    onChangeCompleted();
                }
                mode = MODE_NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
