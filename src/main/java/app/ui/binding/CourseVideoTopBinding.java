/*
 * Binds the three controls of course_video_top_layout, a share icon, a back icon and a title text,
 * after they are inflated into a parent supplied by the caller. Unlike a self-rooted binding, its
 * root is that parent, so bind searches the parent's subtree and getRoot returns the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class CourseVideoTopBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivPortraitShare;

    @NonNull
    public final ImageView ivVideoBack;

    @NonNull
    public final TextView tvVideoTitle;

    private CourseVideoTopBinding(@NonNull View rootView, @NonNull ImageView ivPortraitShare,
            @NonNull ImageView ivVideoBack,
            @NonNull TextView tvVideoTitle) {
        this.rootView = rootView;
        this.ivPortraitShare = ivPortraitShare;
        this.ivVideoBack = ivVideoBack;
        this.tvVideoTitle = tvVideoTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseVideoTopBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before searching, so breaking out leaves id on the first
        // missing view for the error message.
        missingId: {
            id = R.id.icon_portrait_controller_share;
            ImageView ivPortraitShare = ViewBindings.findChildViewById(rootView, id);
            if (ivPortraitShare == null) {
                break missingId;
            }

            id = R.id.icon_video_controller_back_img;
            ImageView ivVideoBack = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBack == null) {
                break missingId;
            }

            id = R.id.icon_video_controller_title_view;
            TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            return new CourseVideoTopBinding(rootView, ivPortraitShare, ivVideoBack, tvVideoTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout is inflated straight into the parent, which then serves as the root.
    @NonNull
    public static CourseVideoTopBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front, with the argument name as the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the non-null parent, so the layout's views become
        // descendants of parent; bind then runs on parent and finds them there.
        inflater.inflate(R.layout.course_video_top_layout, parent);
        return bind(parent);
    }

}
