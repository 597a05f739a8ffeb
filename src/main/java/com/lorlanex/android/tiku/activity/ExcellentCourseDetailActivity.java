/*
 * Shows one course's details: title, schedule, prices, a limited-time discount countdown, a
 * marketing line and four tabs (three HTML pages taken from the Recommend plus a comment list)
 * inside a ScrollableLayout whose tab bar stays pinned once the header has scrolled away. onCreate
 * binds views and wires the header, buy button and scroll layout. It then reads the intent: a
 * positive course id starts a load through DataLoader, otherwise a parcelled Recommend is shown
 * directly, and with neither the activity finishes. The recommend field is shared by the tabs, the
 * share popup, the buy action and CountdownHandler, which re-binds it every second while a
 * discount runs. The bottom button either opens the payment page or, for a course opened from the
 * recommend list that has not been shared yet, opens a share popup; a WeChat share-success event
 * switches it back to buying.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.activity.brushquestion.SharePopupWindow;
import com.lorlanex.android.tiku.adapter.TabPagerAdapter;
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseThemeActivity;
import com.lorlanex.android.tiku.common.base.ScrollLayoutViewPagerFragment;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.PagerIndicator.UnderlinePageIndicator;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.frg.CourseCommentFragment;
import com.lorlanex.android.tiku.frg.WebViewFragment;
import com.lorlanex.android.tiku.model.CourseComent;
import com.lorlanex.android.tiku.model.Recommend;
import com.lorlanex.android.tiku.offlinecourse.WeakActivityHandler;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.ShareCoursUtils;
import com.lorlanex.android.tiku.utils.ShareHelper;
import com.lorlanex.android.tiku.utils.TimeStringUtil;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;
import callback.DataError;
import event.HomeworkEvent;
import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;
import ru.noties.scrollable.OnScrollChangedListener;
import ru.noties.scrollable.ScrollableLayout;

/**
 * Acts as its own click listener for the right title button and the buy layout; onClick tells them
 * apart by view id.
 */
public class ExcellentCourseDetailActivity extends BaseThemeActivity implements View.OnClickListener {
    private TextView backTitleView;
    private TextView titleTextView;
    private Button rightTitleButton;
    private CryErrorPage errorPage;
    private View contentLayoutView;
    private TextView courseTitleView;
    private TextView timeView;
    private TextView priceView;
    private TextView originalPriceView;
    private View discountTimeView;
    private TextView discountTimeText;
    private TextView buyNumberText;
    /**
     * Filled in setupTabs and null before it, so findTabIndex and checkTab may only run after the
     * tabs are set up.
     */
    private RadioButton[] tabButtons;
    private RadioButton tabButton1;
    private RadioButton tabButton2;
    private RadioButton tabButton3;
    private RadioButton tabButton4;
    private RadioGroup tabGroup;
    private ViewPager viewPager;
    private LinearLayout buyLayout;
    private RadioButton buyButton;
    private UnderlinePageIndicator pageIndicator;
    private View tabContainer;

    /**
     * Index i holds the page for tabButtons[i] and for ViewPager item i. It stays null until
     * setupTabs runs, and the scroll callbacks check for that.
     */
    private ArrayList<AppScreenAutoBaseFragment> fragments;

    /**
     * Comes either from the intent or from a successful load, and is null until one of them
     * supplies it.
     */
    private Recommend recommend;
    private ShareHelper shareHelper;
    private CountdownHandler timerHandler;

    /**
     * True only when the course was opened from the recommend activity and its id is not yet saved
     * as shared.
     */
    private boolean shareMode = false;
    private boolean fromRecommend = false;
    /**
     * Defaults to 0 when the intent has no id extra, which selects the parcelled-Recommend path or
     * finish.
     */
    private int courseId;
    private ScrollableLayout scrollableLayout;

