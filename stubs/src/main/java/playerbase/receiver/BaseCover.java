/* Stand-in for PlayerBase's BaseCover: a receiver with a view laid over the picture. Covers stack by
   level (low, medium, high, each with a priority within it); the view's attach and detach are reported. */
package playerbase.receiver;

import android.content.Context;
import android.view.View;

public abstract class BaseCover extends BaseReceiver implements View.OnAttachStateChangeListener {
    public static final int COVER_LEVEL_LOW = 0;
    public static final int COVER_LEVEL_MEDIUM = 1 << 5;
    public static final int COVER_LEVEL_HIGH = 1 << 6;
    private static final int LEVEL_MAX = 1 << 5;

    private final View coverView;

    public BaseCover(Context context) {
        super(context);
        coverView = onCreateCoverView(context);
        coverView.addOnAttachStateChangeListener(this);
    }

    protected abstract View onCreateCoverView(Context context);

    public final View getView() {
        return coverView;
    }

    public final void setCoverVisibility(int visibility) {
        coverView.setVisibility(visibility);
    }

    public int getCoverLevel() {
        return levelLow(0);
    }

    protected final int levelLow(int priority) {
        return COVER_LEVEL_LOW + priority % LEVEL_MAX;
    }

    protected final int levelMedium(int priority) {
        return COVER_LEVEL_MEDIUM + priority % LEVEL_MAX;
    }

    protected final int levelHigh(int priority) {
        return COVER_LEVEL_HIGH + priority % LEVEL_MAX;
    }

    public void onCoverAttachedToWindow() {
    }

    public void onCoverDetachedToWindow() {
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        onCoverAttachedToWindow();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        onCoverDetachedToWindow();
    }
}
