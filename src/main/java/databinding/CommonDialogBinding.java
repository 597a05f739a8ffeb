package databinding;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.utils.DensityUtils;

/**
 * The views of CommonDialog, built in code: title, message texts, sub-message, check box, custom
 * view slot, option list, the two buttons and the close icon.
 */
public final class CommonDialogBinding implements ViewBinding {

    private final FrameLayout root;
    public final TextView tvTitle;
    public final LinearLayout messageLayout;
    public final TextView tvPositiveText;
    public final TextView tvNegativeText;
    public final LinearLayout subMessageLayout;
    public final LinearLayout checkBoxLayout;
    public final CheckBox checkBox;
    public final TextView tvCheckBoxMessage;
    public final FrameLayout customViewContainer;
    public final LinearLayout optionLayout;
    public final LinearLayout buttonLayout;
    public final TextView btnLeft;
    public final View buttonDivider;
    public final TextView btnRight;
    public final ImageView ivClose;

    private CommonDialogBinding(Context context) {
        int padding = DensityUtils.dp2px(context, 20f);
        root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tvTitle = text(context, 17, "#333333");
        tvTitle.setPadding(padding, padding, padding, 0);
        content.addView(tvTitle, matchWrap());

        messageLayout = vertical(context);
        messageLayout.setPadding(padding, padding / 2, padding, padding / 2);
        tvPositiveText = text(context, 15, "#666666");
        tvNegativeText = text(context, 13, "#999999");
        messageLayout.addView(tvPositiveText, matchWrap());
        messageLayout.addView(tvNegativeText, matchWrap());
        content.addView(messageLayout, matchWrap());

        subMessageLayout = vertical(context);
        content.addView(subMessageLayout, matchWrap());

        checkBoxLayout = new LinearLayout(context);
        checkBoxLayout.setGravity(Gravity.CENTER_VERTICAL);
        checkBoxLayout.setPadding(padding, 0, padding, padding / 2);
        checkBox = new CheckBox(context);
        tvCheckBoxMessage = text(context, 13, "#666666");
        checkBoxLayout.addView(checkBox);
        checkBoxLayout.addView(tvCheckBoxMessage);
        content.addView(checkBoxLayout, matchWrap());

        customViewContainer = new FrameLayout(context);
        content.addView(customViewContainer, matchWrap());

        optionLayout = vertical(context);
        content.addView(optionLayout, matchWrap());

        buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        btnLeft = text(context, 16, "#666666");
        btnLeft.setMinHeight(DensityUtils.dp2px(context, 48f));
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        btnRight = text(context, 16, "#226BF0");
        btnRight.setMinHeight(DensityUtils.dp2px(context, 48f));
        buttonLayout.addView(btnLeft, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttonLayout.addView(buttonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttonLayout.addView(btnRight, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttonLayout, matchWrap());

        ivClose = new ImageView(context);
        ivClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        ivClose.setVisibility(View.GONE);
        root.addView(ivClose, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static LinearLayout vertical(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    private static TextView text(Context context, int sp, String color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return new CommonDialogBinding(inflater.getContext());
    }
}
