/*
 * Binds one row of print_question_item_tree_knowledge: a selection check box, a middle image, a
 * top divider and a title, under a ConstraintLayout root. inflate builds the tree and delegates to
 * bind. bind looks up the four children in order and returns a binding only when every one of them
 * exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class PrintKnowledgeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox selectBox;

    @NonNull
    public final ImageView middleImage;

    @NonNull
    public final View topDivider;

    @NonNull
    public final MediumBoldTextView titleText;

    private PrintKnowledgeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox selectBox, @NonNull ImageView middleImage, @NonNull View topDivider,
            @NonNull MediumBoldTextView titleText) {
        this.rootView = rootView;
        this.selectBox = selectBox;
        this.middleImage = middleImage;
        this.topDivider = topDivider;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrintKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrintKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching yields layout params suited to parent. When
        // attachToParent is true, the caller's parent gains the row only after inflation has
        // finished.
        View root = inflater.inflate(R.layout.print_question_item_tree_knowledge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrintKnowledgeItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each null lookup leaves this block through break with id unchanged. For example, a row
        // lacking both middle_img and top_divider reports middle_img, because top_divider is never
        // searched.
        missingId: {
            id = R.id.cb_select;
            CheckBox selectBox = ViewBindings.findChildViewById(rootView, id);
            if (selectBox == null) {
                break missingId;
            }

            id = R.id.middle_img;
            ImageView middleImage = ViewBindings.findChildViewById(rootView, id);
            if (middleImage == null) {
                break missingId;
            }

            id = R.id.top_divider;
            // topDivider is typed as a plain View, so any widget class with id top_divider is
            // accepted.
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            // The title id comes from a different package's R class than the other lookups.
            // findChildViewById matches only by the integer value, so whichever view carries that
            // value is returned and then cast to MediumBoldTextView.
            id = com.tanodxyz.itext722g.R.id.tv_title;
            MediumBoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails at this cast with ClassCastException,
            // even though all four children were found.
            return new PrintKnowledgeItemBinding((ConstraintLayout) rootView, selectBox, middleImage,
                    topDivider, titleText);
        }
        // getResourceName resolves the id through the root's resources, so the message carries the
        // full package:type/name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
