/*
 * Binds one live-session card on the home screen to eight typed child views: three images, four
 * plain texts and a bold title. Both inflate overloads load the card layout and pass it to bind.
 * bind resolves the children in a fixed order and builds the object only when all are present. The
 * first absent child is reported by resource name in a NullPointerException, and the fields never
 * change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

/** Binding for home live item (`home_item_live_v2`). */
public final class HomeLiveItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;
    @NonNull public final ImageView statusIcon;
    @NonNull public final ImageView tagIcon;
    @NonNull public final ImageView teacherAvatar;
    @NonNull public final TextView bookText;
    @NonNull public final TextView bookCountText;
    @NonNull public final TextView teacherNameText;
    @NonNull public final TextView timeText;
    /**
     * Declared as MediumBoldTextView, so the view under tv_live_title must be that class or a
     * subclass.
     */
    @NonNull public final MediumBoldTextView titleText;

    /**
     * Private; bind is the only caller, and it passes only views it has found.
     */
    private HomeLiveItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView statusIcon,
            @NonNull ImageView tagIcon,
            @NonNull ImageView teacherAvatar,
            @NonNull TextView bookText,
            @NonNull TextView bookCountText,
            @NonNull TextView teacherNameText,
            @NonNull TextView timeText,
            @NonNull MediumBoldTextView titleText
    ) {
        this.root = root;
        this.statusIcon = statusIcon;
        this.tagIcon = tagIcon;
        this.teacherAvatar = teacherAvatar;
        this.bookText = bookText;
        this.bookCountText = bookCountText;
        this.teacherNameText = teacherNameText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached card with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLiveItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // When attachToParent is true, parent must be non-null since addView is called on it;
        // inflation itself never attaches.
        View root = inflater.inflate(R.layout.home_item_live_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeLiveItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before searching, so a break leaves id at the failed view. For
        // example, with tv_book_count missing, the first four lookups succeed and the message
        // names tv_book_count.
        missingId: {
            id = R.id.iv_live_status;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.iv_live_tag;
            ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
            if (tagIcon == null) {
                break missingId;
            }

            id = R.id.iv_live_teacher_avatar;
            ImageView teacherAvatar = ViewBindings.findChildViewById(rootView, id);
            if (teacherAvatar == null) {
                break missingId;
            }

            id = R.id.tv_book;
            TextView bookText = ViewBindings.findChildViewById(rootView, id);
            if (bookText == null) {
                break missingId;
            }

            id = R.id.tv_book_count;
            TextView bookCountText = ViewBindings.findChildViewById(rootView, id);
            if (bookCountText == null) {
                break missingId;
            }

            id = R.id.tv_live_teacher_name;
            TextView teacherNameText = ViewBindings.findChildViewById(rootView, id);
            if (teacherNameText == null) {
                break missingId;
            }

            id = R.id.tv_live_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_live_title;
            MediumBoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all eight lookups found their views; the root must be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new HomeLiveItemBinding(
                    (ConstraintLayout) rootView,
                    statusIcon,
                    tagIcon,
                    teacherAvatar,
                    bookText,
                    bookCountText,
                    teacherNameText,
                    timeText,
                    titleText
            );
        }
        // Turns the stored id into its package:type/entry name so the exception identifies the
        // missing child.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
