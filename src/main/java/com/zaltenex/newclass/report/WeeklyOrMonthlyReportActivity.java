/*
 * Shows one course's weekly or monthly study report. The intent extras give the course and the
 * report type. onCreate sets the title and the period line, then loadReport fetches the report off
 * the main thread. showReport either hides the status view and writes the summary lines, or leaves
 * it up with a notice when nothing was studied or the report is still being made. After a failed
 * request the status view shows its network error, and a tap on it calls loadReport again.
 */
package com.zaltenex.newclass.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.model.UserWeekOrMonthReportGroupData;
import com.lorlanex.android.studycenter.repo.StudyCenterRepo;
import com.yy.android.educommon.log.Logger;
import com.zaltenex.newclass.base.AppBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's weekly (type 4098) or monthly (4097) study report of a course: the period and what was
 * studied in it.
 */
public class WeeklyOrMonthlyReportActivity extends AppBaseActivity {

    /**
     * Any type other than TYPE_MONTHLY is treated as weekly in the title, period and notices, but
     * the server still receives it unchanged.
     */
    public static final int TYPE_MONTHLY = 4097;
    public static final int TYPE_WEEKLY = 4098;
    private static final String EXTRA_COURSE_ID = "extra_course_id";
    private static final String EXTRA_TYPE = "extra_report_type";

    private long courseId;
    private int type;
    private TextView summaryView;
    private LoadingDataStatusView statusView;

    public static void start(Context context, long courseId, int type) {
        Intent intent = new Intent(context, WeeklyOrMonthlyReportActivity.class);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_monthly_report);
        courseId = getIntent().getLongExtra(EXTRA_COURSE_ID, 0);
        // Without the extra the screen is weekly; a missing course id reads as 0.
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_WEEKLY);
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle(getString(type == TYPE_MONTHLY ? R.string.monthly_report_title : R.string.weekly_report_title));
        titleBar.setRightVisibility(View.GONE);
        ((TextView) findViewById(R.id.report_period)).setText(getPeriodText());
        summaryView = findViewById(R.id.report_summary);
        statusView = findViewById(R.id.loading_data_status_view);
        // A tap on the status view, for example after a network error, runs the load again.
        statusView.setOnClickListener(v -> loadReport());
        loadReport();
    }

    /** Last week (Monday to Sunday) or last month, as M/d-M/d. */
    private String getPeriodText() {
        SimpleDateFormat format = new SimpleDateFormat("M/d", Locale.CHINA);
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        if (type == TYPE_MONTHLY) {
            start.add(Calendar.MONTH, -1);
            // Going back a month first and then setting day 1 gives the first of last month. On 31
            // March the month step gives the end of February, then day 1 gives 1 February, and end
            // becomes that month's last day.
            start.set(Calendar.DAY_OF_MONTH, 1);
            end.setTime(start.getTime());
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            // Days since Monday, with Calendar's Sunday as 1: Monday (2) gives 0 and Sunday (1)
            // gives 6. On a Wednesday (4) it is 2, so start goes back 9 days to last week's Monday
            // and end falls 6 days later.
            int sinceMonday = (start.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            start.add(Calendar.DAY_OF_MONTH, -sinceMonday - 7);
            end.setTime(start.getTime());
            end.add(Calendar.DAY_OF_MONTH, 6);
        }
        return format.format(start.getTime()) + "-" + format.format(end.getTime());
    }

    private void loadReport() {
        statusView.setVisibility(View.VISIBLE);
        statusView.showLoadingProgressBarView();
        mCompositeSubscription.add(StudyCenterRepo.Companion.getInstance().getReportApi()
                .getUserWeekOrMonthReport(AccountUtils.getUserId(), courseId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> showReport(res.data), throwable -> {
                    Logger.e(this, "loadReport", throwable);
                    // Clearing the summary keeps an earlier report from showing beside the error.
                    summaryView.setText("");
                    statusView.showNetErrorView();
                }));
    }

    private void showReport(UserWeekOrMonthReportGroupData data) {
        // Missing data counts as no study. This check comes first, so a report that is both not
        // studied and generating shows the no-study notice.
        if (data == null || data.isNotStudy) {
            summaryView.setText("");
            statusView.showEmptyView(type == TYPE_MONTHLY ? "上个月没有学习记录" : "上周没有学习记录");
            return;
        }
        if (data.isReportGenerating) {
            summaryView.setText("");
            statusView.showEmptyView("报告生成中，请稍后再看");
            return;
        }
        statusView.setVisibility(View.GONE);
        summaryView.setText("学习时长：" + data.studyMinutes + "分钟\n"
                + "学习天数：" + data.studyDays + "天\n"
                + "学习课节：" + data.lessonCount + "节\n"
                + "做题数量：" + data.questionCount + "题\n"
                + "正确率：" + data.rightRate + "%");
    }
}
