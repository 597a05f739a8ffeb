/*
 * Keeps one list, questionWrappers, that drives the whole page: page count, the header's index and
 * total, which bottom-bar buttons are enabled, the answer card and lookups by question id.
 * onCreate wires the views and starts loading recommended goods. A subclass then fills the list
 * and calls setupViewPager, which sets a fresh adapter and syncs the header and bottom bar. Later
 * data, such as AI analyses, is written onto the wrappers' topics and shown by rebuilding every
 * page.
 */
package com.lorlanex.android.tiku.activity.solution;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.tiku.activity.BaseQuestionActivity;
import com.lorlanex.android.tiku.activity.adapter.TrackedFragmentPagerAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.common.ui.BasePracticesHeader;
import com.lorlanex.android.tiku.common.ui.PracticesHeader;
import com.lorlanex.android.tiku.common.ui.PopWindow.QuestionSettingWindow;
import com.lorlanex.android.tiku.common.ui.PopWindow.TkQuestionMoreDialog;
import com.lorlanex.android.tiku.common.ui.question.BottomBar;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.response.QuestionListRes;
import com.lorlanex.android.tiku.activity.commitBug.CommitQuestionBugActivity;
import com.lorlanex.android.tiku.common.base.delegate.QuestionEventListener;
import com.lorlanex.android.tiku.frg.TkNewQuestionViewFragment;
import com.lorlanex.android.tiku.frg.historyandsimulte.IGetQuestionWrapper;
import com.lorlanex.android.tiku.model.DataToSolution;
import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.model.QuestionStatistic;
import com.lorlanex.android.tiku.model.view.IAnswerCard;
import com.lorlanex.android.tiku.model.view.ReportQuestionItem;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.question.model.BaseQuestion;
import com.lorlanex.android.tiku.question.model.BaseTopic;
import com.lorlanex.android.tiku.question.model.Question;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.theme.FontSizeManager;
import com.lorlanex.android.tiku.ui.calculator.CalculateActivity;
import com.lorlanex.android.tiku.ui.calculator.MoreMenuWindow;
import com.lorlanex.android.tiku.ui.exercise.answercard.AnswerCardWindow;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.widgets.FixTransactionTooLargeExceptionViewPager;
import com.lorlanex.android.tiku.widgets.doodle.DoodleActivityV2;
import com.velrono.data.DataManager;
import com.google.gson.Gson;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.studycenter.aianalysis.AiAnalysisItem;
import com.velrono.data.server.studycenter.aianalysis.AiAnalysisListRes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import aianalysis.AiAnalysisContract;
import answercard.AnswerCardItem;
import app.ui.binding.SolutionActivityBinding;
import callback.AiAnalysisView;
import de.greenrobot.event.EventBus;
import event.HomeworkEvent;
import event.ShowAnswerEvent;
import exception.ApiException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import upload.LocalPicMedia;

/**
 * 答案解析页基类：一页一道题，答案和解析都显示。子类给出题目（wrapper 列表）后调
 * {@link #requestQuestionData(String)} 拉取试题，在 {@link #onQuestionsLoaded(List)} 里把试题放进
 * wrapper 再 {@link #setupViewPager()}。返回时若有推荐课程，先弹推荐框。
 */
