/*
 * Shows the courses that have after-class exercises and opens a course's exercise list when its
 * row is tapped. The course ids and goods id arrive as intent extras and are handed to
 * HomeworkCourseListPresenter, which calls back onSuccess with a SparseArray keyed by course id or
 * onFailure on error. onSuccess builds mCourseNames in the SparseArray's key order, so list
 * position i always matches keyAt(i) in mListSparseArray, and the row click relies on that. The
 * title bar's right button opens WrongCollectActivity with the same ids, and tapping the status
 * view reloads.
 */
package com.zaltenex.newclass.studycenter.homework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.models.LessonListModel;
import com.velrono.data.server.entity.Course;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.storage.StorageFacade;
import com.zaltenex.newclass.studycenter.wrongcollect.WrongCollectActivity;
import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.utils.LoadingUtils;
import com.lorlanex.android.platform.widgets.ListDividerDecoration;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 课后练习列表
 */
public class HomeworkCourseListActivity extends AppBaseActivity implements HomeworkCourseListContract.View {

    private static final String EXTRA_COURSE_IDS = "extra_course_ids";
    private static final String EXTRA_GOODS_ID = "extra_goods_id";

    private SimpleCourseAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private LoadingDataStatusView mStatusView;

    /**
     * Null when the launching intent carried no course id list; passed as-is to the presenter and
     * to WrongCollectActivity.
     */
    private ArrayList<Integer> mCourseIds;
    private int mGoodsId;
    private HomeworkCourseListPresenter mPresenter;

    /**
     * Parallel to mListSparseArray: entry i is the name for keyAt(i), and its size is the
     * adapter's item count.
     */
    private List<String> mCourseNames = new ArrayList<>(0);
    private SparseArray<List<LessonListModel>> mListSparseArray;

    /**
     * The presenter checks this before each callback, so results arriving after the activity
     * starts finishing are dropped.
     */
    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    /**
     * Intentionally empty: the presenter calls this from its constructor, and the activity keeps
     * its own reference in mPresenter instead.
     */
    @Override
    public void setPresenter(HomeworkCourseListContract.Presenter presenter) {

    }

    /**
     * Goods id is read back with a default of 0 when absent.
     */
    public static void start(Context context, ArrayList<Integer> courseIds, int goodsID) {
        Intent intent = new Intent(context, HomeworkCourseListActivity.class);
        intent.putExtra(EXTRA_COURSE_IDS, courseIds);
        intent.putExtra(EXTRA_GOODS_ID, goodsID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_simple_course_list);

        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v, TitleBar titleBar) {
                WrongCollectActivity.start(v.getContext(), mCourseIds, mGoodsId);
            }
        });

        mRecyclerView = findViewById(R.id.recycler_view);
        mStatusView = findViewById(R.id.loading_data_status_view);
        // Kept hidden until a load fails or returns no courses.
        mStatusView.setVisibility(View.GONE);
        mStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping the error or empty view repeats the whole load, including the loading
                // indicator.
                loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        mAdapter = new SimpleCourseAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Extras are read and the presenter created before loadData, which needs both.
        mCourseIds = getIntent().getIntegerArrayListExtra(EXTRA_COURSE_IDS);
        mGoodsId = getIntent().getIntExtra(EXTRA_GOODS_ID, 0);
        mPresenter = new HomeworkCourseListPresenter(this);
        loadData();
    }

    private void loadData() {
        // Dismissed again in onFailure and onSuccess, whichever ends the load.
        LoadingUtils.show(this);
        mPresenter.getHomeworkCourseList(mCourseIds, mGoodsId);
    }

    @Override
    public void onFailure(Throwable e) {
        mRecyclerView.setVisibility(View.GONE);
        mStatusView.showNetErrorView();
        LoadingUtils.dismiss();
    }

    @Override
    public void onSuccess(SparseArray<List<LessonListModel>> list) {
        // Kept so row clicks can map a position back to a course id and its lesson groups.
        mListSparseArray = list;
        int size = list.size();
        // Cleared so a reload rebuilds names from scratch rather than appending to the previous
        // result.
        mCourseNames.clear();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                int key = mListSparseArray.keyAt(i);
                // The key is a course id, looked up in local storage for the current user.
                Course course = StorageFacade.getInstance().getCourseStorage().getCourse(key, AccountUtils.getUserId());
                if (course != null) {
                    mCourseNames.add(course.name);
                } else {
                    // An empty name keeps the list aligned with the keys; for keys [12, 30] with
                    // only 12 stored, names become [name of 12, ""], and row 1 still opens course
                    // 30.
                    mCourseNames.add("");
                }
            }

            mAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
            mStatusView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mStatusView.setVisibility(View.VISIBLE);
            mStatusView.showEmptyView("本科目中还没有课后作业呢。");
        }
        LoadingUtils.dismiss();
    }

    private class SimpleCourseAdapter extends RecyclerView.Adapter<SimpleCourseAdapter.SimpleCourseViewHolder> {

        @Override
        public SimpleCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ac_simple_course_list_item, parent, false);
            return new SimpleCourseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SimpleCourseViewHolder holder, int position) {
            holder.mText.setText(mCourseNames.get(position));
            // The position is stored on the row view so the click listener, created once per
            // holder, can read the current position.
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return mCourseNames.size();
        }

        class SimpleCourseViewHolder extends RecyclerView.ViewHolder {

            public TextView mText;
            public SimpleCourseViewHolder(View itemView) {
                super(itemView);

                mText = itemView.findViewById(R.id.tv_course_title);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The tag set in onBindViewHolder; because names were built in key order,
                        // keyAt(index) yields this row's course id.
                        int index = (int) v.getTag();
                        int key = mListSparseArray.keyAt(index);
                        List<LessonListModel> list = mListSparseArray.get(key);
                        // The cast holds because the presenter stores each course's groups in an
                        // ArrayList.
                        HomeworkListActivity.start(v.getContext(), (ArrayList<LessonListModel>) list, key, mGoodsId);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }
}
