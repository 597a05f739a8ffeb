/*
 * Holds typed references to the five children of the bottom_estimate layout, so callers look each
 * view up once. bind tries the ids in a fixed order and either builds the holder or throws, naming
 * the first id it could not find. inflateInto inflates the layout straight into a caller's parent
 * and then binds that parent, so the parent itself becomes the root that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

/**
 * 底部评分按钮 ViewBinding
 */
public final class BottomEstimateBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Typed only as View, not cast to a layout class, because inflateInto passes the caller's
     * parent here and that can be any ViewGroup.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout layoutChooseFewer;

    /**
     * A ConstraintLayout Group is a helper that is not drawn itself; changing its visibility
     * applies to the views it references.
     */
    @NonNull
    public final Group layoutChooseGroup;

    @NonNull
    public final ConstraintLayout layoutChooseRight;

    @NonNull
    public final ConstraintLayout layoutChooseWrong;

    @NonNull
    public final CanvasClipTextView layoutManualScore;

    private BottomEstimateBinding(
            @NonNull View rootView,
            @NonNull ConstraintLayout layoutChooseFewer,
            @NonNull Group layoutChooseGroup,
            @NonNull ConstraintLayout layoutChooseRight,
            @NonNull ConstraintLayout layoutChooseWrong,
            @NonNull CanvasClipTextView layoutManualScore
    ) {
        this.rootView = rootView;
        this.layoutChooseFewer = layoutChooseFewer;
        this.layoutChooseGroup = layoutChooseGroup;
        this.layoutChooseRight = layoutChooseRight;
        this.layoutChooseWrong = layoutChooseWrong;
        this.layoutManualScore = layoutManualScore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomEstimateBinding bind(@NonNull View rootView) {
        // Kept outside the block so that, after a break, it still holds the id that failed. For
        // example, if layout_choose_right is absent, the message names that id and the two views
        // already found are discarded.
        int id;

        // Leaving this block early means the child view with the current id is missing.
        missingId:
        {
            id = R.id.layout_choose_fewer;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when nothing there has the id.
            ConstraintLayout layoutChooseFewer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutChooseFewer == null) break missingId;

            id = R.id.layout_choose_group;
            Group layoutChooseGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutChooseGroup == null) break missingId;

            id = R.id.layout_choose_right;
            ConstraintLayout layoutChooseRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutChooseRight == null) break missingId;

            id = R.id.layout_choose_wrong;
            ConstraintLayout layoutChooseWrong = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutChooseWrong == null) break missingId;

            id = R.id.layout_manual_score;
            CanvasClipTextView layoutManualScore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutManualScore == null) break missingId;

            return new BottomEstimateBinding(
                    rootView,
                    layoutChooseFewer,
                    layoutChooseGroup,
                    layoutChooseRight,
                    layoutChooseWrong,
                    layoutManualScore
            );
        }

        // Reached only through a break. The numeric id is turned into its full resource name for
        // the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static BottomEstimateBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the inflated views to parent,
        // so bind then searches parent's children.
        inflater.inflate(R.layout.bottom_estimate, parent);
        return bind(parent);
    }
}
