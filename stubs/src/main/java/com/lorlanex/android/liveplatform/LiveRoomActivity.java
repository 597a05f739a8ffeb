/* Stand-in for the outside live-video SDK's live room screen. */
package com.lorlanex.android.liveplatform;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the live-video SDK's live room (the screen the live platform's SDK opens for a live
 * class; no registry serves that SDK). It has no live player, so the room shows which class it is
 * for and that playing is unavailable.
 */
public class LiveRoomActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveParams params = getIntent().getParcelableExtra(LiveActivityProxy.EXTRA_LIVE_PARAMS);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setText(params == null || params.title == null ? "直播课" : params.title);
        root.addView(title);
        TextView hint = new TextView(this);
        hint.setText("当前设备暂不支持观看直播");
        root.addView(hint);
        setContentView(root);
    }
}
