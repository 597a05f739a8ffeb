/*
 * Lists one mock exam session: a title row from the session model followed by one row per subject
 * in its mock_subject_list. Each exam row shows a time range, a short category name and an intro.
 * Its action button is set to ended, apply, enter or waiting from the current clock, the end and
 * start times and the apply status. Two shared click listeners read the bound DraleLor and
 * position back from view tags and forward apply, enter and detail actions to an
 * OnExamActionListener.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.base.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.model.TenThousandExamModel;
import com.lorlanex.android.tiku.model.TenThousandExamModel.DraleLor;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 万人模考 考试列表容器，包括主标题  考试介绍  和  实际的考试名称
 */
public class TanThousandSimExamAdapter extends AbstractBaseRecycleViewAdapter<TenThousandExamModel.DraleLor> {

    /** 进入考场的提前量 */
    private final int enterWindowMillis = 5*60*1000;

    /**
     * Optional; when it is null, both click listeners skip the callback and only make the tracking
     * call.
     */
    private OnExamActionListener listener;
    /**
     * Read by the title row, the introduce row and the apply click, so setMockData must run before
     * any row is bound or clicked.
     */
    private TenThousandExamModel mockData;

    public void setListener(OnExamActionListener listener) {
        this.listener = listener;
    }

    public TanThousandSimExamAdapter(Context context) {
        super(context);
    }

    /**
     * Stores the model and hands its subject list to setData; a null model throws here.
     */
    public void setMockData(TenThousandExamModel mockData) {
        this.mockData = mockData;
        setData(mockData.mock_subject_list);
    }

