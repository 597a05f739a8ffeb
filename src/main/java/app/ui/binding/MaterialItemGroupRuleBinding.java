package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;

/**
 * Holds the views of the material_item_group_rule layout. Every field is assigned once in the
 * constructor, and bind builds an instance only when all nine lookups return a view.
 */
public final class MaterialItemGroupRuleBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView rule1;

    @NonNull
    public final TextView rule1Content;

    @NonNull
    public final TextView rule2;

    @NonNull
    public final TextView rule2Content;

    @NonNull
    public final TextView rule3;

    @NonNull
    public final TextView rule3Content;

    @NonNull
    public final View textView10;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final View textView9;

    private MaterialItemGroupRuleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rule1,
            @NonNull TextView rule1Content, @NonNull TextView rule2, @NonNull TextView rule2Content,
            @NonNull TextView rule3, @NonNull TextView rule3Content, @NonNull View textView10,
            @NonNull TextView textView8, @NonNull View textView9) {
        this.rootView = rootView;
        this.rule1 = rule1;
        this.rule1Content = rule1Content;
        this.rule2 = rule2;
        this.rule2Content = rule2Content;
        this.rule3 = rule3;
        this.rule3Content = rule3Content;
        this.textView10 = textView10;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialItemGroupRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialItemGroupRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent only supplies layout params. The view is added below, and
        // only when attachToParent is true; in that case parent must not be null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.material_item_group_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout. The cast that checks this runs only after all lookups
     * have passed, and it throws ClassCastException otherwise.
     */
    @NonNull
    public static MaterialItemGroupRuleBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup. A break out of this block therefore leaves id
        // holding the first view that came back null, since lookups stop at the first miss.
        missingId: {
            id = R.id.rule_1;
            // Casting a null result is allowed, so the null check below still catches a missing
            // view. A view of another type under this id throws ClassCastException here instead.
            TextView rule1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rule1 == null) {
                break missingId;
            }

            id = R.id.rule_1_content;
            TextView rule1Content = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rule1Content == null) {
                break missingId;
            }

            id = R.id.rule_2;
            TextView rule2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rule2 == null) {
                break missingId;
            }

            id = R.id.rule_2_content;
            TextView rule2Content = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rule2Content == null) {
                break missingId;
            }

            id = R.id.rule_3;
            TextView rule3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rule3 == null) {
                break missingId;
            }

            id = R.id.rule_3_content;
            TextView rule3Content = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rule3Content == null) {
                break missingId;
            }

            id = R.id.textView10;
            // Kept as a plain View with no cast, so any widget type with this id is accepted.
            View textView10 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.textView9;
            View textView9 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            return new MaterialItemGroupRuleBinding((ConstraintLayout) rootView, rule1, rule1Content,
                    rule2, rule2Content, rule3, rule3Content, textView10, textView8, textView9);
        }
        // Turns the numeric id into its resource name for the message. It throws
        // Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
