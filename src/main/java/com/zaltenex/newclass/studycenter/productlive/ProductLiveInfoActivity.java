/*
 * Shows one live passed in through the intent, with its name and its time span. Tapping the enter
 * button either launches the live through LiveLauncher or shows a toast when the current time is
 * outside that span. open is the way in: it puts the live, which is read back as a Serializable,
 * and the product, category and goods ids into the intent.
 */
package com.zaltenex.newclass.studycenter.productlive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velrono.data.server.entity.StageLive;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.lorlanex.android.liveplatform.LiveLauncher;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A live of a single-phase product: its name and time, and entering its room while it runs. */
public class ProductLiveInfoActivity extends AppBaseActivity {

    private StageLive live;

    public static void open(Context context, StageLive live, long productId, int categoryId, int goodsId) {
        Intent intent = new Intent(context, ProductLiveInfoActivity.class);
        intent.putExtra("extra_live", live);
        intent.putExtra("extra_product_id", productId);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_goods_id", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_live_info);
        live = (StageLive) getIntent().getSerializableExtra("extra_live");
        // Without a live extra there is nothing to show. finish followed by return keeps the rest
        // of onCreate from reading a null live.
        if (live == null) {
            finish();
            return;
        }
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("直播详情");
        ((TextView) findViewById(R.id.tv_live_name)).setText(live.name);
        // The start is always formatted, even when it is 0 or less, while the end is added only
        // when it is above 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        ((TextView) findViewById(R.id.tv_live_time)).setText(
                format.format(new Date(live.start_time))
                        + (live.end_time > 0 ? " - " + format.format(new Date(live.end_time)) : ""));
        findViewById(R.id.tv_enter_live).setOnClickListener(v -> enterLive());
    }

    private void enterLive() {
        long currentTime = System.currentTimeMillis();
        // The check runs at tap time. Before the start the live is not open yet, and after a
        // positive end it is over. An end of 0 or less means no end, so any tap from the start on
        // enters the live.
        if (currentTime < live.start_time) {
            ToastUtils2.show(this, "直播未开始，请等待...");
        } else if (live.end_time > 0 && currentTime > live.end_time) {
            ToastUtils2.show(this, "直播已结束");
        } else {
            LiveLauncher.launchLive(this, live.topid, live.sid, live.lastLessonId, live.name, live.id);
        }
    }
}
