/*
 * Holds typed references to the two images and two texts of one choose_course_item_feature_v2 row.
 * bind finds each child by id in a fixed order, throws naming the first one missing, and otherwise
 * wraps the root cast to ConstraintLayout. Both inflate overloads inflate detached, add to the
 * parent only on request, and then bind the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;

/**
 * 课程特性列表项 ViewBinding
 */
public final class CourseFeatureItemBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Set from the cast in bind, so the layout's root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageSign;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView textSign;

    @NonNull
    public final TextView tvTitle;

    private CourseFeatureItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageSign,
            @NonNull ImageView ivIcon,
            @NonNull TextView textSign,
            @NonNull TextView tvTitle
    ) {
        this.rootLayout = rootView;
        this.imageSign = imageSign;
        this.ivIcon = ivIcon;
        this.textSign = textSign;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CourseFeatureItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the missing view.
        int id;

        // Leaving this block early means the child view with the current id is missing.
        missingId:
        {
            id = R.id.image_sign;
            ImageView imageSign = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageSign == null) break missingId;

            // This id comes from a different package's R class than the layout and the other ids.
            // findChildViewById matches only by the int value it is given.
            id = com.tanodxyz.itext722g.R.id.iv_icon;
            ImageView ivIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) break missingId;

            id = R.id.text_sign;
            TextView textSign = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textSign == null) break missingId;

            // Also read from that other package's R class, like iv_icon.
            id = com.tanodxyz.itext722g.R.id.tv_title;
            TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            // The cast comes after all four lookups succeed, so a missing child is reported first.
            return new CourseFeatureItemBinding((ConstraintLayout) rootView, imageSign, ivIcon, textSign, tvTitle);
        }

        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static CourseFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root element's layout_ attributes are not
        // turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseFeatureItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false, so parent only supplies LayoutParams and root is the
        // layout's own root.
        View root = inflater.inflate(R.layout.choose_course_item_feature_v2, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
