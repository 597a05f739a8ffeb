package statusbar;

import android.app.Activity;
import android.view.View;

import com.lorlanex.android.platform.utils.DensityUtils;

/** Pads a page's root for the status bar: none in full screen, the bar's height otherwise. */
public final class StatusBarHelper {

    public static final StatusBarHelper INSTANCE = new StatusBarHelper();

    private StatusBarHelper() {
    }

    public void setFullScreenPadding(Activity activity, View root) {
        root.setPadding(root.getPaddingLeft(), 0, root.getPaddingRight(), root.getPaddingBottom());
    }

    public void setNormalPadding(Activity activity, View root) {
        root.setPadding(root.getPaddingLeft(), DensityUtils.getStatusBarHeight(activity), root.getPaddingRight(), root.getPaddingBottom());
    }
}