public abstract class BaseSolutionActivity extends AppBaseActivity implements
        BasePracticesHeader.OnPracticeHeaderItemClickListener, BottomBar.OnBottomBarItemClickListener,
        AiAnalysisView, AiAnalysisContract.View, IGetQuestionWrapper, ChapterPresenter.View {

    /**
     * Inflated in onCreate; the header, pager, bottom bar and status view all come from it.
     */
    protected SolutionActivityBinding binding;
    protected PracticesHeader solutionHeader;
    protected FixTransactionTooLargeExceptionViewPager solutionPager;
    protected String solutionTag;
    protected List<QuestionWrapper> questionWrappers = new ArrayList<>();
    protected DataToSolution dataToSolution;
    /**
     * Opened in onCreate and closed in onDestroy.
     */
    protected SimpleDiskLruCache diskCache;
    /** 已建出的页面，按位置 */
    protected Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>();
    /**
     * Null until setupViewPager runs, so AI analyses that arrive earlier are stored on topics
     * without refreshing any page.
     */
    protected SolutionFragmentAdapter pagerAdapter;
    /**
     * Attached in loadGoodsGroups and detached in onDestroy.
     */
    private RecommendGoodsPresenter<ChapterPresenter.View> goodsPresenter;
    /**
     * Set only by showGoodsGroup; its presence and id decide what the back arrow does.
     */
    private GoodsGroupListBean goodsGroup;
    private boolean requesting;
    /**
     * Created on the first settings click and reused for all later clicks.
     */
    private TkQuestionMoreDialog moreDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SolutionActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Points the inherited status view at this layout's view, so showEmptyView and
        // showErrorView draw here.
        mLoadingDataStatusView = binding.loadingStatusView;
        diskCache = new SimpleDiskLruCache(this);
        // Registered before any load starts; onDestroy unregisters it so no events reach a
        // destroyed activity.
        EventBus.getDefault().register(this);
        // Runs before initView, so subclasses read their extras before the header and pager are
        // wired.
        handleIntent(getIntent());
        initView();
        // Called last, after the views exist; subclasses load their questions after this point.
        loadGoodsGroups();
    }

    @Override
    protected void onDestroy() {
        // Cleanup happens before super.onDestroy, while the presenter and cache are still valid.
        EventBus.getDefault().unregister(this);
        if (goodsPresenter != null) {
            goodsPresenter.onDetach();
        }
        if (diskCache != null) {
            diskCache.close();
        }
        super.onDestroy();
    }

    protected void handleIntent(Intent intent) {
    }

    protected void initView() {
        solutionHeader = binding.header;
        solutionPager = binding.viewPager;
        solutionHeader.setOnPracticeHeaderItemClickListener(this);
        solutionHeader.setAvailable(true);
        binding.bottomBar.setOnItemClickListener(this);
        // Every page change refreshes the header index and the previous and next buttons.
        solutionPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }
        });
        new SolutionPagerHelper().attach(this, getLifecycle(), solutionPager);
    }

    /** 第几题、上一题/下一题是否可点 */
    private void onPageChanged(int position) {
        // Example with 5 questions: position 0 shows 1, disables item 1 and enables item 4.
        // Position 4 shows 5 and disables item 4, because 5 < 5 is false.
        solutionHeader.setQuestionIndex(position + 1);
        binding.bottomBar.changeEnable(1, position > 0);
        binding.bottomBar.changeEnable(4, position + 1 < questionWrappers.size());
    }

    /** 加载推荐课程（返回时的推荐框用）；子类在此之后加载题目 */
    protected void loadGoodsGroups() {
        goodsPresenter = new RecommendGoodsPresenter<>(ApiFactory.getInstance().getJApi(),
                DataManager.getInstance().getEduServerApi());
        goodsPresenter.onAttach(this);
        // The stored second-level category id may be empty or non-numeric.
        String categoryId = SpStorage.getInstance().getSecondCategoryId(this);
        // Both checks are needed because isDigitsOnly accepts an empty string. "12" loads goods
        // for 12; "" or "a1" loads nothing, and back then just finishes.
        if (TextUtils.isDigitsOnly(categoryId) && !TextUtils.isEmpty(categoryId)) {
            goodsPresenter.loadRecommendGoods(UserHelper.getAuthorization(), Integer.parseInt(categoryId));
        }
    }

    @Override
    public void showGoodsGroup(GoodsGroupListBean goodsGroup) {
        // Only stored here; it is read when the back arrow is tapped.
        this.goodsGroup = goodsGroup;
    }

    public GoodsGroupListBean getGoodsGroupOf() {
        return goodsGroup;
    }

    /** 按 id（逗号分隔）拉取试题 */
    protected void requestQuestionData(String ids) {
        // Fetches the questions with the given comma-separated ids on the IO scheduler and handles
        // the reply on the main thread. The subscription is added to mCompositeSubscription.
        mCompositeSubscription.add(ApiFactory.getInstance().getTikuApi()
                .loadQuestionListByIds(UserHelper.getAuthorization(), ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<QuestionListRes>() {
                    @Override
                    protected void onStart() {
                        showLoadingView();
                    }

                    @Override
                    public void onNext(QuestionListRes res) {
                        // A reply that arrives after the activity stops being active is ignored.
                        if (!isActive()) {
                            return;
                        }
                        // A successful reply without data is treated like a failed one and shows
                        // the error view with the reply's status and message.
                        if (res.isSuccessful() && res.data != null) {
                            onQuestionsLoaded(res.data);
                        } else {
                            showErrorView(new ApiException(res.getStatusCode(), res.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            handleError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Here the base only hides the loading view. Subclasses override this to turn the list into
     * wrappers and then call setupViewPager.
     */
    protected void onQuestionsLoaded(List<Question> questionList) {
        hideLoadingView();
    }

    /** 试题统计数据到了（收藏/错题页按它建题目） */
    protected void onQuestionStatisticsLoaded(HashMap<Long, QuestionStatistic> statistics) {
    }

    protected void setupViewPager() {
        hideLoadingView();
        // With no wrappers, the empty view is shown and no adapter is set.
        if (questionWrappers == null || questionWrappers.isEmpty()) {
            showEmptyView();
            return;
        }
        // A new adapter rebuilds every page, so references to the old pages are dropped.
        fragmentRefs.clear();
        pagerAdapter = new SolutionFragmentAdapter(getSupportFragmentManager());
        solutionPager.setAdapter(pagerAdapter);
        solutionHeader.setQuestionCount(questionWrappers.size());
        // Called directly so the header and bottom bar reflect the current item without waiting
        // for a page change.
        onPageChanged(solutionPager.getCurrentItem());
    }

    public QuestionWrapper getCurrentWrapper() {
        // Returns null before initView or while the list is shorter than the pager's position.
        int index = solutionPager == null ? -1 : solutionPager.getCurrentItem();
        return questionWrappers != null && index >= 0 && index < questionWrappers.size() ? questionWrappers.get(index) : null;
    }

    /** 显示这道题的答案和解析 */
    protected void showCurrentAnswer(QuestionWrapper wrapper) {
        if (wrapper == null) {
            return;
        }
        // Marks the wrapper so its page shows the answer. Both events below carry the question id,
        // so both kinds of listener respond.
        wrapper.setIsShowAnswer(1);
        ShowAnswerEvent showAnswerEvent = new ShowAnswerEvent(ShowAnswerEvent.Type.bottom_show_answer);
        showAnswerEvent.put("", wrapper.questionId);
        EventBus.getDefault().post(showAnswerEvent);
        EventBus.getDefault().post(AppMessage.obtain("tiku_question_show_answer", wrapper.questionId));
    }

    /** 统计用：来源类型、来源 id、题库 box、场景 */
    protected abstract int getCategoryId();

    public String getCategoryIdText() {
        return String.valueOf(getCategoryId());
    }

    public String getBoxId() {
        // May be empty; the fault report then uses 0 as the source id.
        return SpStorage.getInstance().getCurrentBoxId(this);
    }

    /** 纠错 on a page: the fault report for its question, met at that page of this box. */
    private final QuestionEventListener questionEventListener = new QuestionEventListener() {
        @Override
        public void onCommitBugClick(long qid) {
            String boxId = getBoxId();
            // Passes the pager's current position as the source type. An empty box id becomes 0,
            // and a non-empty one is parsed as a long.
            CommitQuestionBugActivity.start(BaseSolutionActivity.this, qid, solutionPager.getCurrentItem(),
                    TextUtils.isEmpty(boxId) ? 0 : Long.parseLong(boxId));
        }
    };

    public String getExtraTitle() {
        return "";
    }

    protected void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }

    /** 答题卡分组：按题型，每题一格 */
    protected List<Pair<String, List<?>>> buildAnswerCardGroups() {
        Map<Integer, List<AnswerCardItem>> groups = new LinkedHashMap<>();
        for (int index = 0; index < questionWrappers.size(); index++) {
            QuestionWrapper wrapper = questionWrappers.get(index);
            List<AnswerCardItem> group = groups.get(wrapper.getSafeQType());
            if (group == null) {
                group = new ArrayList<>();
                groups.put(wrapper.getSafeQType(), group);
            }
            group.add(new AnswerCardItem(index, String.valueOf(index + 1), wrapper));
        }
        List<Pair<String, List<?>>> pairs = new ArrayList<>();
        for (Map.Entry<Integer, List<AnswerCardItem>> entry : groups.entrySet()) {
            pairs.add(new Pair<String, List<?>>(QType.getQuestionTypeString(entry.getKey()), entry.getValue()));
        }
        return pairs;
    }

    @Override
    public void onBottomBarAnswerCardClick() {
        // With no questions, the answer card is not opened.
        if (questionWrappers == null || questionWrappers.isEmpty()) {
            return;
        }
        List<Pair<String, List<AnswerCardItem>>> sections = new ArrayList<>();
        for (Pair<String, List<?>> group : buildAnswerCardGroups()) {
            List<AnswerCardItem> items = new ArrayList<>();
            // Items are either AnswerCardItems, as built here, or ReportQuestionItems. The latter
            // are mapped to a page by question id and dropped when no wrapper has that id; any
            // other item type is dropped.
            for (Object item : group.second) {
                if (item instanceof AnswerCardItem) {
                    items.add((AnswerCardItem) item);
                } else if (item instanceof ReportQuestionItem) {
                    int position = indexOf(((ReportQuestionItem) item).questionId);
                    if (position >= 0) {
                        // The card text comes from the report item, while the position and wrapper
                        // come from the matching page.
                        AnswerCardItem cardItem = new AnswerCardItem(position, ((IAnswerCard) item).answerCardItemText, questionWrappers.get(position));
                        items.add(cardItem);
                    }
                }
            }
            sections.add(new Pair<>(group.first, items));
        }
        new AnswerCardWindow(this, sections, new AnswerCardWindow.OnAnswerCardListener() {
            @Override
            public void onItemClick(@NonNull IAnswerCard iAnswerCard) {
                // Jumps straight to the tapped question without smooth scrolling. Submit and redo
                // do nothing on this screen.
                solutionPager.setCurrentItem(iAnswerCard.getQuestionPosition(), false);
            }

            @Override
            public void onSubmitClick(@NonNull View view) {
            }

            @Override
            public void onRedoClick(@NonNull View view) {
            }
        }, 2, true).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Linear scan that returns the first wrapper with the id, or -1 when there is none.
     */
    private int indexOf(long questionId) {
        for (int i = 0; i < questionWrappers.size(); i++) {
            if (questionWrappers.get(i).questionId == questionId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public QuestionWrapper findQuestionWrapper(long questionId) {
        int index = indexOf(questionId);
        return index >= 0 ? questionWrappers.get(index) : null;
    }

    protected void showEmptyView() {
        mLoadingDataStatusView.showEmptyView();
    }

    protected void showErrorView(Throwable throwable) {
        // Without a cause, the generic error view is shown.
        if (throwable == null) {
            mLoadingDataStatusView.showErrorView();
        } else {
            mLoadingDataStatusView.showErrorViewByThrowable(throwable);
        }
    }

    protected void handleError(Throwable throwable) {
        hideLoadingView();
        showErrorView(throwable);
    }

    /** AI 解析到了：挂到对应小题上，页面重建后显示 */
    @Override
    public void onGetAiAnalysisResult(List<AiAnalysisListRes.AiAnalysis> aiAnalysisResults) {
        if (aiAnalysisResults == null || questionWrappers == null) {
            return;
        }
        // One Gson instance parses every analysis in the batch.
        Gson gson = new Gson();
        for (QuestionWrapper wrapper : questionWrappers) {
            BaseQuestion question = wrapper.getBaseQuestion();
            if (question == null || question.getTopics() == null) {
                continue;
            }
            for (AiAnalysisListRes.AiAnalysis analysis : aiAnalysisResults) {
                if (analysis.topicList == null) {
                    continue;
                }
                for (BaseTopic topic : question.getTopics()) {
                    for (AiAnalysisListRes.TopicAnalysis topicAnalysis : analysis.topicList) {
                        if (topic.getQuestionId() == analysis.id && topic.getTopicId() == topicAnalysis.id
                                && !TextUtils.isEmpty(topicAnalysis.aiAnalysisJson)) {
                            try {
                                AiAnalysisItem item = gson.fromJson(topicAnalysis.aiAnalysisJson, AiAnalysisItem.class);
                                // Applied before the item is attached, so the topic holds the
                                // processed item.
                                item.handleSwitch();
                                topic.setAiAnalysis(item);
                            } catch (Exception e) {
                                // A malformed analysis is left out.
                            }
                        }
                    }
                }
            }
        }
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page, and the new
        // pages show the attached analyses.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /** 一道题选了图片作答：交给上传 */
    @Override
    public void onMediaSelected(BaseQuestion question, BaseTopic topic, LocalPicMedia media) {
        onQuestionMedia(question, topic, media);
    }

    /**
     * Subclasses can override this; by default the picture goes to uploadImage.
     */
    public void onQuestionMedia(BaseQuestion question, BaseTopic topic, LocalPicMedia media) {
        uploadImage(question, topic, media);
    }

    /**
     * The main-thread handler for homework events from the EventBus registration in onCreate; it
     * is empty here and subclasses can override it.
     */
    public void onEventMainThread(HomeworkEvent event) {
    }

    @Override
    public void onPracticeHeaderLeftClick(View view) {
        // A goods group with id 0 counts as absent, so back then finishes directly.
        if (goodsGroup != null && goodsGroup.id != 0) {
            new RecommendGoodsDialog(this, goodsGroup, new CourseDialogListener(view, this)).show();
        } else {
            finish();
        }
    }

    @Override
    public void onPracticeHeaderDeleteClick(View view) {
    }

    @Override
    public void onPracticeHeaderMiddleRightClick(View view) {
    }

    /** 字号改了：各页按新字号显示，同答题页 */
    private final QuestionSettingWindow.QuestionSettingMenuPopupWindowDelegate settingDelegate =
            new QuestionSettingWindow.QuestionSettingMenuPopupWindowDelegate() {
        @Override
        public void onDisplayListSizeSmallClick() {
            // All three size buttons post the same message with the size read from
            // FontSizeManager, not a size chosen per button.
            EventBus.getDefault().post(AppMessage.obtain("tiku_question_change_font_size", FontSizeManager.getInstance().getFontSize()));
        }

        @Override
        public void onDisplayListSizeNormalClick() {
            onDisplayListSizeSmallClick();
        }

        @Override
        public void onDisplayListSizeBigClick() {
            onDisplayListSizeSmallClick();
        }

        @Override
        public void onRadioButtonDayClick() {
        }

        @Override
        public void onRadioButtonNightClick() {
        }

        @Override
        public void onDisplayListAutoSwitchChecked(boolean checked) {
        }

        @Override
        public void onDisplayListShowAnswerChecked(boolean checked) {
        }
    };

    @Override
    public void onPracticeHeaderMoreClick(View view) {
        // A fresh menu on each click: the primary action opens the calculator, the secondary one
        // opens the doodle pad, and its display settings use settingDelegate.
        MoreMenuWindow moreMenuWindow = new MoreMenuWindow(this);
        moreMenuWindow.setDelegate(settingDelegate);
        moreMenuWindow.setListener(new MoreMenuWindow.MenuActionListener() {
            @Override
            public void onPrimaryAction() {
                CalculateActivity.start(BaseSolutionActivity.this);
            }

            @Override
            public void onSecondaryAction() {
                DoodleActivityV2.start(BaseSolutionActivity.this);
            }
        });
        moreMenuWindow.show(view);
    }

    @Override
    public void onPracticeHeaderSettingClick(View view) {
        // showSettingWindowBySolution is called only when the dialog is first built. Later clicks
        // just toggle it between shown and dismissed.
        if (moreDialog == null) {
            moreDialog = new TkQuestionMoreDialog(this, settingDelegate);
            moreDialog.showSettingWindowBySolution(this);
        }
        if (moreDialog.isShowing()) {
            moreDialog.dismiss();
        } else {
            moreDialog.show();
        }
    }

    @Override
    public void onPracticeHeaderShareClick(View view) {
        QuestionWrapper wrapper = getCurrentWrapper();
        // Nothing is shared when there is no current question.
        if (wrapper != null) {
            BaseQuestionActivity.shareQuestion(this, wrapper.questionId, binding.getRoot());
        }
    }

    @Override
    public void onPracticeHeaderXHSShareClick(View view) {
    }

    @Override
    public void onBottomBarFirstClick() {
        // Previous question, and not before the first.
        if (solutionPager.getCurrentItem() > 0) {
            solutionPager.setCurrentItem(solutionPager.getCurrentItem() - 1);
        }
    }

    @Override
    public void onBottomBarSecondClick() {
    }

    @Override
    public void onBottomBarThirdClick() {
        // Shows the current page's answer; does nothing when there is no current wrapper.
        showCurrentAnswer(getCurrentWrapper());
    }

    @Override
    public void onBottomBarLastClick() {
        // Next question, and not past the last.
        if (solutionPager.getCurrentItem() + 1 < questionWrappers.size()) {
            solutionPager.setCurrentItem(solutionPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void onBottomBarSubmitClicked(View view) {
    }

    /** 每道题一页；数据变了所有页重建 */
    protected class SolutionFragmentAdapter extends TrackedFragmentPagerAdapter {

        public SolutionFragmentAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each page gets a new fragment for its wrapper. The activity receives answers and
            // questionEventListener receives fault reports.
            QuestionWrapper wrapper = questionWrappers.get(position);
            TkNewQuestionViewFragment fragment = TkNewQuestionViewFragment.newInstance(wrapper.questionId);
            fragment.setQuestion(wrapper);
            fragment.setAnswerListener(BaseSolutionActivity.this);
            fragment.setQuestionEventListener(questionEventListener);
            return fragment;
        }

        @Override
        public int getCount() {
            // An empty or null list yields no pages.
            return questionWrappers == null ? 0 : questionWrappers.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Also records fragments that FragmentManager reuses. Weak references keep the map
            // from holding pages that have been destroyed.
            Object item = super.instantiateItem(container, position);
            fragmentRefs.put(position, new WeakReference<>((Fragment) item));
            return item;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Marks every page as changed, so notifyDataSetChanged recreates all of them instead
            // of keeping old fragments.
            return POSITION_NONE;
        }
    }
}