    private SharePopupWindow sharePopup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_excellent_course_detail);
        // Must run first, because every later step reads the view fields it sets.
        bindViews(getWindow().getDecorView());
        initHeader();
        setBuyClickListener();
        // Runs before any fragments exist; its callbacks return early until setupTabs fills the
        // list.
        initScrollLayout();
        shareHelper = new ShareHelper(this);
        // Created before readIntent and bindRecommend because bindRecommend may call
        // restartCountdown, which uses this handler.
        timerHandler = new CountdownHandler(this);
        readIntent();
        // A positive id wins even when a Recommend extra is also present; the parcelled data is
        // then not bound, and the loaded result is shown instead.
        if (courseId > 0) {
            loadCourseData();
        } else if (recommend != null) {
            setupTabs();
            bindRecommend(recommend);
        } else {
            LogUtils.w(this, "id lt 0 and Recommend is null");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share helper's resources along with the activity.
        if (shareHelper != null) {
            shareHelper.destroy();
        }
    }

    private void initHeader() {
        titleTextView.setText("课程详情");
        backTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rightTitleButton.setOnClickListener(this);
    }

    private void bindViews(View root) {
        backTitleView = (TextView) root.findViewById(R.id.tv_arrow_title);
        titleTextView = (TextView) root.findViewById(R.id.tv_middle_title);
        rightTitleButton = (Button) root.findViewById(R.id.btn_title_right);
        errorPage = (CryErrorPage) root.findViewById(R.id.error_page);
        courseTitleView = (TextView) root.findViewById(R.id.tv_course_title);
        timeView = (TextView) root.findViewById(R.id.tv_time);
        priceView = (TextView) root.findViewById(R.id.tv_price);
        originalPriceView = (TextView) root.findViewById(R.id.tv_original_price);
        tabButton1 = (RadioButton) root.findViewById(R.id.rb_1);
        tabButton2 = (RadioButton) root.findViewById(R.id.rb_2);
        tabButton3 = (RadioButton) root.findViewById(R.id.rb_3);
        tabButton4 = (RadioButton) root.findViewById(R.id.rb_4);
        tabGroup = (RadioGroup) root.findViewById(R.id.rg_group);
        pageIndicator = (UnderlinePageIndicator) root.findViewById(com.tanodxyz.itext722g.R.id.indicator);
        viewPager = (ViewPager) root.findViewById(R.id.pager);
        buyLayout = (LinearLayout) root.findViewById(R.id.llyt_buy);
        buyButton = (RadioButton) root.findViewById(R.id.rb_buy);
        contentLayoutView = root.findViewById(R.id.rlyt_content_layout);
        discountTimeView = root.findViewById(R.id.discount_time_view);
        discountTimeText = (TextView) root.findViewById(R.id.text_discount_time);
        buyNumberText = (TextView) root.findViewById(R.id.text_buy_number);
        scrollableLayout = (ScrollableLayout) root.findViewById(R.id.scrollable_layout);
        tabContainer = root.findViewById(R.id.tab_container);
    }

    private void loadCourseData() {
        // The course id is sent as a string. On success the result replaces recommend and the tabs
        // and info are built from it.
        DataLoader.getInstance().loadRecommend(this, this, new DataCallback() {
            @Override
            public void onDataBack(Object result) {
                // A null result is ignored. The page keeps its current state and shows no error.
                if (result != null) {
                    recommend = (Recommend) result;
                    setupTabs();
                    bindRecommend(recommend);
                }
            }

            @Override
            public void onDataFail(DataError error) {
                // On failure the whole content area is hidden and the error page is shown with a
                // not-found message.
                LogUtils.e(this, error.toString());
                contentLayoutView.setVisibility(View.GONE);
                errorPage.setErrorDest("当前课程详情不存在！");
                errorPage.setVisibility(View.VISIBLE);
            }
        }, String.valueOf(courseId));
    }

    private void setupTabs() {
        // Button order must match the fragment order added below, so a tab index and a page index
        // mean the same thing.
        tabButtons = new RadioButton[4];
        tabButtons[0] = tabButton1;
        tabButtons[1] = tabButton2;
        tabButtons[2] = tabButton3;
        tabButtons[3] = tabButton4;

        fragments = new ArrayList<AppScreenAutoBaseFragment>();
        Fragment fragment;
        Bundle arguments;
        // Pages 0 to 2 are WebViewFragments that get their HTML through the "content" argument:
        // the lesson introduction, the schedule and the teacher introduction. Page 3 lists
        // comments for recommend.groupId.
        fragment = new WebViewFragment();
        arguments = new Bundle();
        arguments.putString("content", recommend.lessonIntroduce);
        fragment.setArguments(arguments);
        Fragment fragment2 = new WebViewFragment();
        Bundle arguments2 = new Bundle();
        arguments2.putString("content", recommend.curriculumSchedule);
        fragment2.setArguments(arguments2);
        Fragment fragment3 = new WebViewFragment();
        Bundle arguments3 = new Bundle();
        arguments3.putString("content", recommend.teacherIntroduce);
        fragment3.setArguments(arguments3);
        CourseCommentFragment fragment4 = CourseCommentFragment.newInstance(recommend.groupId);
        // Whenever the comment fragment reports a total, the fourth tab label shows it in
        // parentheses, for example a total of 12 shows as 评论(12).
        fragment4.setCountListener(new CourseCommentFragment.CountListener() {
            @Override
            public void onTotalCount(int totalCount) {
                tabButton4.setText("评论(" + totalCount + ")");
            }
        });
        // Starts its own first-page request so the label can get a count without depending on the
        // comment fragment's loading.
        initCommentCount();

        ((List) fragments).add(fragment);
        ((List) fragments).add(fragment2);
        ((List) fragments).add(fragment3);
        fragments.add(fragment4);

        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button id is mapped to its index in tabButtons, which recolors the
                // tabs and switches the pager to the same page.
                checkTab(tabButtons, findTabIndex(checkedId));
                viewPager.setCurrentItem(findTabIndex(checkedId));
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
        // The adapter instance is not stored; it receives the fragment manager, pager and fragment
        // list through its constructor.
        new TabPagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setFades(false);
        // Swiping pages goes through the indicator and checks the matching radio button. The group
        // listener then sets the pager to the page it is already on.
        pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                checkTab(tabButtons, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    private void initCommentCount() {
        // Only the total count is used here. The list data, errors and loading-dialog callbacks
        // are left as no-ops.
        CourseCommentFragment.CommentPresenter presenter = new CourseCommentFragment.CommentPresenter(this, recommend.groupId);
        presenter.setListener(new CourseCommentFragment.CommentListener() {
            @Override
            public void onError() {

            }

            @Override
            public void onNoData() {

            }

            @Override
            public void onDataLoaded(List<CourseComent.GoodsEvalsBean> comments, int totalCount) {
                tabButton4.setText("评论(" + totalCount + ")");
            }

            @Override
            public void onRefreshListData(List<CourseComent.GoodsEvalsBean> comments, int totalCount) {
                tabButton4.setText("评论(" + totalCount + ")");
            }

            @Override
            public void onNoMoreData() {

            }

            @Override
            public void showLoadingDialog() {

            }

            @Override
            public void dismissLoadingDialog() {

            }
        });
        presenter.loadNextPage(this);
    }

    private void initScrollLayout() {
        // The tab bar becomes the layout's drag handle, so dragging on it scrolls the header as
        // well.
        scrollableLayout.setDraggableView(tabContainer);
        scrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                // With no fragments yet the content reports that it cannot scroll, leaving every
                // vertical scroll to the layout.
                if (fragments == null) {
                    return false;
                }
                // Assumes every page is a ScrollLayoutViewPagerFragment. The page currently shown
                // decides whether inner content can still scroll in the given direction.
                ScrollLayoutViewPagerFragment activeFragment = (ScrollLayoutViewPagerFragment) fragments.get(viewPager.getCurrentItem());
                return activeFragment != null && activeFragment.canScrollVertically(direction);

            }
        });
        scrollableLayout.setOnFlingOverListener(new OnFlingOverListener() {
            @Override
            public void onFlingOver(int dy, long duration) {
                if (fragments == null) {
                    return;
                }
                // Leftover fling distance and duration from the layout are passed on to the
                // visible page.
                ScrollLayoutViewPagerFragment activeFragment = (ScrollLayoutViewPagerFragment) fragments.get(viewPager.getCurrentItem());
                if (activeFragment != null) {
                    activeFragment.onFlingOver(dy, duration);
                }
            }
        });
        scrollableLayout.addOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int y, int oldY, int maxY) {
                float tabY;
                // The tab bar stays in place until the layout passes maxY. Past that point it is
                // pushed down by the overshoot, so it stays pinned; for example, with maxY 400 and
                // y 450 it moves 50px.
                if (y < maxY) {
                    tabY = 0f;
                } else {
                    tabY = y - maxY;
                }
                tabContainer.setTranslationY(tabY);
            }
        });
    }

    private void setBuyClickListener() {
        buyLayout.setOnClickListener(this);
    }

    private void showSharePopup() {
        // Created on first use and reused on later clicks.
        if (sharePopup == null) {
            sharePopup = new SharePopupWindow(this, new SharePopupWindow.ShareListener() {
                @Override
                public void onShareClick(int itemId) {
                    // Until course data exists, taps on share items do nothing.
                    if (recommend == null) {
                        return;
                    }
                    if (itemId == R.id.share_wechat) {
                        shareHelper.shareWechat(recommend.shareImg);
                    } else if (itemId == R.id.share_friend_circle) {
                        shareHelper.shareFriendCircle(recommend.shareImg);
                    }
                }
            });
            sharePopup.init(false);
        }
        // The popup is anchored to the root view each time it is shown.
        sharePopup.show(findViewById(com.tanodxyz.itext722g.R.id.root_view));
    }

    /**
     * Linear scan over the four buttons; returns -1 when no button has the id.
     */
    private int findTabIndex(int id) {
        for (int i = 0; i < tabButtons.length; i++) {
            if (tabButtons[i].getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Every button is reset to grey and then the chosen one is highlighted and checked. Checking
     * it fires the group listener, which keeps the pager in step.
     */
    private void checkTab(RadioButton[] btns, int index) {
        for (RadioButton btn : btns) {
            btn.setTextColor(0xff666666);
        }
        btns[index].setTextColor(getResources().getColor(com.tanodxyz.itext722g.R.color.primary_color));
        btns[index].setChecked(true);
    }

    private void readIntent() {
        // recommend may be null here, and courseId becomes 0 when the extra is absent.
        recommend = getIntent().getParcelableExtra("recommend");
        courseId = getIntent().getIntExtra("extra_course_id", 0);
        fromRecommend = getIntent().getBooleanExtra("isFromRecommendActivity", false);
        // For example, opened from the recommend activity with a course id not yet saved as
        // shared, the button offers sharing. Any other combination offers buying.
        if (fromRecommend && !ShareCoursUtils.isCourseIdShared(this, courseId)) {
            shareMode = true;
        } else {
            shareMode = false;
        }
        if (shareMode) {
            buyButton.setText("立即分享");
        } else {
            buyButton.setText("去购买");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The right title button triggers callPhoneByCheckPermission; the buy layout either buys
        // or shares depending on shareMode.
        if (id == R.id.btn_title_right) {
            callPhoneByCheckPermission();
        } else if (id == R.id.llyt_buy) {
            if (!shareMode) {
                // Buying needs loaded data and a nonzero groupId. A zero groupId shows a toast
                // instead of opening payment.
                if (recommend == null) {
                    // Click tracking is also called before each early return, so every click is
                    // tracked exactly once.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                LogUtils.v(this, "Recommend's groupId=" + recommend.groupId);
                if (recommend.groupId == 0) {
                    ToastUtils.showShort(getApplicationContext(), getString(R.string.buy_course_add_to_cart_error));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Opens the payment web page with type 3 and a URL formatted from the groupId and
                // the user's passport.
                ActUtils.toPayWebAct(this, 3, getString(R.string.buy_course_goods_string_url, String.valueOf(recommend.groupId), UserHelper.getUserPassport(this)), false);
            } else {
                showSharePopup();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void onEventMainThread(HomeworkEvent event) {
        switch (event.type) {
            case ON_SHARE_COURSE_WX_SUCCESS: {
                // Only a course opened from the recommend activity is saved as shared. Once saved,
                // the button reverts to buying now and on later visits.
                if (fromRecommend) {
                    shareMode = false;
                    ShareCoursUtils.saveSharedCourseId(this, courseId);
                    buyButton.setText("去购买");
                }
                break;
            }

            default: {
                break;
            }
        }
    }


    private void bindRecommend(Recommend recommendData) {
        // Called again on every countdown tick, so it resets all of these views from recommendData
        // each second.
        courseTitleView.setText(recommendData.lessonName);
        timeView.setText(recommendData.timeArrange);
        // A null price shows as empty. intValue drops any fraction, for example a price of 99.5
        // shows as 99.
        priceView.setText(recommendData.price == null ? "" : recommendData.price.intValue() + "");
        // A null old price leaves only the label prefix. The strike-through flag is set whatever
        // the discount state.
        originalPriceView.setText("原价￥" + (recommendData.oldPrice != null ? recommendData.oldPrice.intValue() + "" : ""));
        originalPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // During a limited discount the crossed-out original price and the remaining time are
        // shown, and the next tick is scheduled.
        if (recommendData.isDiscountedLimit()) {
            originalPriceView.setVisibility(View.VISIBLE);
            discountTimeView.setVisibility(View.VISIBLE);
            // The remaining-time text is built from endTime and parsed as HTML before display.
            discountTimeText.setText(Html.fromHtml("距结束还剩" + TimeStringUtil.getLessTime(recommendData.endTime.longValue())));
            restartCountdown();
        } else {
            // INVISIBLE rather than GONE keeps the original price's space in the layout.
            originalPriceView.setVisibility(View.INVISIBLE);
            discountTimeView.setVisibility(View.GONE);
        }
        buyButton.setEnabled(true);
        // Only the values 0, 1 and 2 are handled. Any other value leaves the purchaser line as it
        // was.
        if (recommendData.marketingOpt == null) {
            buyNumberText.setVisibility(View.GONE);
        } else {
            if (recommendData.marketingOpt == 0) {
                // 不展示营销
                buyNumberText.setVisibility(View.GONE);
            } else if (recommendData.marketingOpt == 1) {
                // 购买人数
                buyNumberText.setVisibility(View.VISIBLE);
                buyNumberText.setText("已有" + recommendData.purchaser + "人购买");
            } else if (recommendData.marketingOpt == 2) {
                // 剩余
                buyNumberText.setVisibility(View.VISIBLE);
                buyNumberText.setText("剩余：" + recommendData.stock);
                // With zero stock the course is shown as sold out: the background turns grey, the
                // label changes and the buy layout stops taking clicks.
                if (recommendData.stock == 0) {
                    buyLayout.setBackgroundResource(R.color.grey_999999);
                    buyButton.setText("已售罄");
                    buyLayout.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the per-second refresh on return to the screen, but only while a limited
        // discount is running.
        if (isDiscountLimited()) {
            restartCountdown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The countdown is paused whenever the activity is no longer visible.
        stopCountdown();
    }

    private boolean isDiscountLimited() {
        return recommend != null && recommend.isDiscountedLimit();
    }

    private void restartCountdown() {
        // Removing any pending tick first keeps at most one queued, even though restartCountdown
        // runs both from bindRecommend and from the handler on each tick.
        if (timerHandler.hasMessages(0)) {
            timerHandler.removeMessages(0);
        }
        timerHandler.resume();
        // Schedules the next refresh one second from now.
        timerHandler.sendMessageDelayed(timerHandler.obtainMessage(0), 1000L);
    }

    private void stopCountdown() {
        timerHandler.pause();
    }

    // Re-renders the course info every second while the limited-time discount is running.
    private static class CountdownHandler extends com.lorlanex.android.tiku.offlinecourse.WeakActivityHandler<ExcellentCourseDetailActivity> {
        public CountdownHandler(ExcellentCourseDetailActivity excellentCourseDetailActivity) {
            super(excellentCourseDetailActivity);
        }

        @Override
        protected void handleActivityMessage(ExcellentCourseDetailActivity excellentCourseDetailActivity, Message msg) {
            // Each tick re-binds the current data, which schedules the next tick itself. The call
            // below does the same, and restartCountdown removes the duplicate, so one tick stays
            // queued while the discount lasts.
            excellentCourseDetailActivity.bindRecommend(excellentCourseDetailActivity.recommend);
            if (excellentCourseDetailActivity.isDiscountLimited()) {
                excellentCourseDetailActivity.restartCountdown();
            }
        }
    }

    /**
     * Same extras as newIntent but starts the activity directly from the given context.
     */
    private static void start(Context context, int courseId, boolean fromRecommendActivity) {
        Intent intent = new Intent(context, ExcellentCourseDetailActivity.class);
        intent.putExtra("extra_course_id", courseId);
        intent.putExtra("isFromRecommendActivity", fromRecommendActivity);
        context.startActivity(intent);
    }

    /**
     * Carries only the course id and the source flag, so an activity built from this intent always
     * loads its data over the network.
     */
    public static Intent newIntent(Context context, int courseId, boolean fromRecommendActivity) {
        Intent intent = new Intent(context, ExcellentCourseDetailActivity.class);
        intent.putExtra("extra_course_id", courseId);
        intent.putExtra("isFromRecommendActivity", fromRecommendActivity);
        return intent;
    }

}
