/*
 * Shows a prompt screen with a title chosen by the caller and a button that opens a download page.
 * start passes the title as an extra, and onCreate puts it in the middle title view. The download
 * button launches BaseWebViewActivity with the URL from the down_load_eduapp_url string resource,
 * while the left title view just closes the screen.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.common.base.BaseWebViewActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DownloadEduappActivity extends AppBaseActivity {


    public static void start(Context context, String titleText) {
        Intent intent = new Intent(context, DownloadEduappActivity.class);
        // onCreate reads this back under the same key, and a missing extra leaves the title blank.
        intent.putExtra("extra_title_text", titleText);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_eduapp);

        View leftTitleView = findViewById(R.id.left_title_view);
        TextView titleTextViw = findViewById(R.id.middle_title_view);
        titleTextViw.setText(getIntent().getStringExtra("extra_title_text"));
        View downloadEduAppBtn = findViewById(R.id.download_edu_app_view);


        downloadEduAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(DownloadEduappActivity.this, BaseWebViewActivity.class);
                intent.putExtra("url", DownloadEduappActivity.this.getString(R.string.down_load_eduapp_url));
                DownloadEduappActivity.this.startActivity(intent);
                // Because this screen finishes after starting the web page, Back from the page
                // skips this prompt.
                DownloadEduappActivity.this.finish();
                // Each click is reported to Sensors analytics after the handler's own work is
                // done.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        leftTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                DownloadEduappActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
