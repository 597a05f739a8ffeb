/*
 * Shows the reference analysis of one question. setModel stores the topic and media lists from a
 * wrapper, then fills the text analysis, an image grid, a video entry, knowledge-point chips and a
 * from-one-case-to-another exercise entry, in that order. Knowledge points come either from the
 * wrapper or through the public showKnowledges, which rebuilds the shared id list that the
 * exercise entry's visibility check and its click handler both read. An EquityCardBenefitChecker
 * is registered at construction, unregistered on detach and registered again on the next attach;
 * its callback re-evaluates the video and exercise sections when card info arrives. Both sections
 * set a need-open-card tag on their clickable view, and their click handlers check that tag before
 * opening the open-card dialog.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.bumptech.glide.Glide;
import com.lorlanex.android.platform.widgets.HqPopupWindow;
import com.lorlanex.android.tiku.activity.exercise.FromOneToOtherExerciseActivity;
import com.lorlanex.android.tiku.activity.solution.HomeworkSolutionActivity;
import com.lorlanex.android.tiku.common.ui.SuperGridView;
import com.lorlanex.android.tiku.common.ui.floating.FloatingKnowledgePointDialogView;
import com.lorlanex.android.tiku.common.ui.floating.FloatingView;
import com.lorlanex.android.tiku.common.ui.flowlayout.FlowLayout;
import com.lorlanex.android.tiku.common.ui.flowlayout.KnowledgeFlowLayout;
import com.lorlanex.android.tiku.common.ui.question.present.FromOneToOtherChecker;
import com.lorlanex.android.tiku.data.equitycard.EquityCardInfoModel;
import com.lorlanex.android.tiku.data.equitycard.UserEquityCardModel;
import com.lorlanex.android.tiku.dataconverter.KnowledgePointConverter;
import com.lorlanex.android.tiku.model.ContentProxy;
import com.lorlanex.android.tiku.model.KnowledgePoint;
import com.lorlanex.android.tiku.model.KnowledgesProxy;
import com.lorlanex.android.tiku.model.wrapper.BaseWrapper;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.model.wrapper.SolutionWrapper;
import com.lorlanex.android.tiku.question.model.Question;
import com.lorlanex.android.tiku.question.model.RichText;
import com.lorlanex.android.tiku.question.model.Topic;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.ui.equitycard.dialog.OpenEquityCardDialog;
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardBenefitChecker;
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tracker.EquityCardTracker;

public class SolutionAnalysisLayout extends LinearLayout {
    private static final String TAG = "SolutionAnalysisLayout";
    private View rlytVideoAnalysis;
    private SuperGridView gvImgAnalysis;
    private BaseWrapper mWrapper;
    private List<RichText> mImages;
    private List<RichText> mAudios;
    private List<RichText> mVideos;
    private KnowledgeFlowLayout kflytKnowledges;
    /**
     * Integer ids of the current knowledge points. showKnowledges rebuilds it, and it is emptied
     * when there are none. Both the from-one-case-to-another visibility check and its click
     * handler read it.
     */
    private List<Integer> mKnowledgeIdList = new ArrayList<Integer>();
    private Topic topic;
    private TextView llytKnowledgesTitle;
    private SolutionAnalyzeTextView llytAnalysis;
    private SolutionUnderstandLayout understandLayout;
    private Context mContext;
    private long mQId;
    private String mBoxId;
    private HqPopupWindow mPopupWindow;
    private RatingBar mQLevelRb;
    private EquityCardBenefitChecker mGetEquityInfoPlugin;
    /**
     * Tracks whether mGetEquityInfoPlugin is registered, so onAttachedToWindow does not register
     * again right after init already did.
     */
    private boolean mEquityInfoRegistered;
    private View mEquityCardFromOneCaseToAnotherContainer;
    private View mEquityCardFromOneCaseToAnotherExerciseTv;
    private View mEquityCardVideoAnalysisMarkGroup;
    private FromOneToOtherChecker mFromOneToOtherChecker;
    /**
     * Invoked by the benefit checker. It re-runs both equity-dependent sections so the video mark,
     * the need-open-card tags and the from-one-case container follow the newly received card info.
     */
    private EquityCardBenefitChecker.OnEquityInfoListener mOnEquityInfoListener =
            new EquityCardBenefitChecker.OnEquityInfoListener() {
        @Override
        public void onGetEquityInfo() {
            showVideoAnalysis();
            showFromOneCaseToAnother();
        }
    };


    public SolutionAnalysisLayout(Context context) {
        this(context, null);
    }

    public SolutionAnalysisLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SolutionAnalysisLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each flow-layout item is cast to KnowledgePoint, so render must be given KnowledgePoint
     * items, as showKnowledges does.
     */
    private FlowLayout.OnItemClickListener knowledgesClickListener = new FlowLayout.OnItemClickListener(){

        @Override
        public void onItemClick(Object obj) {
            KnowledgePoint point = (KnowledgePoint) obj;
            showKpWindow(point);
        }
    };

    private void init(Context context) {
        mContext = context;
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout and bindView can find them.
        View view = LayoutInflater.from(context).inflate(R.layout.view_analysis, this, true);

        bindView(view);

        mGetEquityInfoPlugin = new EquityCardBenefitChecker(mContext, mOnEquityInfoListener, null);
        // Paired with unregister() in onDetachedFromWindow. Registered at construction and again
        // on each attach that follows a detach.
        mGetEquityInfoPlugin.register();
        mEquityInfoRegistered = true;
    }

    private void bindView(View view) {
        llytAnalysis = (SolutionAnalyzeTextView) view.findViewById(R.id.llyt_analysis);
        gvImgAnalysis = (SuperGridView) view.findViewById(R.id.gv_img_analysis);
        rlytVideoAnalysis = view.findViewById(R.id.rlyt_video_analysis);
        llytKnowledgesTitle = (TextView) view.findViewById(R.id.llyt_knowledges_title);
        kflytKnowledges = (KnowledgeFlowLayout) view.findViewById(R.id.kflyt_knowledges);
        understandLayout = (SolutionUnderstandLayout) view.findViewById(R.id.understand_layout);
        mQLevelRb = (RatingBar) view.findViewById(R.id.analysis_rating_bar);
        mEquityCardFromOneCaseToAnotherContainer = view.findViewById(R.id.cl_from_one_case_to_another);
        mEquityCardFromOneCaseToAnotherExerciseTv = view.findViewById(R.id.tv_from_one_case_to_another_exercise);
        mEquityCardVideoAnalysisMarkGroup = view.findViewById(R.id.group_equity_card_video_analysis_mark);

        // Consuming every touch keeps the RatingBar's own touch handling from running, so the bar
        // only shows the value setModel gives it.
        mQLevelRb.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Builds a new floating view and popup on each click and replaces the reference in
     * mPopupWindow. The popup fills the window, is centred on the analysis text view, and is
     * dismissed when the floating view reports that it was hidden.
     */
    private void showKpWindow(KnowledgePoint point){
        FloatingKnowledgePointDialogView view = new FloatingKnowledgePointDialogView(getContext());
        view.setDetail(0, KnowledgePointConverter.convert(point)).appear();
        view.showRating(false);
        mPopupWindow = new HqPopupWindow(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setWindowLayoutMode(lp.width, lp.height);
        view.setOnFloatingChangedLister(new FloatingView.OnFloatingChangedLister() {
            @Override
            public void onChange(boolean isShow) {
                if (!isShow) {
                    mPopupWindow.dismiss();
                }
            }
        });
        mPopupWindow.setContentView(view);
        mPopupWindow.showAtLocation(llytAnalysis, Gravity.CENTER, 0, 0);
    }

    private void dismissKpWindow() {
        PopupWindow popupWindow = mPopupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Precondition: a setModel call must already have stored mWrapper, since the list is written
     * back to it. A null or empty list hides the title and flow layout. Otherwise the points are
     * rendered and their ids collected, skipping null entries; for example, points with ids 12 and
     * 40 give [12, 40].
     */
    public void showKnowledges (List<KnowledgePoint> knowledges){
        mWrapper.knowledges = knowledges;
        if (knowledges == null || knowledges.size() == 0){
            llytKnowledgesTitle.setVisibility(GONE);
            kflytKnowledges.setVisibility(GONE);
            mKnowledgeIdList.clear();
        }
        else{
            llytKnowledgesTitle.setVisibility(VISIBLE);
            kflytKnowledges.setVisibility(VISIBLE);
            llytKnowledgesTitle.setText(getResources()
                    .getString(R.string.knowledge_points));
            kflytKnowledges.render(mWrapper.knowledges);

            kflytKnowledges.setOnItemClickListener(knowledgesClickListener);

            mKnowledgeIdList.clear();
            for (int i=0; i< knowledges.size(); i++) {
                KnowledgePoint knowledgePoint = knowledges.get(i);
                if (knowledgePoint != null) {
                    mKnowledgeIdList.add((int) knowledgePoint.knowledge_id);
                }
            }
            // The from-one-case-to-another section depends on how many ids were collected, so it
            // is recomputed after the list changes.
            showFromOneCaseToAnother();
        }
    }

    @Deprecated
    public void setModel(Topic topic, SolutionWrapper wrapper, String boxId) {
        // A null wrapper or topic leaves every field and view as it was.
        if (wrapper == null || topic == null) {
            return;
        }
        // Fields are stored before the show calls below because those methods read them. mQId in
        // particular must be set before showKnowledgesInner, which keys a new KnowledgesProxy by
        // it.
        this.mWrapper = wrapper;
        this.topic = topic;
        this.mBoxId = boxId;
        this.mImages = wrapper.pic;
        this.mAudios = wrapper.mp3;
        this.mVideos = wrapper.video;
        this.mQId = wrapper.qId;

        // A fixed examId of 1 selects the default analysis_text.
        showTextAnalysis(1);
        showImageAnalysis();
        showVideoAnalysis();
        showKnowledgesInner(wrapper);
        showFromOneCaseToAnother();

        if (this.understandLayout != null) {
            this.understandLayout.setQid(topic.getTopicId());
        }
    }

    public void setModel(Topic topic, QuestionWrapper wrapper, String boxId, int qLevel, int examId) {
        if (wrapper == null || topic == null) {
            return;
        }
        this.mWrapper = wrapper;
        this.topic = topic;
        this.mBoxId = boxId;
        // wrapper.question is dereferenced directly, so a QuestionWrapper passed here must carry a
        // question.
        Question question = wrapper.question;
        this.mImages = question.pics;
        this.mAudios = question.mp3s;
        this.mVideos = question.videos;
        this.mQId = wrapper.questionId;

        showTextAnalysis(examId);
        showImageAnalysis();
        showVideoAnalysis();
        showKnowledgesInner(wrapper);
        showFromOneCaseToAnother();

        if (this.understandLayout != null) {
            this.understandLayout.setQid(topic.getTopicId());
        }

        // The stored level is offset by one for display; for example, qLevel 2 shows a rating of
        // 3.
        mQLevelRb.setRating(qLevel + 1);
    }

    /**
     * examId 2 picks analysis_text1, 3 picks analysis_text2, and any other value picks
     * analysis_text. An empty result falls back to the analysis_is_null string resource.
     */
    private void showTextAnalysis(int examId) {
        String analysisStr = topic.analysis_text;
        if (examId == 2) {
            analysisStr = topic.analysis_text1;
        } else if (examId == 3) {
            analysisStr = topic.analysis_text2;
        }
        if (StringUtils.isEmpty(analysisStr)) {
            analysisStr = getResources().getString(R.string.analysis_is_null);
        }
        llytAnalysis.setTitle(getResources().getString(R.string.reference_analysis));
        llytAnalysis.setText(new ContentProxy(analysisStr));
    }

    /**
     * A fresh adapter is attached on every call, so the grid reflects the current mImages. The
     * grid's item click listener does nothing.
     */
    private void showImageAnalysis() {
        if (mImages != null && mImages.size() != 0) {
            gvImgAnalysis.setVisibility(VISIBLE);
            GvAdapter adapter = new GvAdapter(mImages);
            gvImgAnalysis.setAdapter(adapter);
            gvImgAnalysis.setOnItemClickListener(gvItemClickListener);
        } else {
            gvImgAnalysis.setVisibility(GONE);
        }
    }

    /**
     * Also run from the equity listener, so visibility and the need-open-card tag follow the
     * latest card info. When card info is missing or has no video-analysis benefit, the mark group
     * and the tag keep whatever an earlier call set. The click listener is attached whenever the
     * video is valid.
     */
    private void showVideoAnalysis() {
        if (!isVideoValid()) {
            rlytVideoAnalysis.setVisibility(GONE);
            return;
        }
        rlytVideoAnalysis.setVisibility(VISIBLE);
        EquityCardInfoModel equityCardModel = EquityCardManager.Companion.getInstance().getEquityCardInfo();
        if (equityCardModel != null && equityCardModel.hasVideoAnalysisBenefits()) {
            mEquityCardVideoAnalysisMarkGroup.setVisibility(View.VISIBLE);

            UserEquityCardModel userEquityCardModel =
                    EquityCardManager.Companion.getInstance().getUserEquityCard();
            // 需要开卡
            if (userEquityCardModel != null && userEquityCardModel.isNeedOpenEquityCard()) {
                // A non-null tag makes onVideoClickListener show the open-card dialog instead of
                // starting playback.
                rlytVideoAnalysis.setTag(R.id.tag_need_open_equity_card, true);
            } else {
                rlytVideoAnalysis.setTag(R.id.tag_need_open_equity_card, null);
            }
        }
        rlytVideoAnalysis.setOnClickListener(onVideoClickListener);
    }

    private boolean isVideoValid() {
        RichText richText = getVideo();
        // The prefix check accepts both http and https URLs; an empty or non-http URL hides the
        // video section.
        return richText != null && !TextUtils.isEmpty(richText.url) && richText.url.startsWith("http");
    }

    /**
     * Prefers the first entry typed m3u8, so [mp4, m3u8] yields the second entry; otherwise it
     * returns the first entry whatever its type. The same choice is used for the validity check
     * and for the URL played on click.
     */
    private RichText getVideo() {
        if (mVideos == null || mVideos.size() == 0) {
            return null;
        }

        for (RichText richText : mVideos) {
            if ("m3u8".equals(richText.type)) {
                return richText;
            }
        }

        // 默认取第一个
        return mVideos.get(0);
    }

    /**
     * Without preloaded knowledge points, the id list is cleared and this layout is added to a
     * KnowledgesProxy kept on the wrapper. The proxy is created with mQId only if the wrapper has
     * none, so binding the same wrapper again reuses it.
     */
    private void showKnowledgesInner(BaseWrapper wrapper) {
        if (wrapper.knowledges == null || wrapper.knowledges.size() == 0) {
            mKnowledgeIdList.clear();
            if (wrapper.knowledgesProxy == null) {
                wrapper.knowledgesProxy = new KnowledgesProxy(mQId);
            }
            wrapper.knowledgesProxy.addView(this);
        } else {
            showKnowledges(wrapper.knowledges);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips the first attach after construction because init has already registered; later
        // attaches register again after a detach.
        if (!mEquityInfoRegistered) {
            mGetEquityInfoPlugin.register();
            mEquityInfoRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on every detach and clearing the flag lets the next attach register again.
        mGetEquityInfoPlugin.unregister();
        mEquityInfoRegistered = false;
        super.onDetachedFromWindow();
    }

    private final OnClickListener onVideoClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tracking call is made only when hasBenefitByType(0L, 1) holds, and it does not
            // affect whether the video opens.
            if (mGetEquityInfoPlugin.hasBenefitByType(0L, 1)) {
                EquityCardTracker.INSTANCE.track(mContext, "答题解析页", "观看视频解析", SpStorage.getInstance().getCategoryName(mContext), SpStorage.getInstance().getSecondCategoryName(mContext), EquityCardManager.Companion.getInstance().isEquityCardOpened());
            }
            // showVideoAnalysis sets this tag when the user still has to open the card, and the
            // dialog then replaces playback.
            if (v.getTag(R.id.tag_need_open_equity_card) != null) {
                OpenEquityCardDialog.Companion.show(mContext);
                return;
            }
            RichText video = getVideo();
            if (video == null) {
                ToastUtils.showShort(getContext(), "未找到视频资源。。。");
                return;
            }
            // Casts the context to Activity, so this layout must be inflated with an Activity
            // context for video clicks to work.
            ActUtils.toVideoPlayerAct((Activity)getContext(), false, "", "视频解析", 1, video.url);
        }
    };

    /**
     * Shown only when card info has the from-one-case-to-another benefit and the host is not
     * itself such a page. The stored subject id is parsed with Integer.parseInt, so it must be a
     * decimal integer string.
     */
    private void showFromOneCaseToAnother() {
        EquityCardInfoModel equityCardModel = EquityCardManager.Companion.getInstance().getEquityCardInfo();
        if (equityCardModel != null && equityCardModel.hasFromOneCaseToAnotherBenefits() && !isFromOneCaseToAnotherPage()) {
            if (mFromOneToOtherChecker == null) {
                mFromOneToOtherChecker = new FromOneToOtherChecker();
            }
            int subjectId = Integer.parseInt(SpStorage.getInstance().getStoredId(getContext()));
            Integer knowledgeId = null;
            String knowledgeIds = null;

            // One id sets knowledgeId, while two or more are joined into knowledgeIds; for
            // example, [3, 7, 9] gives "3,7,9" with knowledgeId null.
            if (mKnowledgeIdList.size() > 0) {
                if (mKnowledgeIdList.size() == 1) {
                    knowledgeId = mKnowledgeIdList.get(0);
                } else {
                    StringBuilder ids = new StringBuilder();
                    for (int i = 0, size = mKnowledgeIdList.size(); i < size; i++) {
                        ids.append(mKnowledgeIdList.get(i));
                        if (i != size - 1) {
                            ids.append(",");
                        }
                    }
                    knowledgeIds = ids.toString();
                }
            }
            // Only the single-id case reaches the checker, so knowledgeIds is null in that call.
            // With zero or several ids the container is hidden without a check.
            if (knowledgeId != null) {
                mFromOneToOtherChecker.checkHasQuestions(mQId, subjectId, knowledgeId, knowledgeIds, 2, 5, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean isHasQuestion) {
                        // The callback result decides visibility. The exercise entry gets the same
                        // need-open-card tag scheme as the video section.
                        if (isHasQuestion) {
                            mEquityCardFromOneCaseToAnotherContainer.setVisibility(VISIBLE);
                            UserEquityCardModel userEquityCard = EquityCardManager.Companion.getInstance().getUserEquityCard();
                            if (userEquityCard != null && userEquityCard.isNeedOpenEquityCard()) {
                                mEquityCardFromOneCaseToAnotherExerciseTv.setTag(R.id.tag_need_open_equity_card, true);
                            } else {
                                mEquityCardFromOneCaseToAnotherExerciseTv.setTag(R.id.tag_need_open_equity_card, null);
                            }
                            mEquityCardFromOneCaseToAnotherExerciseTv.setOnClickListener(onFromOneCaseToAnotherExerciseClickListener);
                        } else {
                            mEquityCardFromOneCaseToAnotherContainer.setVisibility(GONE);
                        }
                        return null;
                    }
                });
            } else {
                mEquityCardFromOneCaseToAnotherContainer.setVisibility(GONE);
            }
        } else {
            mEquityCardFromOneCaseToAnotherContainer.setVisibility(GONE);
        }
    }

    private final View.OnClickListener onFromOneCaseToAnotherExerciseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tracking happens when hasBenefitByType(0L, 2) holds, independent of what follows.
            if (mGetEquityInfoPlugin.hasBenefitByType(0L, 2)) {
                EquityCardTracker.INSTANCE.track(mContext, "答题解析页", "举一反三", SpStorage.getInstance().getCategoryName(mContext), SpStorage.getInstance().getSecondCategoryName(mContext), EquityCardManager.Companion.getInstance().isEquityCardOpened());
            }
            if (v.getTag(R.id.tag_need_open_equity_card) != null) {
                OpenEquityCardDialog.Companion.show(mContext);
                return;
            }
            // Rebuilds the id arguments from mKnowledgeIdList at click time, using the same rules
            // as showFromOneCaseToAnother.
            Integer knowledgeId = null;
            String knowledgeIds = null;
            if (mKnowledgeIdList.size() > 0) {
                if (mKnowledgeIdList.size() == 1) {
                    knowledgeId = mKnowledgeIdList.get(0);
                } else {
                    StringBuilder ids = new StringBuilder();
                    for (int i = 0, size = mKnowledgeIdList.size(); i < size; i++) {
                        ids.append(mKnowledgeIdList.get(i));
                        if (i != size - 1) {
                            ids.append(",");
                        }
                    }
                    knowledgeIds = ids.toString();
                }
            }
            // mBoxId is parsed with Long.parseLong, so setModel must have been given a numeric box
            // id. The context is cast to Activity, as in the video click.
            FromOneToOtherExerciseActivity.launch((Activity) getContext(), Long.parseLong(mBoxId), knowledgeId, knowledgeIds, 2, "举一反三", 5);
        }
    };

    /**
     * True for a FromOneToOtherExerciseActivity host, or for a HomeworkSolutionActivity whose
     * solution type is 11.
     */
    private boolean isFromOneCaseToAnotherPage() {
        if (mContext instanceof FromOneToOtherExerciseActivity) {
            return true;
        }
        return mContext instanceof HomeworkSolutionActivity && ((HomeworkSolutionActivity) mContext).getSolutionType() == 11;
    }

    /** EVENT **/

    private AdapterView.OnItemClickListener gvItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };

    /** INNER CLASS**/

    private class GvAdapter extends BaseAdapter {

        private List<RichText> data;

        public GvAdapter(List<RichText> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public RichText getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled view when one is given. The cast below requires the root of
            // item_analysis_gv to be an ImageView.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout
                        .item_analysis_gv, parent, false);
            }
            // Glide loads each item's url into the cell, replacing whatever a recycled view showed
            // before.
            Glide.with(mContext).load(data.get(position).url).into((ImageView)convertView);
            return convertView;

        }
    }
}
