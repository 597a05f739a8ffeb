/*
 * Inflates the course group row layout and resolves its three required child views into final
 * fields, so callers reach the title text, the arrow image and the divider without looking them up
 * again. Both inflate overloads end in bind. bind looks up each view in a fixed order and either
 * builds the holder or throws, naming the first view it could not find. getRoot returns the
 * inflated layout itself, cast to RelativeLayout.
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
 * 课程组项目视图绑定器
 * 
 * <p>该类用于绑定课程组列表项的视图布局，包含组标题、箭头指示器和分隔线。</p>
 * 
 * @see RelativeLayout 相对布局
 */
public final class CourseGroupItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /** 组标题文本视图 */
    @NonNull
    public final TextView groupText;

    /** 箭头指示器图片视图 */
    @NonNull
    public final ImageView imgArrow;

    /** 菜单分隔线视图 */
    @NonNull
    public final View menuDivider;

    private CourseGroupItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView groupText,
            @NonNull ImageView imgArrow, @NonNull View menuDivider) {
        this.rootView = rootView;
        this.groupText = groupText;
        this.imgArrow = imgArrow;
        this.menuDivider = menuDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching happens separately below. When attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.item_course_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseGroupItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.group_text;
            TextView groupText = ViewBindings.findChildViewById(rootView, id);
            if (groupText == null) {
                break missingId;
            }

            id = R.id.img_arrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.menu_divider;
            View menuDivider = ViewBindings.findChildViewById(rootView, id);
            if (menuDivider == null) {
                break missingId;
            }

            // Reached only after all three lookups returned non-null. The cast throws
            // ClassCastException if the bound root is not a RelativeLayout.
            return new CourseGroupItemBinding((RelativeLayout) rootView, groupText, imgArrow, menuDivider);
        }
        // Example: if img_arrow is absent, the block was left right after id was set to
        // R.id.img_arrow, so the message carries that id's full resource name and menu_divider is
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
