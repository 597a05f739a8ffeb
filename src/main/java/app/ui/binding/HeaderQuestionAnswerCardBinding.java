/*
 * Wraps an inflated header_question_answer_card layout. The RelativeLayout root is exposed twice,
 * as the getRoot result and as the public layout field, alongside one required TextView for the
 * chapter. inflate passes the new root to bind, which casts the root, looks up tv_chapter, and
 * builds the binding or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class HeaderQuestionAnswerCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Holds the same RelativeLayout object as root, since bind passes the root for both.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView tvChapter;

    private HeaderQuestionAnswerCardBinding(@NonNull RelativeLayout root,
            @NonNull RelativeLayout layout, @NonNull TextView tvChapter) {
        this.root = root;
        this.layout = layout;
        this.tvChapter = tvChapter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderQuestionAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderQuestionAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached with parent used only for LayoutParams, then attached by
        // addView when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.header_question_answer_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderQuestionAnswerCardBinding bind(@NonNull View rootView) {
        // The root itself is the layout; the chapter text is a required child.
        RelativeLayout layout = (RelativeLayout) rootView;
        // The cast above runs before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException before tv_chapter is checked.
        int id;
        missingId: {
            id = R.id.tv_chapter;
            TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
            if (tvChapter == null) {
                break missingId;
            }

            // layout appears twice because the root view also fills the layout field.
            return new HeaderQuestionAnswerCardBinding(layout, layout, tvChapter);
        }
        // The only id that can reach here is R.id.tv_chapter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
