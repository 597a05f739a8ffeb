/*
 * Shows the report screen after a question-brushing challenge and lets the user share it as an
 * image. The static start method packs the right count, start time, spent time, category id and
 * page title into the intent. onCreate reads them back to fill the tips, medal, date and duration,
 * then asks a rank presenter for the user's ranking, which onRankLoaded stores in rankingBean.
 * Tapping the title bar's right view runs shareReport. createReportBitmap then loads the avatar on
 * an IO thread, draws an off-screen layout filled from the intent values and rankingBean into a
 * bitmap on the main thread, and hands that bitmap to the share pop-up.
 */
package com.lorlanex.android.tiku.activity.brushquestion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.platform.model.ShareChannel;
import com.lorlanex.android.platform.stat.LiveEnterStat;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.widgets.SharePopWindow2;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.activity.solution.HomeworkSolutionActivity;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.rank.RankingBean;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.ui.home.index.AppVariantChecker;
import com.lorlanex.android.tiku.ui.rank.RankActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.Utils;
import com.lorlanex.android.tiku.widgets.TikuSharePopWindow;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yy.android.educommon.log.Logger;

import app.ui.binding.SingleMachineChallengeReportBinding;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

import rank.RankContract;
import rank.UserRankPresenter;

/**
 * 刷题战报
 */
public class BrushReportActivity extends AppBaseActivity implements View.OnClickListener, RankContract.RankView {

    /**
     * View binding inflated in onCreate; every UI update in this class goes through it, so nothing
     * that touches the views may run before onCreate.
     */
    private SingleMachineChallengeReportBinding binding;

    /**
     * Reports true for the base activity's full-screen check.
     */
    @Override
    protected boolean isUIFullScreen() {
        return true;
    }

    /**
     * Keys written by start and read back by getIntentData; both sides must use the same constant.
     */
    private final static String EXTRA_RIGHT_BRUSH_COUNT = "extra_right_brush_count";
    private final static String EXTRA_BRUSH_START_TIME = "extra_brush_start_time";
    private final static String EXTRA_BRUSH_SPEND_TIME = "extra_brush_spend_time";
    private final static String EXTRA_CATEGORY_ID = "extra_category_id";
    private final static String EXTRA_PAGE_TITLE = "extra_page_title";

    /**
     * Right-answer count from the intent; it drives the tips text, the medal, the shared count and
     * the level text.
     */
    private int rightCount;
    /**
     * Formats the challenge start time with two spaces between date and time; Locale.CHINA fixes
     * the locale whatever the device setting.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm", Locale.CHINA);
    private int categoryId;
    private String pageTitle;
    /**
     * Built by the first showShareDialog call and reused by every later one.
     */
    private SharePopWindow2 sharePopWindow;
    /**
     * Attached in onCreate and detached in onDestroy; its results come back through onRankLoaded
     * and onError.
     */
    private RankContract.RankViewRef<RankContract.RankView> rankPresenter;
    /**
     * Starts as an empty bean, so a share tapped before the rank request finishes still has an
     * object to read; onRankLoaded replaces it.
     */
    private RankingBean rankingBean = new RankingBean();
    /**
     * Bitmap the share listener reads at click time.
     */
    private Bitmap latestShareBitmap;
    /**
     * Subscription of the latest report-bitmap build; each createReportBitmap call overwrites it
     * and onDestroy disposes it.
     */
    private Disposable shareDisposable;

