package com.lorlanex.android.tiku.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A full-window guide over a screen, page after page: the factory builds each page's view and
 * gets the pedometer, whose onNext shows the next page (the guide ends when the factory has none)
 * and whose onComplete ends the guide.
 */
public class GuideWindow extends PopupWindow implements GuidePedometer {

    /** Builds the guide's page for a step, or null when there is no such page. */
    public interface GuideViewFactory {
        View onCreateView(GuidePedometer pedometer, int step);
    }

    private final GuideViewFactory factory;
    private final FrameLayout container;
    private int step;

    private GuideWindow(Activity activity, GuideViewFactory factory) {
        super(activity);
        this.factory = factory;
        container = new FrameLayout(activity);
        setContentView(container);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setClippingEnabled(false);
        setFocusable(false);
        setOutsideTouchable(false);
    }

    /** Shows the first page over the anchor's window; with no first page nothing is shown. */
    public static GuideWindow show(Activity activity, View anchor, GuideViewFactory factory) {
        GuideWindow window = new GuideWindow(activity, factory);
        View first = factory.onCreateView(window, 0);
        if (first != null && activity != null && !activity.isFinishing()) {
            window.container.addView(first);
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        }
        return window;
    }

    @Override
    public void onNext() {
        step++;
        View page = factory.onCreateView(this, step);
        if (page == null) {
            dismiss();
        } else {
            container.removeAllViews();
            container.addView(page);
        }
    }

    @Override
    public void onComplete() {
        dismiss();
    }
}