    @Override
    public int getItemCount() {
        // Adds one row for the title only when there is at least one exam: 3 exams give 4 rows,
        // and no exams give 0, so the title is hidden too.
        return dataList.size()>0 ? dataList.size()+1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder)holder;
            viewHolder.titleView.setText(mockData.mock_name);
        } else if (holder instanceof IntroduceViewHolder){
            IntroduceViewHolder introduceViewHolder = (IntroduceViewHolder) holder;
            // Null or empty texts are shown as empty strings rather than passed to setText.
            introduceViewHolder.descriptionView.setText(TextUtils.isEmpty(mockData.explanation) ? "" : mockData.explanation);
            introduceViewHolder.bonusView.setText(TextUtils.isEmpty(mockData.bonus) ? "" : mockData.bonus);
        }else{
            ExamViewHolder examViewHolder = (ExamViewHolder) holder;
            // Row 0 is the title, so exam rows are shifted by one: row 3 shows dataList element 2.
            DraleLor draleLor = dataList.get(position - 1);
            String date = formatExamTime(draleLor.mock_start_time, draleLor.mock_end_time);
            examViewHolder.dateView.setText(date);
            String category = Categories.getShortName(draleLor.category_name, draleLor.alias);
            examViewHolder.categoryView.setText(category);
            examViewHolder.introduceView.setText(draleLor.intro);
            // The clock is read once per bind, so a row's state only moves on when it is rebound.
            long currTime = System.currentTimeMillis();
            // The listeners get their data from these tags: the exam itself on all three views,
            // and the row position under R.id.tab_position on the two detail views.
            examViewHolder.actionButton.setTag(draleLor);
            examViewHolder.introduceView.setTag(draleLor);
            examViewHolder.introduceView.setTag(R.id.tab_position,position);
            examViewHolder.buyButton.setTag(draleLor);
            examViewHolder.buyButton.setTag(R.id.tab_position,position);
            // An exam whose end time has passed is always disabled as ended; the book notice still
            // shows there when the user had applied.
            if (draleLor.mock_end_time < currTime) {
                if(draleLor.apply_status == 0) { //已经结束的情况下没有报名，不显示底部书本价格框
                    examViewHolder.haveBookView.setVisibility(View.GONE);
                } else {
                    examViewHolder.haveBookView.setVisibility(View.VISIBLE);
                }
                examViewHolder.actionButton.setEnabled(false);
                examViewHolder.actionButton.setText("考试结束");
                examViewHolder.actionButton.setBackgroundResource(R.drawable.btn_bg_enter_status_3);
                examViewHolder.actionButton.setTextColor(0xFFC9C9C9);
            } else {
                if (draleLor.apply_status == 0) { //does not apply
                    examViewHolder.haveBookView.setVisibility(View.GONE);
                    examViewHolder.actionButton.setEnabled(true);
                    examViewHolder.actionButton.setText("我要报名");
                    // Only the apply and enter states enable the button, and only they write the
                    // R.id.btn_status tag, so the cast in actionClickListener runs only on enabled
                    // buttons that carry 1 or 2.
                    examViewHolder.actionButton.setTag(R.id.btn_status, 1);
                    examViewHolder.actionButton.setBackgroundResource(R.drawable.btn_bg_enter_status);
                    examViewHolder.actionButton.setTextColor(0xFFFFFFFF);
                } else {//has applyed
                    examViewHolder.haveBookView.setVisibility(View.VISIBLE);
                    // Entry opens enterWindowMillis (5 * 60 * 1000 = 300000 ms) before the start:
                    // for a 10:00 start, binds from 9:55 on show the enter state, and earlier ones
                    // show the waiting state.
                    if (draleLor.mock_start_time - enterWindowMillis <= currTime) {
                        examViewHolder.actionButton.setEnabled(true);
                        examViewHolder.actionButton.setText("进入考场");
                        examViewHolder.actionButton.setTag(R.id.btn_status, 2);
                        examViewHolder.actionButton.setBackgroundResource(R.drawable.btn_bg_enter_status_1);
                        examViewHolder.actionButton.setTextColor(0xFFFFFFFF);
                    } else {
                        examViewHolder.actionButton.setEnabled(false);
                        examViewHolder.actionButton.setText("等待考试");
                        examViewHolder.actionButton.setBackgroundResource(R.drawable.btn_bg_enter_status_2);
                        examViewHolder.actionButton.setTextColor(mContext.getResources().getColor(R.color.tree_item_horizontal_progressbar_progress_start_color));
                    }
                }
            }
        }
    }

    public static String formatExamTime(long startTime, long endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("M月dd日（E） HH:mm", Locale.getDefault());
        SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String ans = null;
        // The day comparison is left to DateUtils2.isSameDay on the raw millisecond values.
        if (com.lorlanex.android.platform.utils.DateUtils2.isSameDay(startTime, endTime)) {
            ans = sdf.format(new Date(startTime)) + "-" + timeSdf.format(new Date(endTime));
        } else {
            ans = sdf.format(new Date(startTime)) + "\uff5e" + sdf.format(new Date(endTime));
        }

        return ans;
    }

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_INTRODUCE = 3;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than title or introduce builds an exam row.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_TITLE) {
            viewHolder = new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_title_item, parent, false));
        } else if(viewType == TYPE_INTRODUCE){
            viewHolder = new IntroduceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_ten_thousand_exam_introduce, parent, false));
        }else {
            viewHolder = new ExamViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_ten_thousand_exam_item, parent, false));
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the title; every later position is an exam row.
        if (position == 0) {
            return TYPE_TITLE;
        }else{
            return TYPE_ITEM;
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.exam_title);
        }
    }

    class IntroduceViewHolder extends RecyclerView.ViewHolder{
        public TextView descriptionView; //考试说明内容
        public TextView bonusView; //特别提醒内容

        public IntroduceViewHolder(View itemView) {
            super(itemView);
            descriptionView = itemView.findViewById(R.id.introduce_1);
            bonusView = itemView.findViewById(R.id.introduce_2);
        }
    }

    class ExamViewHolder extends RecyclerView.ViewHolder {

        TextView dateView; //考试时间
        TextView actionButton; //考试状态
        TextView categoryView; //考试名称
        TextView introduceView;//考试描述
        TextView buyButton; //购书价格
        TextView haveBookView; //半买书本的提醒

        /**
         * Click listeners are attached once per holder, not per bind; they stay valid because they
         * read all row data from the tags written in onBindViewHolder.
         */
        public ExamViewHolder(View itemView) {
            super(itemView);
            this.dateView = itemView.findViewById(R.id.text_date);
            this.actionButton = itemView.findViewById(R.id.btn_status);
            this.categoryView = itemView.findViewById(R.id.text_second_category_name);
            this.introduceView = itemView.findViewById(R.id.text_course_introduce);
            this.buyButton = itemView.findViewById(R.id.btn_buy);
            this.haveBookView = itemView.findViewById(R.id.text_have_book);
            actionButton.setOnClickListener(actionClickListener);
            introduceView.setOnClickListener(detailClickListener);
            buyButton.setOnClickListener(detailClickListener);
        }
    }

    /**
     * One instance serves every exam row; the btn_status tag decides between apply, which also
     * passes the session id from mockData, and enter.
     */
    private View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            int type = (int) view.getTag(R.id.btn_status);
            if (type == 1) {
                if (TanThousandSimExamAdapter.this.listener != null) {
                    TanThousandSimExamAdapter.this.listener.onApplyExam(mockData.id, (DraleLor) view.getTag());
                }
            } else if (type == 2) {
                if (TanThousandSimExamAdapter.this.listener != null) {
                    TanThousandSimExamAdapter.this.listener.onEnterExam((DraleLor) view.getTag());
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };


    /**
     * Shared by the intro text and the buy button; it reports the exam together with its adapter
     * row position, which counts the title row.
     */
    private View.OnClickListener detailClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (TanThousandSimExamAdapter.this.listener != null) {
                int tag = (int) view.getTag(R.id.tab_position);
                TanThousandSimExamAdapter.this.listener.onDetailClick((DraleLor) view.getTag(),tag);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };


    /**
     * Implemented by the host to handle row actions; onApplyExam receives the session id plus the
     * exam, and onDetailClick the exam and its adapter position.
     */
    public interface OnExamActionListener {
        void onEnterExam(DraleLor exam);
        void onApplyExam(long id, DraleLor exam);
        void onDetailClick(DraleLor exam, int tag);
    }
}
