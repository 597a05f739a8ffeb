/*
 * Binds the exam-rule dialog layout: a LinearLayout holding a close ImageView and two TextViews.
 * inflate builds R.layout.layout_dialog_exam_rule and passes the new root to bind. bind looks each
 * child up by id in a fixed order. It either returns a binding holding all three or throws as soon
 * as one lookup comes back null, so every field of a returned binding is set.
 */
package app.ui.binding;

import com.android.tiku.fireman.R;

public final class ExamRuleDialogBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView dialogCloseBtn;

    @androidx.annotation.NonNull
    public final android.widget.TextView introduce1;

    @androidx.annotation.NonNull
    public final android.widget.TextView introduce2;

    private ExamRuleDialogBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.ImageView dialogCloseBtn, @androidx.annotation.NonNull android.widget.TextView introduce1, @androidx.annotation.NonNull android.widget.TextView introduce2) {
        this.rootView = rootView;
        this.dialogCloseBtn = dialogCloseBtn;
        this.introduce1 = introduce1;
        this.introduce2 = introduce2;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ExamRuleDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ExamRuleDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attach stays false so the inflater returns the new view and not parent, while parent
        // still supplies layout params; attaching happens below.
        android.view.View root = inflater.inflate(R.layout.layout_dialog_exam_rule, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ExamRuleDialogBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id holds the first child that could not be found, for the error below.
        int id;
        // Each break leaves the block with id still set to the view just searched, and only a full
        // pass reaches the return inside it. For example, if introduce_1 and introduce_2 are both
        // absent, the break after introduce_1 fires and only that id is reported.
        missingId: {
            id = R.id.dialog_close_btn;
            // The generic result is cast to ImageView on assignment, so a view of another class
            // under this id throws ClassCastException rather than the missing-id error.
            android.widget.ImageView dialogCloseBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dialogCloseBtn == null) {
                break missingId;
            }

            id = R.id.introduce_1;
            android.widget.TextView introduce1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (introduce1 == null) {
                break missingId;
            }

            id = R.id.introduce_2;
            android.widget.TextView introduce2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (introduce2 == null) {
                break missingId;
            }

            // A root that is not a LinearLayout passes all three lookups and fails only at this
            // cast.
            return new ExamRuleDialogBinding((android.widget.LinearLayout) rootView, dialogCloseBtn, introduce1, introduce2);
        }
        // Reached only through a break. It turns the numeric id into its package:type/name
        // resource name so the message points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
