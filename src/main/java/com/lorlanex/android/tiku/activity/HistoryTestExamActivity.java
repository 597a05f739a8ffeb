package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;
import com.didi.drouter.annotation.Router;
import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.frg.historyandsimulte.HistoryRealFragment;
import com.lorlanex.android.tiku.frg.historyandsimulte.SimulExamFragment;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.router.RouteNavigator;

@Router(path = "/historyTestExam", interceptor = LoginInterceptor.class)
public class HistoryTestExamActivity extends AppBaseActivity {

    private TextView tvArrowTitle;
    private TextView tvMiddleTitle;
    private Button btnTitleRight;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private HistoryPagerAdapter pagerAdapter;

    private void initViews(View rootView) {
        tvArrowTitle = rootView.findViewById(R.id.tv_arrow_title);
        tvMiddleTitle = rootView.findViewById(R.id.tv_middle_title);
        btnTitleRight = rootView.findViewById(R.id.btn_title_right);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.view_pager);
    }

    public static Intent createIntent(Context context, String title) {
        Intent intent = new Intent(context, HistoryTestExamActivity.class);
        intent.putExtra("arrow_title", title);
        return intent;
    }

    private void initHeader() {
        tvMiddleTitle.setText(getIntent().getStringExtra("arrow_title"));
        tvArrowTitle.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static void start(Context context, String title) {
        RouteNavigator.build("/historyTestExam")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("arrow_title",title)
                .start(context);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_history_test_eaxm);
        initViews(getWindow().getDecorView());
        initHeader();
        pagerAdapter = new HistoryPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }


        });

    }

    private class HistoryPagerAdapter extends FragmentPagerAdapter {

        public HistoryPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            long areaId = Long.parseLong(SpStorage.getInstance().getAreaId(HistoryTestExamActivity.this));
            if (position == 0) {
                return SimulExamFragment.newInstance(areaId);
            }
            return HistoryRealFragment.newInstance(areaId);
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "模拟考试";
            }
            return "历年真题";
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }


}
