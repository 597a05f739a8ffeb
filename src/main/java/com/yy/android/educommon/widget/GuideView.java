package com.yy.android.educommon.widget;

import android.content.Context;
import android.view.View;

/**
 * A guide of single-step views laid over a window, ended through its callback.
 */
public class GuideView {

    /** Makes the view of a guide step, or returns null when there is no such step. */
    public interface ViewProvider {
        View createView(GuideCallback callback, int index);
    }

    private final GuideDialog dialog;

    public GuideView(Context context, final ViewProvider provider) {
        dialog = new GuideDialog(context, new GuideDialog.StepViewProvider() {
            @Override
            public View createView(GuideStepController controller, int step) {
                return provider.createView(controller, step);
            }
        });
    }

    public void show(View decorView) {
        dialog.show(decorView);
    }
}
