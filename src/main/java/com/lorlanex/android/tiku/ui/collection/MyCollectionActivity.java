/*
 * Hosts a two-tab collection screen: the first tab lists the newest collected items and the second
 * groups them by category. The header's right-hand text toggles the newest tab's edit mode and
 * flips its own label between "编辑" and "完成". A page-change listener shows that header text only
 * while the first tab is selected, and swiping between tabs is turned off.
 */
package com.lorlanex.android.tiku.ui.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseTowTabsActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MyCollectionActivity extends BaseTowTabsActivity {

    private TextView rightTextView;
    /**
     * Holds the first tab's fragment so the header click can reach it; it stays null until
     * createFragment(0) has run.
     */
    private MyNewestCollectionFragment newestFragment;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected AppScreenAutoBaseFragment createFragment(int position) {
        if (position == 0) {
            // A new instance replaces the stored reference each time the base class asks for
            // position 0.
            newestFragment = MyNewestCollectionFragment.newInstance();
            return newestFragment;
        } else {
            return MyCollectionTabFragment.newInstance();
        }

    }

    @Override
    protected CharSequence getTabTitle(int position) {
        return position == 0 ? "最新收藏" : "收藏分类";
    }

    @Override
    protected View createHeaderView() {
        // Inflated with a null parent because the base class places the returned view itself.
        rightTextView = (TextView) LayoutInflater.from(this).inflate(com.android.tiku.fireman.R.layout.my_collection_title_right_text, null);
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // exitEditMode toggles the fragment's edit state, so each header click enters or
                // leaves edit mode.
                if (newestFragment != null) {
                    newestFragment.exitEditMode();
                }
                // Any label other than "编辑" is treated as the done state and reset to "编辑".
                if (rightTextView.getText().toString().equals("编辑")){
                    rightTextView.setText("完成");
                } else {
                    rightTextView.setText("编辑");
                }
                // Reports the click to the analytics helper after the UI work is done.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return rightTextView;
    }

    @Override
    protected boolean isSwipeEnabled() {
        // Returning false tells the base tab activity not to allow swiping between the two tabs.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate so the pager already exists; the header must also exist
        // before a page is selected.
        getPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Edit controls only apply to the newest tab, so the header text is hidden on the
                // category tab.
                if (position == 0) {
                    rightTextView.setVisibility(View.VISIBLE);
                } else {
                    rightTextView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
