/*
 * Shows a summary of one exam paper (title, year, type, total score, time limit, number of takers,
 * difficulty stars and a description of each question group) and lets the user open it in practice
 * or exam mode, or start a mass mock exam. onCreate works out the paper id and box id from the
 * intent, falls back to the stored current box id, decides which buttons to show, and asks
 * PaperGetPresenter for the paper content. The presenter answers through onGetPaperContentSuccess
 * or onGetPaperContentFailed; success replaces paperInfo with the server's copy. openPaper does
 * nothing while paperInfo is null, which is the case when the screen was opened by id only and no
 * load has succeeded yet. Mode codes 3, 4 and 6 are passed on to PaperActivity, and codes 3 and 4
 * are also the keys for looking up saved practice and exam records.
 */
package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.tiku.fireman.R;
import com.didi.drouter.annotation.Router;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.histroyreal.PaperListRes;
import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.tiku.model.TenThousandExamModel;
import com.lorlanex.android.tiku.model.wrapper.PaperContent;
import com.lorlanex.android.tiku.question.utils.NumberParser;
import com.lorlanex.android.tiku.storage.WelsaNexRecordManager;
import com.lorlanex.android.tiku.storage.DraleLorHistory;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.storage.sp.SpStorage2;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.Logger;

import app.ui.binding.PaperBriefBinding;
import paper.presenter.PaperContract;
import paper.presenter.PaperGetPresenter;
import app.router.RouteNavigator;

import org.jetbrains.annotations.NotNull;

/**
 * 试卷简要信息页面
 */
@Router(path = "/pagerBrief", interceptor = LoginInterceptor.class)
public class PaperBriefActivity extends AppBaseActivity implements View.OnClickListener, PaperContract.PaperView {
    public static final String EXTRA_PAPER_ID = "intent_paper_id";
    public static final String EXTRA_TITLE = "intent_extra_title";
    /**
     * When true and not a mock exam, onCreate looks up saved records; that lookup reads
     * paperInfo.type, so it assumes a PaperInfo extra was given too.
     */
    public static final String EXTRA_HAS_RECORD = "intent_extra_has_record";

    public static final String EXTRA_PAPER_INFO = "intent_paperInfo";
    public static final String EXTRA_IS_PACKAGES_PAPER = "intent_isPackagesPaper";

    // 是否为万人模考
    public static final String EXTRA_IS_WANREN_MOCK_EXAM = "intent_isWanRenDraleLor";
    public static final String EXTRA_MOCK_EXAM = "intent_draleLor"; // 万人模考对象

    /**
     * Box id sent with the paper request and the record lookups; taken from EXTRA_BOX_ID or, when
     * that is empty, from the stored current box id.
     */
    String boxId;
    public static final String EXTRA_BOX_ID = "intent_boxId";

    // 是否为万人模考
    private boolean isDraleLor = false;

    /**
     * Mock exam object; it fills paperId when nothing else gives one, is checked against the
     * handed-in history, and is passed on to PaperActivity.startDraleLor.
     */
    private TenThousandExamModel.DraleLor draleLor;
    private String paperId;
    /**
     * Starts as the PaperInfo extra, which may be null, and is replaced by the server's paper_info
     * on every successful load.
     */
    private PaperInfo paperInfo;
    private boolean isPackagesPaper;
    private boolean hasRecord;
    private PaperBriefBinding binding;

    // views
    private TextView titleView;
    private TextView yearView;
    private TextView durationView;
    private TextView typeView;
    private TextView exerciseModeView;
    private TextView examModeView;
    private TextView startView;
    private LinearLayout introduceContainer;

    private PaperGetPresenter presenter;
    private final int requestTimeout = 30 * 10000; // 5 分钟

    /**
     * Saved practice record, queried with mode 3; it stays null for mock exams and when hasRecord
     * is false, and when set it switches the practice button to continue.
     */
    private ChapterOrPaperExerciseRecord exerciseRecord = null;
    /**
     * Saved exam record, queried with mode 4; only whether it is null is passed to PaperActivity
     * when exam mode opens.
     */
    private ChapterOrPaperExerciseRecord examRecord = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaperBriefBinding binding = PaperBriefBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // binding must be stored before bindViews runs, because bindViews reads
        // binding.loadingStatusView.
        this.binding = binding;
        bindViews(binding.getRoot());
        // Consuming every touch makes the difficulty rating bar display-only.
        binding.rbPaperLevel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        presenter = new PaperGetPresenter<>(ApiFactory.getInstance().getJApi());
        presenter.onAttach(this);

        initHeader();

