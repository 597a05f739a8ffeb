/*
 * Changes one margin of a ViewGroup in place. Each method reads the view's layout params and goes
 * on only if they are MarginLayoutParams. It then changes one margin and passes the same object
 * back through setLayoutParams so the view is laid out again. A null view, or params of another
 * type, turns the call into a no-op. Start and end go through setMarginStart and setMarginEnd so
 * they follow the layout direction, while top and bottom are plain fields.
 */
package app.player;

import android.view.ViewGroup;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewMarginUtils {

    @NotNull
    public static final ViewMarginUtils INSTANCE = new ViewMarginUtils();

    private ViewMarginUtils() {}

    @JvmStatic
    public static final void setTopMargin(@Nullable ViewGroup view, int margin) {
        // A null view and params that are not margin params both lead to lp == null, so the update
        // below is skipped without an error.
        ViewGroup.MarginLayoutParams lp = view == null ? null : view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) view.getLayoutParams() : null;
        if (lp != null) {
            lp.topMargin = margin;
            // Setting the params again makes the view request a new layout, so the changed margin
            // takes effect.
            view.setLayoutParams(lp);
        }
    }

    @JvmStatic
    public static final void setMarginStart(@Nullable ViewGroup view, int margin) {
        ViewGroup.MarginLayoutParams lp = view == null ? null : view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) view.getLayoutParams() : null;
        if (lp != null) {
            // setMarginStart maps to the left or right edge according to the view's layout
            // direction.
            lp.setMarginStart(margin);
            view.setLayoutParams(lp);
        }
    }

    @JvmStatic
    public static final void setMarginEnd(@Nullable ViewGroup view, int margin) {
        ViewGroup.MarginLayoutParams lp = view == null ? null : view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) view.getLayoutParams() : null;
        if (lp != null) {
            lp.setMarginEnd(margin);
            view.setLayoutParams(lp);
        }
    }

    @JvmStatic
    public static final void setBottomMargin(@Nullable ViewGroup view, int margin) {
        ViewGroup.MarginLayoutParams lp = view == null ? null : view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) view.getLayoutParams() : null;
        if (lp != null) {
            lp.bottomMargin = margin;
            view.setLayoutParams(lp);
        }
    }
}
