/*
 * Builds a "don't show again" tip dialog entirely in its constructor, stacking an optional title,
 * the message, a checkbox, a confirm row and a cancel row in a rounded white card. Every argument
 * is used at construction, and nothing can be changed afterwards. The checkbox listener receives
 * each change as it happens. Either button runs its own listener, if one was given, and then
 * dismisses the dialog.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DensityUtils;

/**
 * A tip with a "don't show again" box: title (hidden when empty), message, the box, then a confirm
 * and a cancel button. Either button closes the dialog after running its listener; the box reports
 * each change to its listener.
 */
public class CheckboxDialog extends Dialog {

    /**
     * Any listener may be null. A null or empty cancelText falls back to a fixed default label,
     * and an empty title leaves the title view out of the layout.
     */
    public CheckboxDialog(Context context, String title, String content, String confirmText,
                          View.OnClickListener confirmListener,
                          CompoundButton.OnCheckedChangeListener checkedChangeListener,
                          String cancelText, View.OnClickListener cancelListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = DensityUtils.dp2px(context, 20f);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtils.dp2px(context, 12f));
        root.setBackground(background);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
        }
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentView.setGravity(Gravity.CENTER);
        // Half the padding above and below separates the message from the title and from the
        // checkbox.
        contentView.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(contentView);
        CheckBox checkBox = new CheckBox(context);
        // Fixed label; the constructor takes no text for the checkbox.
        checkBox.setText("不再提示");
        checkBox.setOnCheckedChangeListener(checkedChangeListener);
        root.addView(checkBox);
        TextView confirmButton = new TextView(context);
        confirmButton.setText(confirmText);
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setBackgroundColor(Color.parseColor("#226BF0"));
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setMinHeight(DensityUtils.dp2px(context, 40f));
        root.addView(confirmButton);
        TextView cancelButton = new TextView(context);
        cancelButton.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setMinHeight(DensityUtils.dp2px(context, 40f));
        root.addView(cancelButton);
        setContentView(root);
        // Dismisses unconditionally after the listener runs, so a listener never has to close the
        // dialog itself.
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            dismiss();
        });
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            dismiss();
        });
    }
}
