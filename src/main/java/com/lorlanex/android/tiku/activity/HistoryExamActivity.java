package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseTowTabsActivity;
import com.lorlanex.android.tiku.frg.historyandsimulte.CategoryHistoryRealFragment;
import com.lorlanex.android.tiku.frg.historyandsimulte.CategorySimulExamFragment;
import com.lorlanex.android.tiku.ui.rank.RankActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HistoryExamActivity extends BaseTowTabsActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, HistoryExamActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initHeader() {
        super.initHeader();
        rankIcon.setVisibility(View.VISIBLE);
        rankIcon.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                RankActivity.launch(HistoryExamActivity.this, 2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected CharSequence getTabTitle(int position) {
        if (position == 0) {
            return "历年真题";
        }
        return "模拟考试";
    }

    @Override
    protected AppScreenAutoBaseFragment createFragment(int position) {
        if (position == 0) {
            return CategoryHistoryRealFragment.newInstance();
        }
        return CategorySimulExamFragment.newInstance();
    }
}