        // 获取试卷
        Intent intent = getIntent();
        paperInfo = intent.getParcelableExtra(EXTRA_PAPER_INFO);
        isPackagesPaper = intent.getBooleanExtra(EXTRA_IS_PACKAGES_PAPER, false);
        isDraleLor = intent.getBooleanExtra(EXTRA_IS_WANREN_MOCK_EXAM, false);
        hasRecord = intent.getBooleanExtra(EXTRA_HAS_RECORD, false);
        draleLor = (TenThousandExamModel.DraleLor) intent.getSerializableExtra(EXTRA_MOCK_EXAM);
        boxId = getIntent().getStringExtra(EXTRA_BOX_ID);
        Logger.info(this, "keepon onCreate boxId=" + boxId);
        // TextUtils.isEmpty covers both a missing and an empty extra.
        if (TextUtils.isEmpty(boxId)) {
            boxId = SpStorage.getInstance().getCurrentBoxId(this);
        }
        // A PaperInfo extra wins over EXTRA_PAPER_ID; the plain id is trimmed, e.g. " 123 "
        // becomes "123", before parsePaperId turns it into a number.
        if (paperInfo != null) {
            paperId = paperInfo.getPaperId();
            Log.e("TAG", "PaperBriefActivity onCreate:" + paperId);
        } else {
            paperId = getIntent().getStringExtra(EXTRA_PAPER_ID);
            if (paperId != null) {
                paperId = paperId.trim();
            }
        }
        // Mock exams show a single start button in place of the two mode buttons.
        if (isDraleLor) {
            //万人模考
            exerciseModeView.setVisibility(View.GONE);
            examModeView.setVisibility(View.GONE);
            startView.setVisibility(View.VISIBLE);
            // For a mock exam, the id comes from draleLor.paper_id only when neither a PaperInfo
            // nor an id extra was supplied.
            if(paperId == null && paperInfo == null && draleLor != null) {
                paperId = String.valueOf(draleLor.paper_id);
            }
            //万人模考试卷已交卷，灰色显示不能再进行考试。
            DraleLorHistory draleLorHistory = SpStorage2.getInstance().getDraleLorHistory(this);
            if (draleLorHistory != null && draleLorHistory.contains(draleLor)) {
                startView.setEnabled(false);
                startView.setText("已交卷");
            } else {
                startView.setEnabled(true);
                startView.setText("开始考试");
            }
        } else {
            //真题，套卷
            if (hasRecord) {
                // Records are keyed by user id, box id, paper type, paper id and mode; the "" +
                // prefix turns each value into a string, so a null boxId becomes "null".
                exerciseRecord = WelsaNexRecordManager.getInstance().queryRecord("" + UserHelper.getUserId(), "" + boxId, "" + paperInfo.type, "" + paperId, String.valueOf(3));
                examRecord = WelsaNexRecordManager.getInstance().queryRecord("" + UserHelper.getUserId(), "" + boxId, "" + paperInfo.type, "" + paperId, String.valueOf(4));
            }

            if (exerciseRecord != null) {
                exerciseModeView.setText("继续练习");
            } else {
                exerciseModeView.setText("练习模式");
            }
            examModeView.setVisibility(View.VISIBLE);
            exerciseModeView.setVisibility(View.VISIBLE);
            startView.setVisibility(View.GONE);
        }
        // Loading runs in every mode; the result only fills in the summary and does not change the
        // button states set above.
        loadPaper(paperId, boxId);
        // 点击事件
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching pairs with the onAttach call made in onCreate.
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    @Override
    public void onGetPaperContentSuccess(@NotNull PaperContent paperContent) {
        // Despite @NotNull, a null content is handled by showing the empty view.
        if (paperContent != null) {
            // 保存paper对象
            paperInfo = paperContent.paper_info;
            // 显示试卷信息
            String paperTitle = paperInfo.title;
            String paperYear = String.valueOf(paperInfo.paper_year);
            long examDuration = paperContent.paper_info.answer_time;
            String paperTypeString = PaperListRes.getPaperTypeString(paperContent.paper_info.type);
            // getRealPeopleNum feeds the "做过" count and level feeds the star rating.
            showPaperSummary(paperTitle, paperYear, examDuration, paperTypeString, paperInfo.paper_score, paperInfo.getRealPeopleNum(), paperInfo.level);
            addGroupViews(paperContent);
            // The remark label and text are shown or hidden together; a null or empty remark hides
            // both.
            if (paperInfo != null && !TextUtils.isEmpty(paperInfo.remark)) {
                binding.tvPaperTypeRemarkLabel.setVisibility(View.VISIBLE);
                binding.tvPaperTypeRemark.setVisibility(View.VISIBLE);
                binding.tvPaperTypeRemark.setText(paperInfo.remark);
            } else {
                binding.tvPaperTypeRemarkLabel.setVisibility(View.GONE);
                binding.tvPaperTypeRemark.setVisibility(View.GONE);
            }
        } else { // response is null
            // 显示暂无数据
            mLoadingDataStatusView.showEmptyView();
        }
    }

