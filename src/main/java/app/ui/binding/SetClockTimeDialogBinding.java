/*
 * Binds a LinearLayout-rooted dialog layout to an inner container, cancel and sure text views, and
 * two TikuWheelView wheels for hour and minute. Both inflate overloads hand the inflated root to
 * bind. bind finds the five views in order and throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beizi.fusion.R;
import com.lorlanex.android.tiku.ui.dayexercise.widget.TikuWheelView;

public final class SetClockTimeDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView sureText;

    @NonNull
    public final TikuWheelView hourWheel;

    @NonNull
    public final TikuWheelView minuteWheel;

    private SetClockTimeDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull TextView cancelText,
            @NonNull TextView sureText, @NonNull TikuWheelView hourWheel,
            @NonNull TikuWheelView minuteWheel) {
        this.rootView = rootView;
        this.container = container;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetClockTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetClockTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. A true attachToParent then
        // calls addView on it, so it must be non-null in that case.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.platform_dialog_set_clock_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetClockTimeDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId: {
            // The container is searched for among the root's descendants, so it is a different
            // view from the LinearLayout root that getRoot returns.
            id = R.id.ll_container;
            LinearLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.tv_cancel;
            TextView cancelText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.tv_sure;
            TextView sureText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sureText == null) {
                break missingId;
            }

            // The wheels are looked up last, so if a text view and a wheel are both missing, the
            // text view's id is the one reported. For example, tv_sure and wheelview_minute both
            // absent gives a message naming tv_sure.
            id = com.android.tiku.fireman.R.id.wheelview_hour;
            TikuWheelView hourWheel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (hourWheel == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.wheelview_minute;
            TikuWheelView minuteWheel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (minuteWheel == null) {
                break missingId;
            }

            // All five views were found. The cast needs rootView to be a LinearLayout.
            return new SetClockTimeDialogBinding((LinearLayout) rootView, container, cancelText,
                    sureText, hourWheel, minuteWheel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
