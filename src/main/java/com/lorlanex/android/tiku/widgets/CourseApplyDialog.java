/*
 * Builds the course offer in code as a white rounded card holding a title, a message, a view
 * button and a close text. It borrows OnLiveTipsDialog.dp for sizes. The view button does nothing
 * until setOnViewClickListener gives it a listener; the close text dismisses the dialog.
 */
package com.lorlanex.android.tiku.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * After signing up for the ten-thousand-person mock exam: offers the matching course, with a
 * button to its detail page and a close button.
 */
public class CourseApplyDialog extends Dialog {

    /**
     * Kept as a field so the click listener can be attached after construction.
     */
    private final Button viewButton;

    public CourseApplyDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // The 20 dp padding gives 40 px at density 2; the 12 dp corner radius scales the same way.
        int padding = OnLiveTipsDialog.dp(context, 20);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(OnLiveTipsDialog.dp(context, 12));
        root.setBackground(background);
        TextView title = new TextView(context);
        title.setText("报名成功");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // The 0xFF alpha byte makes these colours opaque.
        title.setTextColor(0xFF333333);
        root.addView(title);
        TextView message = new TextView(context);
        message.setText("配套备考课程助你冲刺高分，去看看吧");
        message.setTextColor(0xFF666666);
        root.addView(message);
        viewButton = new Button(context);
        viewButton.setText("查看课程");
        root.addView(viewButton);
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> dismiss());
        root.addView(close);
        setContentView(root);
    }

    /**
     * The listener replaces any earlier one and doesn't dismiss the dialog; the caller closes it
     * if it should.
     */
    public void setOnViewClickListener(View.OnClickListener listener) {
        viewButton.setOnClickListener(listener);
    }

    /**
     * Plain show(), so callers need not care that this is a Dialog.
     */
    public void showDialog() {
        show();
    }
}
