/*
 * Binds a layout with an ImageView, a CanvasClipTextView title and a background view under a
 * ConstraintLayout root. inflate loads the resource and forwards it to bind. bind finds the three
 * children in order and either wraps them with the root or throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoLevelSecondFloorViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView secondFloor;
    @NonNull
    public final CanvasClipTextView tvSecondFloorTitle;
    @NonNull
    public final View viewDisableSecondFloorBg;

    /**
     * Private: only bind constructs it, once all three lookups have returned non-null views.
     */
    private TwoLevelSecondFloorViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView secondFloor, @NonNull CanvasClipTextView tvSecondFloorTitle, @NonNull View viewDisableSecondFloorBg) {
        this.rootView = rootView;
        this.secondFloor = secondFloor;
        this.tvSecondFloorTitle = tvSecondFloorTitle;
        this.viewDisableSecondFloorBg = viewDisableSecondFloorBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoLevelSecondFloorViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the resource are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoLevelSecondFloorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. The root is added below only when requested,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.two_level_second_floor_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoLevelSecondFloorViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // id is set before each lookup, so it always names the view being sought. If the title
        // view is missing, the break leaves id at R.id.tv_second_floor_title and
        // view_disable_second_floor_bg is never searched.
        missingId: {
            id = R.id.second_floor;
            ImageView secondFloor = ViewBindings.findChildViewById(rootView, R.id.second_floor);
            if (secondFloor == null) {
                break missingId;
            }

            id = R.id.tv_second_floor_title;
            CanvasClipTextView tvSecondFloorTitle = ViewBindings.findChildViewById(rootView, R.id.tv_second_floor_title);
            if (tvSecondFloorTitle == null) {
                break missingId;
            }

            // Typed as a plain View, so any widget with this id passes the check.
            id = R.id.view_disable_second_floor_bg;
            View viewDisableSecondFloorBg = ViewBindings.findChildViewById(rootView, R.id.view_disable_second_floor_bg);
            if (viewDisableSecondFloorBg == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new TwoLevelSecondFloorViewBinding((ConstraintLayout) rootView, secondFloor, tvSecondFloorTitle, viewDisableSecondFloorBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
