package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.common.ui.TitleBar;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.frg.CommentNotRemarkFragment;
import com.lorlanex.android.tiku.frg.CommentOfQuestionFragment;
import com.lorlanex.android.tiku.frg.CommentReplyFragment;
import com.lorlanex.android.tiku.model.CommentCount;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.widgets.tablayout.TabLayout;
import de.greenrobot.event.EventBus;

public class MyCommentActivity extends AppBaseActivity {

    private TitleBar titleBar;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    protected CommentPagerAdapter pagerAdapter;

    private void initViews(View rootView) {
        titleBar = rootView.findViewById(com.beizi.fusion.R.id.title_bar);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.view_pager);
    }

    public static void start(Context context, int noReadGoodsCommentCount, int noReadQuestionCommentCount) {
        Intent intent = new Intent(context, MyCommentActivity.class);
        intent.putExtra("noReadGoodsCommentCount", noReadGoodsCommentCount);
        intent.putExtra("noReadQuestionCommentCount", noReadQuestionCommentCount);
        context.startActivity(intent);
    }

    int goodsCommentCount;
    int questionCommentCount;
    public void loadCommentCounts() {
        DataLoader.getInstance().loadCommentCount(this, this, new callback.DataCallback() {

            @Override
            public void onDataBack(Object data) {
                if (data == null) {
                    return;
                }
                CommentCount commentCount = (CommentCount) data;
                goodsCommentCount = commentCount.num;

                if (goodsCommentCount > 0) {
                    tabLayout.getTabAt(1).setText("已评价" + goodsCommentCount);
                    tabLayout.getTabAt(1).showReadPoint(true);
                } else {
                    tabLayout.getTabAt(1).setText("已评价");
                    tabLayout.getTabAt(1).showReadPoint(false);
                }
            }

            @Override
            public void onDataFail(callback.DataError error) {

            }
        }, 0, UserHelper.getUserPassport(this));

        DataLoader.getInstance().loadCourseCommentCount(this, this, new callback.DataCallback() {

            @Override
            public void onDataBack(Object data) {
                if (data == null) {
                    return;
                }
                CommentCount commentCount = (CommentCount) data;
                questionCommentCount = commentCount.num;

                if (questionCommentCount > 0) {
                    tabLayout.getTabAt(2).setText("题目点评" + questionCommentCount);
                    tabLayout.getTabAt(2).showReadPoint(true);
                } else {
                    tabLayout.getTabAt(2).setText("题目点评");
                    tabLayout.getTabAt(2).showReadPoint(false);
                }
            }

            @Override
            public void onDataFail(callback.DataError error) {

            }
        }, 0, UserHelper.getUserPassport(this));
    }

    @Override
    protected boolean isUIFullScreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_comment);
        initViews(getWindow().getDecorView());
        EventBus.getDefault().register(this);
        pagerAdapter = new CommentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setEnableReadPoint(true);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setIndicatorMarginLeft(DpUtils.dp2px(this, 46));
        tabLayout.setIndicatorMarginRight(DpUtils.dp2px(this, 46));

        int noReadGoodsCommentCount = getIntent().getIntExtra("noReadGoodsCommentCount", -1);
        int noReadQuestionCommentCount = getIntent().getIntExtra("noReadQuestionCommentCount", -1);
        if (noReadGoodsCommentCount > 0) {
            tabLayout.getTabAt(1).showReadPoint(true);
        }
        if (noReadQuestionCommentCount > 0) {
            tabLayout.getTabAt(2).showReadPoint(true);
        }

        if ((noReadGoodsCommentCount == -1) || (noReadQuestionCommentCount == -1)) {
            loadCommentCounts();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(event.HomeworkEvent event) {
        switch (event.type) {
            case ON_READ_GOODS_COMMENT:
                goodsCommentCount--;
                if (goodsCommentCount > 0) {
                    tabLayout.getTabAt(1).setText("已评价" + goodsCommentCount);
                    tabLayout.getTabAt(1).showReadPoint(true);
                } else {
                    tabLayout.getTabAt(1).setText("已评价");
                    tabLayout.getTabAt(1).showReadPoint(false);
                }
                break;
            case ON_READ_QUESTION_COMMENT:
                questionCommentCount--;
                if (questionCommentCount > 0) {
                    tabLayout.getTabAt(2).setText("题目点评" + questionCommentCount);
                    tabLayout.getTabAt(2).showReadPoint(true);
                } else {
                    tabLayout.getTabAt(2).setText("题目点评");
                    tabLayout.getTabAt(2).showReadPoint(false);
                }
                break;
            default:
                break;
        }
    }

    public interface OnCommentCountListener {
        void onCountChanged(int count);
    }

    private class CommentPagerAdapter extends FragmentPagerAdapter {

        private SparseArray fragmentTags = new SparseArray(3);

        public CommentPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        public Fragment getFragment(int position) {
            String tag = (String) fragmentTags.get(position);
            if (TextUtils.isEmpty(tag)) {
                return null;
            }

            return getSupportFragmentManager().findFragmentByTag(tag);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                CommentNotRemarkFragment fragment = CommentNotRemarkFragment.newInstance();
                return fragment;
            } else if (position == 1) {
                CommentReplyFragment commentReplyFragment = CommentReplyFragment.newInstance();
                commentReplyFragment.setOnCommentCountListener(new OnCommentCountListener() {
                    @Override
                    public void onCountChanged(int count) {
                    }
                });
                return commentReplyFragment;
            } else {
                CommentOfQuestionFragment fragment = CommentOfQuestionFragment.newInstance();
                fragment.setOnCommentCountListener(new OnCommentCountListener() {
                    @Override
                    public void onCountChanged(int count) {
                    }
                });
                return fragment;
            }

        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "待评价";
            }
            if (position == 1) {
                return "已评价";
            }
            return "题目点评";
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object object = super.instantiateItem(container, position);
            if (object instanceof Fragment) {
                fragmentTags.put(position, ((Fragment) object).getTag());
            }
            return object;
        }
    }
}
