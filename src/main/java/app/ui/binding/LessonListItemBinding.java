/*
 * Inflates the lesson list row and resolves its three required views: the play icon, an inner
 * container and the lesson name. Both inflate overloads finish in bind. bind finds each view in
 * turn and either builds the holder or throws NullPointerException, naming the first missing id.
 * The root is kept separately from the inner container and is returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

/**
 * 课程列表项目视图绑定器
 * 
 * <p>该类用于绑定课程列表项目的视图布局，包含播放图标和课程名称。</p>
 * 
 * @see RelativeLayout 相对布局
 */
public final class LessonListItemBinding implements ViewBinding {
    /**
     * The outer RelativeLayout of the row, distinct from rlContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    /** 播放图标图片视图 */
    @NonNull
    public final ImageView ivPlayIcon;

    /** 课程项目容器RelativeLayout */
    @NonNull
    public final RelativeLayout rlContainer;

    /** 课程名称文本视图 */
    @NonNull
    public final TextView tvLessonName;

    /**
     * Called only from bind, after all three lookups have succeeded, so every field is non-null.
     */
    private LessonListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlayIcon,
            @NonNull RelativeLayout rlContainer, @NonNull TextView tvLessonName) {
        this.rootView = rootView;
        this.ivPlayIcon = ivPlayIcon;
        this.rlContainer = rlContainer;
        this.tvLessonName = tvLessonName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for the root's layout params; attaching is done by the explicit
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_lesson_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LessonListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_play_icon;
            ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayIcon == null) {
                break missingId;
            }

            id = R.id.rl_container;
            // This is a RelativeLayout inside the root, not the root itself. The lookup searches
            // the root's children, so even if the root carried rl_container as its own id, the
            // lookup would look below it.
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.tv_lesson_name;
            TextView tvLessonName = ViewBindings.findChildViewById(rootView, id);
            if (tvLessonName == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after the lookups; a root of another
            // type throws ClassCastException.
            return new LessonListItemBinding((RelativeLayout) rootView, ivPlayIcon, rlContainer, tvLessonName);
        }
        // Example: if tv_lesson_name is the only absent view, the first two lookups pass, id is
        // R.id.tv_lesson_name, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
