/*
 * Binds course_horizontal_video_speed_layout, a RelativeLayout root holding six TextViews found
 * under course_horizontal_play_speed_1 to 6. inflate inflates it unattached and passes the root to
 * bind. bind checks the six ids in ascending order and throws a NullPointerException naming the
 * first one missing. The root is also exposed as the public rootLayout field.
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

public final class CourseHorizontalVideoSpeedLayoutBinding implements ViewBinding {

    /**
     * Numbered 1 to 6 after their ids. This class sets no text or listener on any of them; it only
     * holds the references.
     */
    @NonNull public final TextView playSpeed1;
    @NonNull public final TextView playSpeed2;
    @NonNull public final TextView playSpeed3;
    @NonNull public final TextView playSpeed4;
    @NonNull public final TextView playSpeed5;
    @NonNull public final TextView playSpeed6;

    /**
     * Not found by a child lookup: bind sets it to the root itself, so it is the same object that
     * getRoot returns.
     */
    @NonNull public final RelativeLayout rootLayout;

    @NonNull private final RelativeLayout rootView;

    private CourseHorizontalVideoSpeedLayoutBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView playSpeed1,
            @NonNull TextView playSpeed2,
            @NonNull TextView playSpeed3,
            @NonNull TextView playSpeed4,
            @NonNull TextView playSpeed5,
            @NonNull TextView playSpeed6,
            @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.playSpeed1 = playSpeed1;
        this.playSpeed2 = playSpeed2;
        this.playSpeed3 = playSpeed3;
        this.playSpeed4 = playSpeed4;
        this.playSpeed5 = playSpeed5;
        this.playSpeed6 = playSpeed6;
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseHorizontalVideoSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseHorizontalVideoSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root, which bind casts and stores.
        View root = inflater.inflate(R.layout.course_horizontal_video_speed_layout, parent, false);
        // When attaching, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseHorizontalVideoSpeedLayoutBinding bind(@NonNull View root) {
        // viewId tracks the id being looked up so a missing view can be reported by name
        int viewId = R.id.course_horizontal_play_speed_1;
        // findChildViewById searches only below root, which is why rootLayout later comes from
        // casting root rather than from a lookup.
        TextView playSpeed1 = ViewBindings.findChildViewById(root, R.id.course_horizontal_play_speed_1);
        if (playSpeed1 != null) {
            // viewId moves ahead before each lookup. If speed 4 is absent, viewId holds
            // course_horizontal_play_speed_4 when the chain falls through.
            viewId = R.id.course_horizontal_play_speed_2;
            TextView playSpeed2 = ViewBindings.findChildViewById(root, R.id.course_horizontal_play_speed_2);
            if (playSpeed2 != null) {
                viewId = R.id.course_horizontal_play_speed_3;
                TextView playSpeed3 = ViewBindings.findChildViewById(root, R.id.course_horizontal_play_speed_3);
                if (playSpeed3 != null) {
                    viewId = R.id.course_horizontal_play_speed_4;
                    TextView playSpeed4 = ViewBindings.findChildViewById(root, R.id.course_horizontal_play_speed_4);
                    if (playSpeed4 != null) {
                        viewId = R.id.course_horizontal_play_speed_5;
                        TextView playSpeed5 = ViewBindings.findChildViewById(root, R.id.course_horizontal_play_speed_5);
                        if (playSpeed5 != null) {
                            viewId = R.id.course_horizontal_play_speed_6;
                            TextView playSpeed6 = ViewBindings.findChildViewById(root, R.id.course_horizontal_play_speed_6);
                            if (playSpeed6 != null) {
                                // Cast once here and again in the constructor call. Both casts
                                // yield the same object, so rootLayout and rootView always refer
                                // to one view.
                                RelativeLayout rootLayout = (RelativeLayout) root;
                                return new CourseHorizontalVideoSpeedLayoutBinding((RelativeLayout) root, playSpeed1, playSpeed2, playSpeed3, playSpeed4, playSpeed5, playSpeed6, rootLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the six lookups returned null; getResourceName turns viewId into a
        // readable resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + root.getResources().getResourceName(viewId));
    }
}
