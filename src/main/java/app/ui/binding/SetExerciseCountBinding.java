/*
 * Holds the cancel and confirm texts and the TikuWheelView of the dialog_set_exercise_count
 * layout. bind looks the three up in order, throws naming the first missing id, and otherwise
 * wraps the root cast to ConstraintLayout. The inflate methods inflate detached, add the root to a
 * parent on request, and then bind it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.tiku.ui.dayexercise.widget.TikuWheelView;
import com.tanodxyz.itext722g.R;

/**
 * 设置练习数量 ViewBinding
 */
public final class SetExerciseCountBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Set from the cast in bind, so the layout's root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    /**
     * Found by id and cast to TikuWheelView. A view with this id but of another type throws
     * ClassCastException instead of breaking out.
     */
    @NonNull
    public final TikuWheelView wheelviewCount;

    private SetExerciseCountBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvCancel,
            @NonNull TextView tvSure,
            @NonNull TikuWheelView wheelviewCount
    ) {
        this.rootLayout = rootView;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
        this.wheelviewCount = wheelviewCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SetExerciseCountBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the missing view.
        int id;

        // Leaving this block early means the child view with the current id is missing.
        missingId:
        {
            // The unqualified R is the imported class from another package and supplies tv_cancel
            // and tv_sure. wheelview_count comes from the app's R.
            id = R.id.tv_cancel;
            TextView tvCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) break missingId;

            id = R.id.tv_sure;
            TextView tvSure = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) break missingId;

            id = com.android.tiku.fireman.R.id.wheelview_count;
            TikuWheelView wheelviewCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (wheelviewCount == null) break missingId;

            // The cast comes only after all three lookups succeed.
            return new SetExerciseCountBinding((ConstraintLayout) rootView, tvCancel, tvSure, wheelviewCount);
        }

        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static SetExerciseCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static SetExerciseCountBinding inflateAttached(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Fully qualified because the imported R belongs to another package. attachToRoot is
        // false, so parent only supplies LayoutParams.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.dialog_set_exercise_count, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