    /**
     * 重新编排app名字字符串
     */
    private void applyDownloadHint(Activity context, TextView ll) {
        // Colors two ranges of the formatted hint: from index 3 up to appName.length() + 4, e.g. 3
        // to 9 for a five-character name, and the two characters before the last one. The offsets
        // assume the resource's text around the app name, and a shorter text makes setSpan throw.
        String appName = context.getString(R.string.tiku_app_name);
        SpannableStringBuilder builder = new SpannableStringBuilder
                (context.getString(R.string.share_brush_courage_view, appName));
        ForegroundColorSpan bracketsColorStart = new ForegroundColorSpan(
                context.getResources().getColor(R.color.share_brush_download_text_color));
        // A second span object is needed because setting the same span instance again would move
        // it instead of adding a second range.
        ForegroundColorSpan bracketsColorEnd = new ForegroundColorSpan(
                context.getResources().getColor(R.color.share_brush_download_text_color));
        builder.setSpan(bracketsColorStart, 3, appName.length() + 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(bracketsColorEnd, builder.length() - 3, builder.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ll.setText(builder);
    }

    /**
     * Carries all report data as intent extras; getIntentData falls back to 0 or null for any that
     * are missing.
     */
    public static void start(Context context, int rightBrushCount, long brushStartTime, long
            spendTime, int categoryId, String pageTitle) {
        Intent intent = new Intent(context, BrushReportActivity.class);
        intent.putExtra(EXTRA_RIGHT_BRUSH_COUNT, rightBrushCount);
        intent.putExtra(EXTRA_BRUSH_START_TIME, brushStartTime);
        intent.putExtra(EXTRA_BRUSH_SPEND_TIME, spendTime);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_PAGE_TITLE, pageTitle);
        context.startActivity(intent);
    }

    /**
     * Picks one of three tip strings by right count: 0–10 gives index 0, 11–50 index 1, above 50
     * index 2. A negative count matches no branch and leaves the tips text unchanged.
     */
    private void showRightRangeDesc() {
        if (rightCount >= 0 && rightCount <= 10) {
            binding.tipsText.setText(getResources().getStringArray(R.array
                    .brush_report_right_range_desc)[0]);
        } else if (rightCount > 10 && rightCount <= 50) {
            binding.tipsText.setText(getResources().getStringArray(R.array
                    .brush_report_right_range_desc)[1]);
        } else if (rightCount > 50) {
            binding.tipsText.setText(getResources().getStringArray(R.array
                    .brush_report_right_range_desc)[2]);
        }
    }

    private void showShareDialog(Bitmap bitmap) {
        // The pop-up is built only once. Each call refreshes the bitmap its listener and share
        // bitmap use, then shows it again.
        latestShareBitmap = bitmap;
        if (sharePopWindow == null) {
            sharePopWindow = new TikuSharePopWindow(this) {
                @Override
                public ArrayList<ShareChannel> getDefaultDatas() {
                    // 分享的是图片,需要展示图片的渠道
                    return getTikuPictureTypeDatas();
                }
            };
            sharePopWindow.setCommonSharePopListener(new SharePopWindow2.ShareActionListener() {
                @Override
                public void onPublishToCommunityClick(@Nullable String sharedMediaType) {

                }

                @Override
                public void onShareClick(ShareChannel shareChannel) {
                    // A fresh random id per click, passed on to the share statistic.
                    String embeddedPoint = UUID.randomUUID().toString();
                    // Reads latestShareBitmap rather than the bitmap of the call that built the
                    // listener, because this listener outlives that call.
                    sharePopWindow.shareWeChatImg(BrushReportActivity.this, latestShareBitmap, shareChannel.getShareMedia());
                    String userIdStr = SpStorage.getInstance().getUserIdStr(BrushReportActivity.this);
                    long userId;
                    // A stored user id that is null or not numeric makes parseLong throw, and the
                    // statistic then records -1.
                    try {
                        userId = Long.parseLong(userIdStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                        userId = -1;
                    }
                    String hversion = SpStorage.getInstance().getHversion(BrushReportActivity.this);
                    LiveEnterStat.onAppShare(BrushReportActivity.this, "挑战报告页", shareChannel
                                    .getShareChannel(),
                            userId, hversion, "图片", embeddedPoint, "右上角分享");
                }

                @Override
                public void onShareSuccess(SHARE_MEDIA shareMedia) {

                }
            });
        }
        // The bitmap is also set on the pop-up itself; the pop-up is then anchored to the bottom
        // of the window through the title bar view.
        sharePopWindow.setShareBitmap(bitmap);
        sharePopWindow.showAtLocation(binding.titleBar, Gravity.BOTTOM, 0, 0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so that it can finish share flows it started from
        // this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Analysis opens the solution screen with request code 1000. Rank opens the rank screen
        // with 5 and closes this report, so pressing back does not return to it.
        if (view.getId() == R.id.tv_analysis) {
            HomeworkSolutionActivity.start(this, "刷题挑战", 1000);
        } else if (view.getId() == R.id.tv_rank) {
            RankActivity.launch(this, 5);
            finish();
        }
        // Runs for every click, including ids that neither branch matches.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SingleMachineChallengeReportBinding.inflate(LayoutInflater.from(this));
        // The share icon is created in code and placed on the title bar's right side; it is hidden
        // for the MBA app variant.
        ImageView shareImageView = new ImageView(this);
        shareImageView.setImageResource(com.tanodxyz.itext722g.R.mipmap.platform_share_ic_white);
        binding.titleBar.setRightCustomView(shareImageView);
        if (AppVariantChecker.INSTANCE.isMbaApp(this)) {
            shareImageView.setVisibility(View.GONE);
        }
        setContentView(binding.getRoot());
        // Must run before loadData, because it sets the categoryId that the rank request uses.
        getIntentData();
        binding.rankText.setOnClickListener(this);
        binding.analysisText.setOnClickListener(this);
        binding.titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view, TitleBar titleBar) {
                shareReport();
            }
        });
        // The presenter is attached before loadData so that the rank result can be delivered to
        // this view.
        rankPresenter = new UserRankPresenter<>(ApiFactory.getInstance().getJApi());
        rankPresenter.onAttach(this);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter callbacks into a destroyed view. Disposing the share
        // subscription stops a late avatar load from drawing a bitmap and opening the pop-up after
        // the activity is gone.
        rankPresenter.onDetach();
        if (shareDisposable != null) {
            shareDisposable.dispose();
        }
    }

