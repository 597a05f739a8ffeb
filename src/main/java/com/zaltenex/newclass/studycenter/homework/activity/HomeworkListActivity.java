/*
 * Shows the lessons of one course that have homework and opens a lesson's questions when its row
 * is tapped. start packs a chapter list and two ids into the intent, and onCreate flattens the
 * chapters' lessons into mLessons once. The adapter and the click handler both read that one
 * shared list by position, so its order is the row order.
 */
package com.zaltenex.newclass.studycenter.homework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.widgets.ListDividerDecoration;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.velrono.data.db.entity.DBLesson;
import com.velrono.data.models.LessonListModel;
import com.zaltenex.newclass.base.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 课后作业列表: the lessons of one course that have homework, chapter after chapter; a lesson
 * opens its homework questions.
 */
public class HomeworkListActivity extends AppBaseActivity {

    /**
     * These keys are written by start and read back in onCreate, so the two must keep the same
     * strings.
     */
    private static final String EXTRA_LESSON_LIST = "extra_lesson_list";
    private static final String EXTRA_COURSE_ID = "extra_course_id";
    private static final String EXTRA_GOODS_ID = "extra_goods_id";

    /**
     * Lessons of every chapter, kept in chapter order; filled only in onCreate, before any binding
     * happens.
     */
    private final List<DBLesson> mLessons = new ArrayList<>();
    private int mCourseId;
    private int mGoodsId;

    public static void start(Context context, ArrayList<LessonListModel> list, int courseId, int goodsId) {
        Intent intent = new Intent(context, HomeworkListActivity.class);
        intent.putExtra(EXTRA_LESSON_LIST, list);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_simple_course_list);
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("课后作业");
        titleBar.setRightVisibility(View.GONE);

        // A missing id reads as 0 and is passed on unchanged to the answer screen.
        mCourseId = getIntent().getIntExtra(EXTRA_COURSE_ID, 0);
        mGoodsId = getIntent().getIntExtra(EXTRA_GOODS_ID, 0);
        Object list = getIntent().getSerializableExtra(EXTRA_LESSON_LIST);
        // Anything but a List leaves the list empty and shows the empty view, and chapters with
        // null lessons are skipped; e.g. chapters holding 2, null and 3 lessons give 5 rows.
        if (list instanceof List) {
            for (Object chapter : (List<?>) list) {
                if (chapter instanceof LessonListModel && ((LessonListModel) chapter).getLessons() != null) {
                    mLessons.addAll(((LessonListModel) chapter).getLessons());
                }
            }
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LoadingDataStatusView statusView = findViewById(R.id.loading_data_status_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        // The adapter is set even when the list is empty, so the recycler view always has one
        // while it is hidden.
        recyclerView.setAdapter(new LessonAdapter());
        if (mLessons.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
            statusView.showEmptyView("本课程中还没有课后作业呢。");
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

    /** Opens the lesson's homework; the answer screen asks whether to go on with a saved record. */
    private void openLessonHomework(DBLesson lesson) {
        // A null questionIds becomes an empty list, so the answer screen always gets an ArrayList.
        ArrayList<Long> questionIds = lesson.questionIds == null ? new ArrayList<>() : new ArrayList<>(lesson.questionIds);
        OldQuestionAnswerActivity.startActivity(this, mCourseId, (int) lesson.lesson_id, questionIds, 0,
                0, mGoodsId, false, 0, 0, null);
    }

    private class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.LessonViewHolder> {

        @Override
        public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ac_simple_course_list_item, parent, false);
            return new LessonViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LessonViewHolder holder, int position) {
            DBLesson lesson = mLessons.get(position);
            // The fallback name uses the 1-based row number: an untitled lesson at position 0
            // shows as 第1讲.
            String name = TextUtils.isEmpty(lesson.title) ? "第" + (position + 1) + "讲" : lesson.title;
            // A lesson with null questionIds shows a count of 0.
            int count = lesson.questionIds == null ? 0 : lesson.questionIds.size();
            holder.mText.setText(name + "（" + count + "题）");
            // The bound position is stored on the row so that the click listener, set once per
            // holder, finds the lesson the row shows now.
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
                // The tag is read when the row is clicked, not when the holder is made, so a
                // reused holder opens the lesson it was last bound to.
                itemView.setOnClickListener(v -> openLessonHomework(mLessons.get((int) v.getTag())));
            }
        }
    }
}