    @Override
    public void onGetPaperContentFailed(@NotNull Throwable ex) {
        Logger.e(this, "onGetPaperContentFailed: ", ex);
        mLoadingDataStatusView.showErrorViewByThrowable(ex);
    }

    private void bindViews(View rootView) {
        titleView = (TextView) rootView.findViewById(R.id.tv_paper_title);
        yearView = (TextView) rootView.findViewById(R.id.tv_paper_year);
        durationView = (TextView) rootView.findViewById(R.id.tv_paper_duration);
        typeView = (TextView) rootView.findViewById(R.id.tv_paper_type);
        exerciseModeView = (TextView) rootView.findViewById(R.id.tv_paper_exercise_mode);
        examModeView = (TextView) rootView.findViewById(R.id.tv_paper_exam_mode);
        startView = (TextView) rootView.findViewById(R.id.tv_paper_start);
        introduceContainer = (LinearLayout) rootView.findViewById(R.id.paper_introduce_container);
        // 加载loading
        mLoadingDataStatusView = binding.loadingStatusView;
    }

    private void bindClickListeners() {
        exerciseModeView.setOnClickListener(this);
        examModeView.setOnClickListener(this);
        startView.setOnClickListener(this);
        // Tapping the status view, e.g. after an error, retries with the current paperId and
        // boxId.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                loadPaper(paperId, boxId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    protected void initHeader() {
        getIntent().getStringExtra(PaperBriefActivity.EXTRA_TITLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // With a saved practice record the paper is resumed through startPaper directly, skipping
        // openPaper; without one it opens fresh in mode 3.
        if (id == R.id.tv_paper_exercise_mode) {
            if (exerciseRecord != null && paperInfo != null) {
                // finish() closes this summary, so going back from the paper skips it.
                PaperActivity.startPaper(PaperBriefActivity.this, boxId, parsePaperId(paperInfo.getPaperId()), paperInfo.type, 3, false, true);
                finish();
            } else {
                openPaper(3);
            }
        } else if (id == R.id.tv_paper_exam_mode || id == R.id.tv_paper_start) {
            if (isDraleLor) {
                openPaper(6);
            } else {
                openPaper(4);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens PaperActivity for the current paper in the given mode; nothing happens while paperInfo
     * is null, and only the non-mock paths close this screen.
     */
    private void openPaper(int examMode) {
        if (paperInfo == null){
            return;
        }

        if (isDraleLor) {
            PaperActivity.startDraleLor(this, parsePaperId(paperInfo.getPaperId()), paperInfo.type, examMode, isPackagesPaper, boxId,draleLor);
        } else {
            if (examMode == 3) {
                PaperActivity.startPaperWithTitle(this, boxId, parsePaperId(paperInfo.getPaperId()), paperInfo.type, examMode, isPackagesPaper, false, "练习模式");
                finish();
            } else {
                // Passes whether a saved exam record was found; the title is blank here, while
                // practice mode gets "练习模式".
                PaperActivity.startPaperWithTitle(this, boxId, parsePaperId(paperInfo.getPaperId()), paperInfo.type, examMode, isPackagesPaper, (examRecord != null), "");
                finish();
            }
        }
    }

    /**
     * Converts the string id through NumberParser, giving 0L as the fallback value.
     */
    private Long parsePaperId(String paperId) {
        return NumberParser.INSTANCE.parseLongOrDefault(paperId, 0L);
    }

    private void loadPaper(String paperId, String boxId) {
        // A null boxId is sent as "0"; the request carries the user's authorization value and the
        // numeric paper id.
        presenter.getPaperContent(UserHelper.getAuthorization(), parsePaperId(paperId), boxId == null ? "0" : boxId, true);
    }

    /**
     * Builds two 12dp text views for one group: the name followed by a full-width colon in the
     * title colour with a 16dp top margin, then the description in the sub-title colour with an
     * 8dp top margin, returned in display order.
     */
    private TextView[] createGroupViews(PaperContent.Group group) {
        TextView groupTitle = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        groupTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        groupTitle.setTextColor(ContextCompat.getColor(this, R.color.app_theme_title_color));
        groupTitle.setText(String.format("%s：", group.group_name));
        layoutParams.topMargin = DpUtils.dp2px(getResources(), 16);
        groupTitle.setLayoutParams(layoutParams);

        TextView groupDesc = new TextView(this);
        LinearLayout.LayoutParams descLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        groupDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        groupDesc.setTextColor(ContextCompat.getColor(this, R.color.app_theme_sub_title_color));
        groupDesc.setText(group.group_desc);
        descLayoutParams.topMargin = DpUtils.dp2px(getResources(), 8);
        groupDesc.setLayoutParams(descLayoutParams);
        return new TextView[]{groupTitle, groupDesc};
    }

    /**
     * Fills the summary views with spans: score and duration are drawn at 27dp in the primary
     * colour, followed by a unit and a caption on a new line, e.g. score 100 becomes "100 分" above
     * "试卷总分" and duration 120 becomes "120 分钟" above "考试用时". Year, type and taker count are a
     * plain label followed by a coloured value.
     */
    private void showPaperSummary(String title, String year, long examDuration, String paperType, int paperScore, long peopleNum, int level) {
        titleView.setText(title);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(String.valueOf(paperScore));
        spannableString.setSpan(new AbsoluteSizeSpan(27, true), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_primary_color)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        spannableStringBuilder.append(" ");
        spannableString = new SpannableString("分");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.app_theme_title_color)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString).append("\n").append("试卷总分");
        binding.tvPaperTotalScore.setText(spannableStringBuilder);
        // One builder is cleared after each setText so the next view starts from empty.
        spannableStringBuilder.delete(0, spannableStringBuilder.length());
        spannableString = new SpannableString(String.valueOf(examDuration));
        spannableString.setSpan(new AbsoluteSizeSpan(27, true), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_primary_color)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        spannableStringBuilder.append(" ");
        spannableString = new SpannableString("分钟");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.app_theme_title_color)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString).append("\n").append("考试用时");
        durationView.setText(spannableStringBuilder);
        spannableStringBuilder.delete(0, spannableStringBuilder.length());
        spannableStringBuilder.append("年份：");
        spannableString = new SpannableString(year);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.app_theme_title_color)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        yearView.setText(spannableStringBuilder);
        spannableStringBuilder.delete(0, spannableStringBuilder.length());
        spannableStringBuilder.append("类型：");
        spannableString = new SpannableString(paperType);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.app_theme_title_color)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        typeView.setText(spannableStringBuilder);
        spannableStringBuilder.delete(0, spannableStringBuilder.length());
        spannableStringBuilder.append("做过：");
        spannableString = new SpannableString(peopleNum + "人");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.app_theme_title_color)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        binding.tvPaperDoneCount.setText(spannableStringBuilder);
        // Five stars with rating level + 1, so level 0 shows one star and level 4 shows all five.
        binding.rbPaperLevel.setMax(5);
        binding.rbPaperLevel.setNumStars(5);
        binding.rbPaperLevel.setRating(level + 1);
    }

    /**
     * Adds a title and a description view for each group in question_list.group_list to
     * introduceContainer; nothing is added when either is null, and views are appended to what is
     * already there.
     */
    private void addGroupViews(PaperContent paperContent) {
        if (paperContent.question_list != null && paperContent.question_list.group_list != null) {
            for (PaperContent.Group group : paperContent.question_list.group_list) {
                TextView[] groupViews = createGroupViews(group);
                for (int i = 0; i < groupViews.length; i++) {
                    introduceContainer.addView(groupViews[i]);
                }
            }
        }
    }

    /**
     * Intent carrying only the paper id; the screen then has no PaperInfo until the load supplies
     * one.
     */
    public static Intent createIntent(Context context, String paperId) {
        Intent i = new Intent(context, PaperBriefActivity.class);
        i.putExtra(EXTRA_PAPER_ID, paperId);
        return i;
    }

    /**
     * Goes through the router path declared on this class, so the route's LoginInterceptor
     * applies; FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
     */
    public static void start(Context context, String paperId) {
        RouteNavigator.build("/pagerBrief")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(PaperBriefActivity.EXTRA_PAPER_ID, paperId)
                .start(context);
    }

    /**
     * Full entry point with box id, PaperInfo, package flag, title and hasRecord; only with
     * PaperInfo and hasRecord set are saved records looked up and continued.
     */
    public static void launch(Activity activity, String mBoxId, PaperInfo paperInfo, boolean isPackagesPaper, String title, boolean hasRecord) {
        Intent i = new Intent(activity, PaperBriefActivity.class);
        i.putExtra(EXTRA_BOX_ID, mBoxId);
        i.putExtra(EXTRA_PAPER_INFO, paperInfo);
        i.putExtra(EXTRA_IS_PACKAGES_PAPER, isPackagesPaper);
        i.putExtra(EXTRA_TITLE, title);
        i.putExtra(PaperBriefActivity.EXTRA_HAS_RECORD, hasRecord);
        activity.startActivity(i);
    }

}
