/*
 * Lists the homework lessons that hold wrong or collected questions for the courses and goods
 * given in the intent, with two tabs to switch between them. Each tab change or tap on the status
 * view calls loadLessons. It asks the server once per course in sequence, merges the answers and,
 * on the main thread, keeps the lessons that have at least one question. The adapter reads the
 * shared mLessons list, and a row tap opens that lesson's questions in the answer screen.
 */
package com.zaltenex.newclass.studycenter.wrongcollect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.widgets.ListDividerDecoration;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.velrono.data.DataManager;
import com.velrono.data.server.sc.reponse.SCBaseResponseRes;
import com.velrono.data.server.studycenter.response.SCQSHomeworkSecondRes;
import com.yy.android.educommon.log.Logger;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 错题与收藏: the lessons of the given courses' homework that hold wrong (or collected) questions;
 * a lesson opens those questions to do again.
 */
public class WrongCollectActivity extends AppBaseActivity {

    private static final String EXTRA_COURSE_IDS = "extra_course_ids";
    private static final String EXTRA_GOODS_ID = "extra_goods_id";
    /** The answer screen's fromPage for a redo of wrong questions (11) and of collected ones (10). */
    private static final int FROM_PAGE_WRONG = 11;
    private static final int FROM_PAGE_COLLECT = 10;

    /**
     * Filtered lessons of the current tab, touched only on the main thread. The list is replaced
     * as a whole on each successful load, and the adapter and row clicks read it by position.
     */
    private final List<SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO> mLessons = new ArrayList<>();
    private ArrayList<Integer> mCourseIds;
    private int mGoodsId;
    /**
     * The tab chosen last; loadLessons captures it so that late answers for the other tab can be
     * recognised and dropped.
     */
    private boolean mShowCollect;
    private RecyclerView mRecyclerView;
    private LoadingDataStatusView mStatusView;
    private TextView mWrongTab;
    private TextView mCollectTab;
    private LessonAdapter mAdapter;

    public static void start(Context context, ArrayList<Integer> courseIds, int goodsId) {
        Intent intent = new Intent(context, WrongCollectActivity.class);
        intent.putExtra(EXTRA_COURSE_IDS, courseIds);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_wrong_collect);
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle(getString(R.string.wrong_collect_title));
        titleBar.setRightVisibility(View.GONE);

        mCourseIds = getIntent().getIntegerArrayListExtra(EXTRA_COURSE_IDS);
        // A missing extra becomes an empty list, so the load emits an empty result and the empty
        // view appears.
        if (mCourseIds == null) {
            mCourseIds = new ArrayList<>();
        }
        mGoodsId = getIntent().getIntExtra(EXTRA_GOODS_ID, 0);

        mWrongTab = findViewById(R.id.tab_wrong);
        mCollectTab = findViewById(R.id.tab_collect);
        mWrongTab.setOnClickListener(v -> selectTab(false));
        mCollectTab.setOnClickListener(v -> selectTab(true));
        mRecyclerView = findViewById(R.id.recycler_view);
        mStatusView = findViewById(R.id.loading_data_status_view);
        // Tapping the status view retries the load for the current tab, for example after the
        // network error view.
        mStatusView.setOnClickListener(v -> loadLessons());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        mAdapter = new LessonAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Starts on the wrong-question tab, which also runs the first load.
        selectTab(false);
    }

    private void selectTab(boolean showCollect) {
        mShowCollect = showCollect;
        // Dark text marks the active tab and grey marks the other.
        mWrongTab.setTextColor(showCollect ? Color.parseColor("#999999") : Color.parseColor("#333333"));
        mCollectTab.setTextColor(showCollect ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        loadLessons();
    }

    /** One request per course; the lessons of all the courses in their order. */
    private void loadLessons() {
        // Captured before the request so the callbacks can compare it with mShowCollect. If the
        // user has switched tabs in the meantime, the result belongs to the old tab and is
        // ignored.
        final boolean showCollect = mShowCollect;
        final String token = AccountUtils.getToken();
        mStatusView.showLoadingProgressBarView();
        mStatusView.setVisibility(View.VISIBLE);
        // concatMap sends the requests one after another in course order. collect gathers every
        // answer into one list, emitted after the last course; one failing request fails the whole
        // load.
        mCompositeSubscription.add(Observable.fromIterable(mCourseIds)
                .concatMap(courseId -> showCollect
                        ? DataManager.getInstance().getStudyCenterApi().getUserCenterCollectHomeworkLessonList(token, mGoodsId, null, courseId)
                        : DataManager.getInstance().getStudyCenterApi().getUserErrorHomeworkLessonList(token, mGoodsId, null, courseId))
                .collect(ArrayList<SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO>::new,
                        (lessons, res) -> {
                            // Answers without data add nothing instead of failing the load.
                            if (res != null && res.data != null) {
                                lessons.addAll(res.data);
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lessons -> {
                    if (showCollect != mShowCollect) {
                        return;
                    }
                    mLessons.clear();
                    for (SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO lesson : lessons) {
                        // Lessons with no question ids are dropped. For example, two courses whose
                        // lessons all have empty question lists leave mLessons empty, and the
                        // empty view appears.
                        if (lesson != null && lesson.getQuestionIds() != null && !lesson.getQuestionIds().isEmpty()) {
                            mLessons.add(lesson);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    if (mLessons.isEmpty()) {
                        mRecyclerView.setVisibility(View.GONE);
                        mStatusView.showEmptyView(showCollect ? "还没有收藏的题目" : "还没有错题");
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mStatusView.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    Logger.e(this, "loadLessons", throwable);
                    // A late failure for the other tab is only logged, not shown.
                    if (showCollect != mShowCollect) {
                        return;
                    }
                    mRecyclerView.setVisibility(View.GONE);
                    mStatusView.showNetErrorView();
                }));
    }

    /** Opens the lesson's wrong or collected questions to do again, as the answer screen's redo. */
    private void openLesson(SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO lesson) {
        ArrayList<Long> questionIds = new ArrayList<>(lesson.getQuestionIds());
        // Reads mShowCollect at tap time, so the fromPage matches the list on screen, since
        // loadLessons replaces the list only for the current tab.
        OldQuestionAnswerActivity.startActivityNoDialog(this, lesson.productId, lesson.lessonId,
                questionIds, 0, 0, 3, 1, mGoodsId, 0, "", 3, 2,
                mShowCollect ? FROM_PAGE_COLLECT : FROM_PAGE_WRONG);
    }

    private class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.LessonViewHolder> {

        @Override
        public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ac_simple_course_list_item, parent, false);
            return new LessonViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LessonViewHolder holder, int position) {
            SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO lesson = mLessons.get(position);
            // An unnamed lesson gets a title built from position + 1, so the first row counts as
            // lesson 1. The suffix shows the question count, which the filter keeps above zero.
            String name = TextUtils.isEmpty(lesson.lessonName) ? "第" + (position + 1) + "讲" : lesson.lessonName;
            holder.mText.setText(name + "（" + lesson.getQuestionIds().size() + "题）");
            // The position is stored as a tag because the holder's click listener is set once,
            // when the view is created. The tag lets it find the lesson that the recycled view
            // currently shows.
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return mLessons.size();
        }

        class LessonViewHolder extends RecyclerView.ViewHolder {

            final TextView mText;

            LessonViewHolder(View itemView) {
                super(itemView);
                mText = itemView.findViewById(R.id.tv_course_title);
                itemView.setOnClickListener(v -> openLesson(mLessons.get((int) v.getTag())));
            }
        }
    }
}