    private void getIntentData() {
        // Missing extras default to 0 for the count, times and category, and to null for the
        // title.
        rightCount = getIntent().getIntExtra(EXTRA_RIGHT_BRUSH_COUNT, 0);
        long brushStartTime = getIntent().getLongExtra(EXTRA_BRUSH_START_TIME, 0);
        long spendTime = getIntent().getLongExtra(EXTRA_BRUSH_SPEND_TIME, 0);
        categoryId = getIntent().getIntExtra(EXTRA_CATEGORY_ID, 0);
        pageTitle = getIntent().getStringExtra(EXTRA_PAGE_TITLE);
        showRightRangeDesc();
        binding.categoryNameText.setText(pageTitle);
        updateMedal(rightCount);
        // The pattern carries no time zone, so the default one applies; a missing start time of 0
        // formats as the epoch.
        binding.challengeTimeText.setText("挑战时间： " + dateFormat.format(new Date(brushStartTime)));
        StringBuffer timeBuffer = new StringBuffer();
        // The duration is whole seconds plus one, shown as mm:ss. For example, 65,000 ms gives 66
        // s, i.e. 01:06; 0 ms gives 00:01; 59,500 ms gives 60 s and takes the minutes branch as
        // 01:00. Minutes above 99 print with three digits.
        long seconds = spendTime / 1000 + 1;
        if (seconds >= 60) {
            long minutes = seconds / 60;
            seconds = seconds % 60;
            if (minutes < 10) {
                timeBuffer.append("0");
            }
            timeBuffer.append(minutes + ":");
            if (seconds < 10) {
                timeBuffer.append("0");
            }
            timeBuffer.append(seconds);
        } else {
            timeBuffer.append("00:");
            if (seconds < 10) {
                timeBuffer.append("0");
            }
            timeBuffer.append(seconds);
        }
        binding.spendTimeText.setText("用时：" + timeBuffer);
    }

    private void loadData() {
        // Requests the user's rank for this category with 5 as the last argument; the answer
        // arrives asynchronously in onRankLoaded or onError.
        rankPresenter.loadUserRank(UserHelper.getAuthorization(), categoryId, 5);
    }

    /**
     * 分享战报
     */
    private void shareReport() {
        // Uses whatever rankingBean holds at tap time, which is the empty default if the rank has
        // not loaded yet. Errors are ignored here; the observer in createReportBitmap shows its
        // own toast.
        createReportBitmap(this, rankingBean, new ReportBitmapCallback() {
            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onGetBitmapSuccess(@NonNull Bitmap reportBitmap) {
                hideLoading();
                showShareDialog(reportBitmap);
            }
        });
    }

    /**
     * 更新奖牌信息
     */
    private void updateMedal(int rightCount) {
        // A count above zero gets the gold colors and the second medal; zero or a negative count
        // gets white text, the first medal and a literal 0.
        if (rightCount > 0) { // 有正确题目
            binding.rightLabelText.setTextColor(Color.parseColor("#996D26"));
            binding.rightCountText.setTextColor(Color.parseColor("#996D26"));
            binding.medalIcon.setImageResource(R.mipmap.challenge_report_single_machine_medal2_ic);
            binding.rightCountText.setText(rightCount + "");
        } else { // 一道都没写对
            binding.rightLabelText.setTextColor(Color.parseColor("#FFFFFF"));
            binding.rightCountText.setTextColor(Color.parseColor("#FFFFFF"));
            binding.medalIcon.setImageResource(R.mipmap.challenge_report_single_machine_medal_ic);
            binding.rightCountText.setText("0");
        }
    }

