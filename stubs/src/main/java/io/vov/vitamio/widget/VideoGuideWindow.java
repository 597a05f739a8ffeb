/* Stand-in for the Vitamio player library's VideoGuideWindow: a popup over the video that shows the
   gesture guide (swipe to seek, to change brightness and volume) until it is tapped. */
package io.vov.vitamio.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class VideoGuideWindow extends PopupWindow {

    public VideoGuideWindow(Context context) {
        super(context);
        TextView guide = new TextView(context);
        guide.setGravity(Gravity.CENTER);
        guide.setTextColor(Color.WHITE);
        guide.setText("左右滑动调节进度\n左侧上下滑动调节亮度，右侧上下滑动调节音量");
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(guide);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0xB3000000));
        setOutsideTouchable(true);
    }

    /** Shows the guide over the anchor (the video container). */
    public void show(View anchor) {
        setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(anchor.getHeight() > 0 ? anchor.getHeight() : ViewGroup.LayoutParams.MATCH_PARENT);
        showAsDropDown(anchor, 0, -anchor.getHeight());
    }
}
