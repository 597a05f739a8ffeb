package com.yy.android.educommon.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A full-screen guide laid over a window's decor view, one step at a time. The step views come
 * from the provider; a step the provider returns no view for ends the guide.
 */
public class GuideDialog implements GuideStepController {

    /** Makes the view of a guide step, or returns null when there is no such step. */
    public interface StepViewProvider {
        View createView(GuideStepController controller, int step);
    }

    private final Context context;
    private final StepViewProvider provider;
    private FrameLayout container;
    private ViewGroup parent;
    private int step;

    public GuideDialog(Context context, StepViewProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    /** Shows the first step over the decor view. */
    public void show(View decorView) {
        if (!(decorView instanceof ViewGroup)) {
            return;
        }
        parent = (ViewGroup) decorView;
        container = new FrameLayout(context);
        container.setClickable(true);
        parent.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        step = 0;
        showStep();
    }

    public void showOn(View decorView) {
        show(decorView);
    }

    private void showStep() {
        View view = provider.createView(this, step);
        if (view == null) {
            onComplete();
            return;
        }
        container.removeAllViews();
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onNext() {
        if (container != null) {
            step++;
            showStep();
        }
    }

    @Override
    public void onComplete() {
        if (container != null && parent != null) {
            parent.removeView(container);
        }
        container = null;
    }
}
