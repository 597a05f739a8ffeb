/*
 * Gives typed access to the answer report detail header: a pager with its tab layout, five report
 * info views, an image and a wrong-question title row. inflate parses the header layout and hands
 * the root to bind. bind looks up eight child views in a fixed order and stops at the first one
 * absent, throwing a NullPointerException with that id's resource name. The root must be a
 * LinearLayout, and it is exposed both through getRoot and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.widgets.ReportInfoView;
import com.lorlanex.android.tiku.widgets.tablayout.TabLayout;

public final class AnswerReportDetailHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HackyViewPager pager;

    /**
     * Same object as the root. bind fills it by casting rather than by a lookup, because the child
     * search only looks below the root and never matches the root view itself.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ReportInfoView textDefeatPercent;

    @NonNull
    public final ReportInfoView textQuestionCount;

    @NonNull
    public final ReportInfoView textRanking;

    @NonNull
    public final ReportInfoView textRightPercent;

    @NonNull
    public final ReportInfoView textTopQuestionCount;

    @NonNull
    public final ImageView viewNoKnowledge;

    @NonNull
    public final LinearLayout wrongQuestionTitle;

    private AnswerReportDetailHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull HackyViewPager pager, @NonNull LinearLayout contentLayout,
            @NonNull TabLayout tabLayout, @NonNull ReportInfoView textDefeatPercent,
            @NonNull ReportInfoView textQuestionCount, @NonNull ReportInfoView textRanking,
            @NonNull ReportInfoView textRightPercent,
            @NonNull ReportInfoView textTopQuestionCount, @NonNull ImageView viewNoKnowledge,
            @NonNull LinearLayout wrongQuestionTitle) {
      this.rootView = rootView;
      this.pager = pager;
      this.contentLayout = contentLayout;
      this.tabLayout = tabLayout;
      this.textDefeatPercent = textDefeatPercent;
      this.textQuestionCount = textQuestionCount;
      this.textRanking = textRanking;
      this.textRightPercent = textRightPercent;
      this.textTopQuestionCount = textTopQuestionCount;
      this.viewNoKnowledge = viewNoKnowledge;
      this.wrongQuestionTitle = wrongQuestionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static AnswerReportDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static AnswerReportDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Parsed without attaching so the returned view is the header root. A non-null parent only
      // provides layout parameters here; attaching happens on the next lines when asked.
      View root = inflater.inflate(R.layout.header_answer_report_detail, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static AnswerReportDetailHeaderBinding bind(@NonNull View rootView) {
      // Each missing view breaks out with its id for the error below.
      int id;
      missingId: {
        id = R.id.pager;
        HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
          break missingId;
        }

        // No lookup and no null check for this one, since the root is cast. A root that is not a
        // LinearLayout fails here with a ClassCastException before the tab layout and the
        // remaining views are searched.
        LinearLayout contentLayout = (LinearLayout) rootView;

        // The remaining lookups run in field order. When several ids are missing, only the first
        // in this sequence appears in the error, for instance the tab layout ahead of the ranking
        // view.
        id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
          break missingId;
        }

        id = R.id.text_defeat_percent;
        ReportInfoView textDefeatPercent = ViewBindings.findChildViewById(rootView, id);
        if (textDefeatPercent == null) {
          break missingId;
        }

        id = R.id.text_question_count;
        ReportInfoView textQuestionCount = ViewBindings.findChildViewById(rootView, id);
        if (textQuestionCount == null) {
          break missingId;
        }

        id = R.id.text_ranking;
        ReportInfoView textRanking = ViewBindings.findChildViewById(rootView, id);
        if (textRanking == null) {
          break missingId;
        }

        id = R.id.text_right_percent;
        ReportInfoView textRightPercent = ViewBindings.findChildViewById(rootView, id);
        if (textRightPercent == null) {
          break missingId;
        }

        id = R.id.text_top_question_count;
        ReportInfoView textTopQuestionCount = ViewBindings.findChildViewById(rootView, id);
        if (textTopQuestionCount == null) {
          break missingId;
        }

        id = R.id.view_no_knowledge;
        ImageView viewNoKnowledge = ViewBindings.findChildViewById(rootView, id);
        if (viewNoKnowledge == null) {
          break missingId;
        }

        id = R.id.wrong_question_title;
        LinearLayout wrongQuestionTitle = ViewBindings.findChildViewById(rootView, id);
        if (wrongQuestionTitle == null) {
          break missingId;
        }

        // The root and the contentLayout argument are the same LinearLayout here, so both fields
        // refer to one view.
        return new AnswerReportDetailHeaderBinding((LinearLayout) rootView, pager, contentLayout,
            tabLayout, textDefeatPercent, textQuestionCount, textRanking, textRightPercent,
            textTopQuestionCount, viewNoKnowledge, wrongQuestionTitle);
      }
      // getResourceName turns the failing numeric id into its package-qualified name, such as one
      // ending in id/view_no_knowledge, for the exception text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
