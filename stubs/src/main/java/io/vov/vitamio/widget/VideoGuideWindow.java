/* Stand-in for the Vitamio player kit's VideoGuideWindow: a one-time overlay over the player that tells
   the gestures; a tap closes it. */
package io.vov.vitamio.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class VideoGuideWindow extends PopupWindow {
    public VideoGuideWindow(Activity activity) {
        super(activity);
        TextView guide = new TextView(activity);
        guide.setText("左右滑动调节进度\n左侧上下滑动调节亮度\n右侧上下滑动调节音量");
        guide.setTextColor(Color.WHITE);
        guide.setGravity(Gravity.CENTER);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(guide);
        setBackgroundDrawable(new ColorDrawable(0xB3000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void show(View anchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(anchor.getHeight() > 0 ? anchor.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT);
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]);
    }
}
