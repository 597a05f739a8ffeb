/*
 * Builds a dialog with no title, entirely in code: a white, rounded vertical box holding a centred
 * message, a filled open button and a plain later button, each button at least 40 dp high. The
 * open button runs the listener given to setOnOpenClickListener, if any, and then dismisses the
 * dialog; the later button only dismisses it. The setters return the dialog for chaining. They
 * work before or after show, because they change existing views or a field that is read at click
 * time.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DensityUtils;

/**
 * Asks the user to turn notifications on: a message, an open button and a later button. Either
 * button closes the dialog; the open button runs its listener first.
 */
public class NotificationTipsDialog extends Dialog {

    private final TextView titleView;
    private final TextView openButton;
    private View.OnClickListener onOpenClickListener;

    public NotificationTipsDialog(Context context) {
        super(context);
        // Has to precede setContentView, which comes later in this constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp in pixels, used both as the box's inner padding and as the gap below the message.
        int padding = DensityUtils.dp2px(context, 20f);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtils.dp2px(context, 12f));
        root.setBackground(background);
        titleView = new TextView(context);
        titleView.setText("开启通知，及时获取学习提醒");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 0, 0, padding);
        root.addView(titleView);
        openButton = new TextView(context);
        openButton.setText("去开启");
        openButton.setTextColor(Color.WHITE);
        // A plain colour at first; setButtonBackgroundResource replaces it with a drawable.
        openButton.setBackgroundColor(Color.parseColor("#226BF0"));
        openButton.setGravity(Gravity.CENTER);
        openButton.setMinHeight(DensityUtils.dp2px(context, 40f));
        root.addView(openButton);
        TextView laterButton = new TextView(context);
        laterButton.setText("以后再说");
        laterButton.setGravity(Gravity.CENTER);
        laterButton.setMinHeight(DensityUtils.dp2px(context, 40f));
        root.addView(laterButton);
        setContentView(root);
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it runs while the dialog is still showing.
                if (onOpenClickListener != null) {
                    onOpenClickListener.onClick(v);
                }
                dismiss();
            }
        });
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public NotificationTipsDialog setOnOpenClickListener(View.OnClickListener listener) {
        onOpenClickListener = listener;
        return this;
    }

    public NotificationTipsDialog setButtonBackgroundResource(int drawableResId) {
        openButton.setBackgroundResource(drawableResId);
        return this;
    }

    public NotificationTipsDialog setThemeColor(int color) {
        // Only the message text takes this colour; the buttons keep their own colours.
        titleView.setTextColor(color);
        return this;
    }
}
