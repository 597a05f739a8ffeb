/*
 * Binds an exercise-record row: a ConstraintLayout root holding a divider, a Group, and several
 * TextViews, one of them a MediumBoldTextView. inflate builds R.layout.item_exercise_record_v2 and
 * passes the new root to bind. bind resolves the children in field order, stops at the first one
 * missing and reports its resource name. The root is exposed twice, through getRoot and through
 * itemExerciseRecordRoot, and is never looked up by id. The id constants come from more than one R
 * class, so each lookup uses the class written beside it.
 */
package app.ui.binding;

import com.beizi.fusion.R;

public final class ExerciseRecordItemBinding2 implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.view.View divider;

    /**
     * A ConstraintLayout Group, so setting its visibility also changes the views it references in
     * the layout.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group gInfo;

    /**
     * The same object as rootView, taken by cast in bind.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemExerciseRecordRoot;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvExerciseDate;

    @androidx.annotation.NonNull
    public final com.lorlanex.android.platform.widgets.text.MediumBoldTextView tvExerciseName;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvLine2;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvQuenum;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvRight;

    private ExerciseRecordItemBinding2(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.view.View divider, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group gInfo, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout itemExerciseRecordRoot, @androidx.annotation.NonNull android.widget.TextView tvExerciseDate, @androidx.annotation.NonNull com.lorlanex.android.platform.widgets.text.MediumBoldTextView tvExerciseName, @androidx.annotation.NonNull android.widget.TextView tvLine2, @androidx.annotation.NonNull android.widget.TextView tvQuenum,
            @androidx.annotation.NonNull android.widget.TextView tvRight) {
        this.rootView = rootView;
        this.divider = divider;
        this.gInfo = gInfo;
        this.itemExerciseRecordRoot = itemExerciseRecordRoot;
        this.tvExerciseDate = tvExerciseDate;
        this.tvExerciseName = tvExerciseName;
        this.tvLine2 = tvLine2;
        this.tvQuenum = tvQuenum;
        this.tvRight = tvRight;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ExerciseRecordItemBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ExerciseRecordItemBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The layout comes from a different R class than the imported one. attach stays false so
        // the new view, not parent, is returned for bind.
        android.view.View root = inflater.inflate(com.android.tiku.fireman.R.layout.item_exercise_record_v2, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ExerciseRecordItemBinding2 bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id holds the first child that could not be found, for the error below.
        int id;
        // The lookup order is divider, g_record_info, tv_exercise_date, tv_exercise_name,
        // tv_line2, tv_quenum, then tv_right. If tv_line2 and tv_right are both absent, the break
        // after tv_line2 fires first, so the error names tv_line2.
        missingId: {
            id = R.id.divider;
            android.view.View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.g_record_info;
            // Each lookup's result is cast to its declared type on assignment. A view of the wrong
            // class under this id throws ClassCastException rather than the missing-id error.
            androidx.constraintlayout.widget.Group gInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (gInfo == null) {
                break missingId;
            }

            // This comes from the root by cast, not by id, so it can never cause the missing-id
            // error. A root that is not a ConstraintLayout throws ClassCastException here, before
            // the remaining lookups run.
            androidx.constraintlayout.widget.ConstraintLayout itemExerciseRecordRoot = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = com.android.tiku.fireman.R.id.tv_exercise_date;
            android.widget.TextView tvExerciseDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvExerciseDate == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_exercise_name;
            com.lorlanex.android.platform.widgets.text.MediumBoldTextView tvExerciseName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvExerciseName == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_line2;
            android.widget.TextView tvLine2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvLine2 == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_quenum;
            android.widget.TextView tvQuenum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvQuenum == null) {
                break missingId;
            }

            // tv_right is checked last, so it is reported only after all six earlier lookups
            // succeed.
            id = com.tanodxyz.itext722g.R.id.tv_right;
            android.widget.TextView tvRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null. rootView is passed twice
            // because it fills both the root and itemExerciseRecordRoot.
            return new ExerciseRecordItemBinding2((androidx.constraintlayout.widget.ConstraintLayout) rootView, divider, gInfo, itemExerciseRecordRoot, tvExerciseDate, tvExerciseName, tvLine2, tvQuenum, tvRight);
        }
        // id still names the view whose lookup returned null when the break jumped here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
