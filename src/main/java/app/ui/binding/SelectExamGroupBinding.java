/*
 * Binds the exam group row: a description and a title text, an arrow image, a group icon and a
 * divider. inflate creates the layout and calls bind. bind resolves the five children in
 * constructor order and throws on the first one that is absent. The ids group_text, img_arrow and
 * menu_divider are also the ids the course group row uses, but each lookup searches only the root
 * passed to this bind, so the two layouts never mix.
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
 * 选择考试组视图绑定器
 * 
 * <p>该类用于绑定选择考试组功能的视图布局，包含组描述、组标题、
 * 箭头指示器、图标和分隔线等界面元素。</p>
 * 
 * @see RelativeLayout 相对布局
 */
public final class SelectExamGroupBinding implements ViewBinding {
    /**
     * Kept private and returned as a RelativeLayout by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /** 组描述文本视图 */
    @NonNull
    public final TextView groupDesc;

    /** 组标题文本视图 */
    @NonNull
    public final TextView groupText;

    /** 箭头指示器图片视图 */
    @NonNull
    public final ImageView imgArrow;

    /** 组图标图片视图 */
    @NonNull
    public final ImageView ivGroupIcon;

    /** 菜单分隔线视图 */
    @NonNull
    public final View menuDivider;

    /**
     * Only bind calls this, after every lookup has returned non-null.
     */
    private SelectExamGroupBinding(@NonNull RelativeLayout rootView, @NonNull TextView groupDesc,
            @NonNull TextView groupText, @NonNull ImageView imgArrow, @NonNull ImageView ivGroupIcon,
            @NonNull View menuDivider) {
        this.rootView = rootView;
        this.groupDesc = groupDesc;
        this.groupText = groupText;
        this.imgArrow = imgArrow;
        this.ivGroupIcon = ivGroupIcon;
        this.menuDivider = menuDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectExamGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the new view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectExamGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. The attach step below is explicit and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_select_exam_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectExamGroupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step writes the id before looking it up, so exiting the block leaves the id of the
        // view that was not found.
        missingId: {
            id = R.id.group_desc;
            TextView groupDesc = ViewBindings.findChildViewById(rootView, id);
            if (groupDesc == null) {
                break missingId;
            }

            // The same id as the title in the course group row, resolved here against this row's
            // root only.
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

            id = R.id.iv_group_icon;
            ImageView ivGroupIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupIcon == null) {
                break missingId;
            }

            id = R.id.menu_divider;
            View menuDivider = ViewBindings.findChildViewById(rootView, id);
            if (menuDivider == null) {
                break missingId;
            }

            // The root cast happens only after all five views are found; a non-RelativeLayout root
            // throws ClassCastException here.
            return new SelectExamGroupBinding((RelativeLayout) rootView, groupDesc, groupText, imgArrow, ivGroupIcon,
                    menuDivider);
        }
        // Example: if only iv_group_icon is absent, group_desc, group_text and img_arrow are
        // found, id is R.id.iv_group_icon, and menu_divider is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
