package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.tiku.fireman.R;

/**
 * Binding for view_question_index. Its views are added into a parent rather than under a root of
 * its own, and getRoot returns that parent.
 */
public final class ViewQuestionIndexBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvExerciseQuestionCount;

    @NonNull
    public final TextView tvExerciseQuestionIndex;

    @NonNull
    public final TextView tvExerciseTime;

    @NonNull
    public final TextView tvExerciseTitle;

    @NonNull
    public final View vDividerBottom;

    @NonNull
    public final View vDividerTop;

    private ViewQuestionIndexBinding(@NonNull View rootView,
            @NonNull TextView tvExerciseQuestionCount, @NonNull TextView tvExerciseQuestionIndex,
            @NonNull TextView tvExerciseTime, @NonNull TextView tvExerciseTitle,
            @NonNull View vDividerBottom, @NonNull View vDividerTop) {
        this.rootView = rootView;
        this.tvExerciseQuestionCount = tvExerciseQuestionCount;
        this.tvExerciseQuestionIndex = tvExerciseQuestionIndex;
        this.tvExerciseTime = tvExerciseTime;
        this.tvExerciseTitle = tvExerciseTitle;
        this.vDividerBottom = vDividerBottom;
        this.vDividerTop = vDividerTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates straight into parent and binds parent, so the six views are found among parent's
     * children. Calling it twice on one parent adds the children twice.
     */
    @NonNull
    public static ViewQuestionIndexBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation does not stop a null at run time. This check fails fast with a message
        // naming the parameter.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_question_index, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewQuestionIndexBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_exercise_question_count;
            TextView tvExerciseQuestionCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvExerciseQuestionCount == null) {
                break missingId;
            }

            id = R.id.tv_exercise_question_index;
            TextView tvExerciseQuestionIndex = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvExerciseQuestionIndex == null) {
                break missingId;
            }

            id = R.id.tv_exercise_time;
            TextView tvExerciseTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvExerciseTime == null) {
                break missingId;
            }

            id = R.id.tv_exercise_title;
            TextView tvExerciseTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvExerciseTitle == null) {
                break missingId;
            }

            id = R.id.v_divider_bottom;
            // Dividers stay plain View with no cast, so any widget type under these ids is
            // accepted.
            View vDividerBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vDividerBottom == null) {
                break missingId;
            }

            id = R.id.v_divider_top;
            View vDividerTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vDividerTop == null) {
                break missingId;
            }

            // The last two arguments are both View and four are TextView, so order matters: a swap
            // compiles but binds the wrong view.
            return new ViewQuestionIndexBinding(rootView, tvExerciseQuestionCount,
                    tvExerciseQuestionIndex, tvExerciseTime, tvExerciseTitle, vDividerBottom,
                    vDividerTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