    /**
     * 应用字体变大效果
     */
    private void applyNumberSizeSpan(TextView textView, int number, int textSize) {
        // Enlarges the first N characters, where N is Utils.getCountOfNumber(number), so callers
        // must put the number at the start of the text, as createReportBitmap does with the count
        // followed by 题.
        int numberCount = Utils.getCountOfNumber(number);
        String text = textView.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        AbsoluteSizeSpan spanText = new AbsoluteSizeSpan(textSize, true);//字号单位为dp
        spannableStringBuilder.setSpan(spanText, 0, numberCount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }


    /**
     * 排名数据加载成功后保存
     */
    @Override
    public void onRankLoaded(int category, @NotNull RankingBean ranking) {
        // Shares started after this point carry the loaded rank, streak and level data.
        rankingBean = ranking;
    }

    @Override
    public void onError(@NotNull Throwable throwable) {
        // A failure only logs, so rankingBean keeps its previous value.
        Logger.e(this, " BrushReportActivity onError ", throwable);
    }

    /****************************** 创建战报**********************/
    public void createReportBitmap(final Activity activity, final RankingBean
            rankingBean, final ReportBitmapCallback reportBitmapCallback) {
        // Glide's get() blocks until the image is loaded, so this block runs on an IO thread; the
        // result is consumed on the main thread, where the views are built.
        shareDisposable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                try {
                    User user = UserHelper.getUser(activity);
                    Bitmap bitmap = null;
                    // A face that is empty or does not start with http falls back to the bundled
                    // default avatar; skipMemoryCache skips Glide's memory cache for this load.
                    if (!TextUtils.isEmpty(user.getFace()) && user.getFace().startsWith("http")) {
                        bitmap = Glide.with(activity).asBitmap().load(user.getFace()).skipMemoryCache(true).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    } else {
                        bitmap = Glide.with(activity).asBitmap().load(com.tanodxyz.itext722g.R.mipmap.default_ic_avatar).skipMemoryCache(true).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    }
                    e.onNext(bitmap);
                    e.onComplete();
                } catch (Exception ex) {
                    // Any Exception, including one from a null user, emits the default avatar
                    // decoded from resources instead of an error, so the report is still drawn;
                    // onComplete is not called on this path.
                    e.onNext(BitmapFactory.decodeResource(getResources(), com.tanodxyz.itext722g.R.mipmap
                            .default_ic_avatar));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Bitmap>() {
                    @Override
                    public void onError(Throwable e) {
                        // Logs the failure and shows a retry toast; the share pop-up is not
                        // opened.
                        Logger.logError(this, e);
                        ToastUtils2.showToast(BrushReportActivity.this, "分享错误，请稍候重试");
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // A null user or nickname becomes an empty name.
                        User user = UserHelper.getUser(activity);
                        String nickName = user != null && user.getNickName() != null
                                ? user.getNickName() : "";
                        // Inflated without a parent, so the view is never attached to the window
                        // and exists only to be drawn into a bitmap.
                        View layoutView = LayoutInflater.from(activity).inflate(R.layout
                                .share_brush_content_layout_v2, null, false);
                        TextView boxIdInfoView = (TextView) layoutView.findViewById(R.id
                                .share_brush_box_id_info_view);
                        TextView userNameView = (TextView) layoutView.findViewById(R.id
                                .share_brush_user_name_view);
                        ImageView userImg = (ImageView) layoutView.findViewById(R.id
                                .share_brush_user_img);
                        TextView rightQuestionCountView = (TextView) layoutView.findViewById(R.id
                                .share_brush_right_question_count_view);
                        TextView rankView = (TextView) layoutView.findViewById(R.id
                                .share_brush_rank_view);
                        TextView lastDayCountView = (TextView) layoutView.findViewById(R.id
                                .share_brush_last_day_count_view);
                        TextView userLevelView = (TextView) layoutView.findViewById(R.id
                                .share_brush_user_level_view);
                        TextView downloadNoticeView = (TextView) layoutView.findViewById(R.id
                                .share_brush_user_download_notice_view);
                        TextView downloadTipsView =
                                (TextView) layoutView.findViewById(R.id.share_brush_download_tips);
                        // The header is month and day in the default locale, then the page title
                        // in brackets, then the challenge label.
                        SimpleDateFormat boxIdSdf = new SimpleDateFormat("M月dd日");
                        boxIdInfoView.setText(boxIdSdf.format(new Date(System.currentTimeMillis()))
                                + "( " + pageTitle + " ) " + "刷题挑战");
                        //用户信息拼装；
                        String congratStr = "恭喜" + nickName + "同学技能再次提升5%";
                        SpannableStringBuilder spannableString = new
                                SpannableStringBuilder(congratStr);
                        // Highlights the nickname, which starts right after the two-character 恭喜
                        // prefix; for a three-character name the span covers indexes 2 to 5. An
                        // empty name gives an empty span.
                        int endIndex = 2 + nickName.length();
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor
                                ("#FF5C3C")), 2, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        userNameView.setText(spannableString);
                        userImg.setImageBitmap(bitmap);
                        // The parameter shadows the field; when it is null, the count, rank,
                        // streak and level views keep their layout defaults.
                        if (rankingBean != null) {
                            rightQuestionCountView.setText(rightCount + "题");
                            rankView.setText(rankingBean.getTodayRank() + "名");
                            lastDayCountView.setText(rankingBean.getContinuousCount() + "天");
                            // Sizes are in dp: 45 for the count, 30 for the rank and the streak.
                            applyNumberSizeSpan(rightQuestionCountView, rightCount, 45);
                            applyNumberSizeSpan(rankView, rankingBean.getTodayRank(), 30);
                            applyNumberSizeSpan(lastDayCountView, rankingBean
                                    .getContinuousCount(), 30);
                            showLevelText(activity, userLevelView, rightCount);
                        }
                        String appName = activity.getString(R.string.tiku_app_name);
                        String tips = activity.getString(R.string.share_brush_bottom_string, appName);
                        downloadTipsView.setText(tips);
                        applyDownloadHint(activity, downloadNoticeView);
                        // Lays the detached view out against the full display size in pixels;
                        // without measure and layout it would have zero size and draw nothing.
                        DisplayMetrics dm = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int width = dm.widthPixels;
                        int height = dm.heightPixels;
                        layoutView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                        layoutView.measure(width, height);
                        layoutView.layout(0, 0, layoutView.getMeasuredWidth(), layoutView
                                .getMeasuredHeight());

                        // 首先获取当前布局layout的尺寸
                        int w = layoutView.getMeasuredWidth();
                        int h = layoutView.getMeasuredHeight();
                        // 新建一个将要生成的bitmap图片
                        Bitmap shareReportBitmap = Bitmap.createBitmap(w, h, Bitmap.Config
                                .ARGB_8888);
                        // 画板，把生成的图片放到画布中
                        Canvas canvas = new Canvas(shareReportBitmap);
                        // 设置画布背景
                        canvas.drawColor(Color.WHITE);
                        // 把view中的内容绘制在画布上
                        layoutView.layout(0, 0, w, h);
                        // Draws onto a bitmap already filled with white, so transparent parts of
                        // the layout show as white in the shared image.
                        layoutView.draw(canvas);
                        // A null callback means the finished bitmap is dropped.
                        if (reportBitmapCallback != null) {
                            reportBitmapCallback.onGetBitmapSuccess(shareReportBitmap);
                        }
                    }
                });
    }

    /**
     * Maps the right count to a level string: 0–10 gives index 0, 11–25 index 1, 26–40 index 2,
     * 41–55 index 3, and above 55 index 4, so 30 right answers give index 2. A negative count
     * leaves the view unchanged.
     */
    private void showLevelText(Activity activity, TextView textView, int curRightCount) {
        if (curRightCount >= 0 && curRightCount <= 10) {
            textView.setText(activity.getResources().getStringArray(R.array
                    .share_brush_level_string)[0]);
        } else if (curRightCount > 10 && curRightCount <= 25) {
            textView.setText(activity.getResources().getStringArray(R.array
                    .share_brush_level_string)[1]);
        } else if (curRightCount > 25 && curRightCount <= 40) {
            textView.setText(activity.getResources().getStringArray(R.array
                    .share_brush_level_string)[2]);
        } else if (curRightCount > 40 && curRightCount <= 55) {
            textView.setText(activity.getResources().getStringArray(R.array
                    .share_brush_level_string)[3]);
        } else if (curRightCount > 55) {
            textView.setText(activity.getResources().getStringArray(R.array
                    .share_brush_level_string)[4]);
        }
    }
}
