/*
 * Builds the live-class tip in code as a white rounded card: a 64 dp avatar loaded by Glide, a
 * title from the teacher's name, the overview text, an enter button and a close text. The enter
 * button runs the given listener and then dismisses; close only dismisses. Its dp helper is shared
 * with CourseApplyDialog.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * "A live class is on now": the teacher's picture, name and the class overview, with a button
 * that goes to the live class and a close button.
 */
public class OnLiveTipsDialog extends Dialog {

    public OnLiveTipsDialog(Context context, String image, String teacherName, String overview,
                            View.OnClickListener onEnterClick) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(context, 20);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 12));
        root.setBackground(background);

        ImageView avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(avatar, new LinearLayout.LayoutParams(dp(context, 64), dp(context, 64)));
        // A null or empty image leaves the avatar blank; otherwise Glide loads it in the
        // background and fills the view when it arrives.
        if (image != null && !image.isEmpty()) {
            Glide.with(context).load(image).into(avatar);
        }
        TextView title = new TextView(context);
        // A null name shows "正在直播" alone; a name N shows "N 正在直播".
        title.setText(teacherName == null ? "正在直播" : teacherName + " 正在直播");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(0xFF333333);
        root.addView(title);
        TextView content = new TextView(context);
        // A null overview shows as empty text.
        content.setText(overview);
        content.setTextColor(0xFF666666);
        root.addView(content);
        Button enter = new Button(context);
        enter.setText("进入直播间");
        // The listener may be null; either way the dialog closes after the tap.
        enter.setOnClickListener(v -> {
            if (onEnterClick != null) {
                onEnterClick.onClick(v);
            }
            dismiss();
        });
        root.addView(enter);
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> dismiss());
        root.addView(close);
        setContentView(root);
    }

    /**
     * Package-private so CourseApplyDialog can share it; the result is truncated toward zero, so
     * 20 dp at density 1.75 gives 35 px.
     */
    static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Plain show(), so callers need not care that this is a Dialog.
     */
    public void showDialog() {
        show();
    }
}
