/*
 * Inflates the paper report layout into the given container and fills it from a
 * PaperQuestionAnswerDetailListRes: the score line plus counts of right and wrong answers. The
 * read-over summary can come from the first review status or from a later update, and both go
 * through one method that also hides the view when the text is empty.
 */
package com.zaltenex.newclass.cspro.activity.question.handler;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrono.data.server.entity.AnswerDetail;
import com.velrono.data.server.entity.PaperQuestionAnswerDetailList;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes;

/**
 * The report of a handed-in CSPro paper, drawn into the screen's report container: the score, how
 * many questions were answered right and wrong, the read-over summary, and a button back to the
 * analysis.
 */
public class CSProPaperReportHandler implements ReportHomeworkView {

    private final TextView scoreView;
    private final TextView countView;
    private final TextView summaryView;

    public CSProPaperReportHandler(ViewGroup parent, View.OnClickListener onShowAnalyzeClick) {
        // The layout is inflated against the parent for its layout params but added explicitly,
        // after any children the parent already holds.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.cspro_paper_report, parent, false);
        parent.addView(root);
        scoreView = root.findViewById(R.id.cspro_paper_report_score);
        countView = root.findViewById(R.id.cspro_paper_report_count);
        summaryView = root.findViewById(R.id.cspro_paper_report_summary);
        root.findViewById(R.id.cspro_paper_report_analyze).setOnClickListener(onShowAnalyzeClick);
    }

    @Override
    public void bindReportData(PaperQuestionAnswerDetailListRes res) {
        // A null response or null data leaves every view as it was.
        PaperQuestionAnswerDetailList data = res == null ? null : res.data;
        if (data == null) {
            return;
        }
        // The score appears only when the user's score is present, and the total is appended only
        // when it is known. For example, 85.0 of 100.0 shows "85/100分", and 85.5 with no total
        // shows "85.5分".
        if (data.answerSummary != null && data.answerSummary.userScore != null) {
            String total = data.answerSummary.totalScore == null ? "" : "/" + formatScore(data.answerSummary.totalScore);
            scoreView.setText(formatScore(data.answerSummary.userScore) + total + "分");
        }
        int right = 0;
        int wrong = 0;
        // Counts each AnswerDetail across all map values, so a question with several details adds
        // several counts. isRight 1 counts as right, 2 as wrong, and any other value as neither.
        if (data.userAnswerDetailList != null) {
            for (PaperQuestionAnswerDetailList.PaperAnswerDetail detail : data.userAnswerDetailList.values()) {
                if (detail == null || detail.answerDetail == null) {
                    continue;
                }
                for (AnswerDetail answerDetail : detail.answerDetail) {
                    if (answerDetail.isRight == 1) {
                        right++;
                    } else if (answerDetail.isRight == 2) {
                        wrong++;
                    }
                }
            }
        }
        // Always written, so a missing detail map shows zero right and zero wrong.
        countView.setText("答对" + right + "题，答错" + wrong + "题");
    }

    @Override
    public void setReadOverSummary(String summary) {
        // A summary from the review status is shown exactly like a later update.
        updateSummary(summary);
    }

    @Override
    public void updateSummary(String summary) {
        summaryView.setText(summary);
        // A null or empty summary hides the view so it leaves no blank line.
        summaryView.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
    }

    private static String formatScore(double score) {
        // Whole scores print without a fraction, so 90.0 becomes "90" while 92.5 stays "92.5".
        return score == Math.floor(score) ? String.valueOf((long) score) : String.valueOf(score);
    }
}
