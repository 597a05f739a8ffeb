/*
 * Binds the report_share poster, made of a forward layout, a text view and eight included
 * sections, each with its own binding. bind walks the outer ids in a fixed order. For each
 * include, it finds the included root by the include's id and passes it to that section's bind, so
 * the nested bindings are built before the outer one. A missing outer view breaks to a shared
 * error path naming the last id tried. A missing view inside a section makes that section's bind
 * throw its own exception, which passes straight through.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/** Binding for report_share: the overall study report share poster. */
public final class ReportShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout forwardEveryDayLayout;

  /**
   * Bound from the view with id include_knowledge_points_circle. That view is also the root of
   * this nested binding, which exposes it again under the same name.
   */
  @NonNull
  public final ReportShareKnowledgePointsBinding includeKnowledgePointsCircle;

  @NonNull
  public final ReportShareMainCourseBinding includeMainCourse;

  @NonNull
  public final ReportShareMilestoneBinding includeMilestone;

  @NonNull
  public final ReportShareFooterBinding includeShareFooter;

  @NonNull
  public final ReportShareStudyAdviceBinding includeStudyAdvice;

  @NonNull
  public final ReportShareStudyProgressBinding includeStudyProgress;

  /**
   * The study-time section reuses the bar chart binding, so its lookups use plain findViewById and
   * its errors carry literal id names.
   */
  @NonNull
  public final ReportBarChartBinding includeStudyTime;

  @NonNull
  public final ReportShareTopBinding includeTop;

  @NonNull
  public final TextView tvForwardEveryDayDesc;

  /**
   * Private; every argument comes from bind after a non-null check or a successful nested bind.
   */
  private ReportShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout forwardEveryDayLayout, @NonNull ReportShareKnowledgePointsBinding includeKnowledgePointsCircle, @NonNull ReportShareMainCourseBinding includeMainCourse, @NonNull ReportShareMilestoneBinding includeMilestone, @NonNull ReportShareFooterBinding includeShareFooter, @NonNull ReportShareStudyAdviceBinding includeStudyAdvice, @NonNull ReportShareStudyProgressBinding includeStudyProgress, @NonNull ReportBarChartBinding includeStudyTime, @NonNull ReportShareTopBinding includeTop, @NonNull TextView tvForwardEveryDayDesc) {
    this.rootView = rootView;
    this.forwardEveryDayLayout = forwardEveryDayLayout;
    this.includeKnowledgePointsCircle = includeKnowledgePointsCircle;
    this.includeMainCourse = includeMainCourse;
    this.includeMilestone = includeMilestone;
    this.includeShareFooter = includeShareFooter;
    this.includeStudyAdvice = includeStudyAdvice;
    this.includeStudyProgress = includeStudyProgress;
    this.includeStudyTime = includeStudyTime;
    this.includeTop = includeTop;
    this.tvForwardEveryDayDesc = tvForwardEveryDayDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; the included sections are part of the tree
    // inflated here.
    View root = inflater.inflate(R.layout.report_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first outer lookup; if it fails, none of the nested bindings are created.
      id = R.id.forward_every_day_layout;
      LinearLayout forwardEveryDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (forwardEveryDayLayout == null) {
        break missingId;
      }

      id = R.id.include_knowledge_points_circle;
      // Kept as a plain View because the included root is handed to the nested bind, which checks
      // and casts it itself.
      View includeKnowledgePointsCircle = ViewBindings.findChildViewById(rootView, id);
      if (includeKnowledgePointsCircle == null) {
        break missingId;
      }
      // Any NullPointerException or ClassCastException from this nested bind is not caught, so it
      // leaves bind directly. Its message then names an id inside the section, not the include id.
      ReportShareKnowledgePointsBinding binding_includeKnowledgePointsCircle = ReportShareKnowledgePointsBinding.bind(includeKnowledgePointsCircle);

      id = R.id.include_main_course;
      View includeMainCourse = ViewBindings.findChildViewById(rootView, id);
      if (includeMainCourse == null) {
        break missingId;
      }
      ReportShareMainCourseBinding binding_includeMainCourse = ReportShareMainCourseBinding.bind(includeMainCourse);

      id = R.id.include_milestone;
      View includeMilestone = ViewBindings.findChildViewById(rootView, id);
      if (includeMilestone == null) {
        break missingId;
      }
      ReportShareMilestoneBinding binding_includeMilestone = ReportShareMilestoneBinding.bind(includeMilestone);

      id = R.id.include_share_footer;
      View includeShareFooter = ViewBindings.findChildViewById(rootView, id);
      if (includeShareFooter == null) {
        break missingId;
      }
      ReportShareFooterBinding binding_includeShareFooter = ReportShareFooterBinding.bind(includeShareFooter);

      id = R.id.include_study_advice;
      View includeStudyAdvice = ViewBindings.findChildViewById(rootView, id);
      if (includeStudyAdvice == null) {
        break missingId;
      }
      ReportShareStudyAdviceBinding binding_includeStudyAdvice = ReportShareStudyAdviceBinding.bind(includeStudyAdvice);

      id = R.id.include_study_progress;
      View includeStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeStudyProgress == null) {
        break missingId;
      }
      ReportShareStudyProgressBinding binding_includeStudyProgress = ReportShareStudyProgressBinding.bind(includeStudyProgress);

      id = R.id.include_study_time;
      View includeStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (includeStudyTime == null) {
        break missingId;
      }
      ReportBarChartBinding binding_includeStudyTime = ReportBarChartBinding.bind(includeStudyTime);

      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      ReportShareTopBinding binding_includeTop = ReportShareTopBinding.bind(includeTop);

      id = R.id.tv_forward_every_day_desc;
      TextView tvForwardEveryDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardEveryDayDesc == null) {
        break missingId;
      }

      // All eleven values are in place here. The nested bindings share their views with the outer
      // tree, so a change through either reaches the same widgets.
      return new ReportShareBinding((LinearLayout) rootView, forwardEveryDayLayout, binding_includeKnowledgePointsCircle, binding_includeMainCourse, binding_includeMilestone, binding_includeShareFooter, binding_includeStudyAdvice, binding_includeStudyProgress, binding_includeStudyTime, binding_includeTop, tvForwardEveryDayDesc);
    }
    // Reached only by a break, when id holds the outer id whose lookup returned null. For example,
    // it holds include_top when that include is absent and every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
