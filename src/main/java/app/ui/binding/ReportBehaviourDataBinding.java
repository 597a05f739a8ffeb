/*
 * Binds the behaviour data section of a report: a ConstraintLayout root with a title, two
 * dividers, a ReportStatView, five further TextViews and an untyped view2. inflate creates the
 * tree, and bind resolves all ten children in declaration order, building the binding only if
 * every one is present. When a lookup fails, the remaining lookups are skipped and a
 * NullPointerException names the first missing id. Callers fill in the views through the public
 * final fields; the binding itself sets no values.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.ui.report.widget.ReportStatView;

public final class ReportBehaviourDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView behaviourDataTitle;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Typed as ReportStatView, so the view found under report_stat_view must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ReportStatView reportStatView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvExerciseHour;

  @NonNull
  public final TextView tvFavoriteCount;

  @NonNull
  public final TextView tvStudyDay;

  @NonNull
  public final TextView tvVs;

  @NonNull
  public final View view2;

  private ReportBehaviourDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView behaviourDataTitle, @NonNull View divider1, @NonNull View divider2,
      @NonNull ReportStatView reportStatView, @NonNull TextView textView12,
      @NonNull TextView tvExerciseHour, @NonNull TextView tvFavoriteCount,
      @NonNull TextView tvStudyDay, @NonNull TextView tvVs, @NonNull View view2) {
    this.rootView = rootView;
    this.behaviourDataTitle = behaviourDataTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.reportStatView = reportStatView;
    this.textView12 = textView12;
    this.tvExerciseHour = tvExerciseHour;
    this.tvFavoriteCount = tvFavoriteCount;
    this.tvStudyDay = tvStudyDay;
    this.tvVs = tvVs;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBehaviourDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBehaviourDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation only borrows layout parameters from parent. addView then
    // attaches the root, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.report_layout_behaviour_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBehaviourDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is named in the exception.
    int id;
    // Example: if tv_favorite_count is missing, six lookups succeed and the seventh returns null.
    // id holds R.id.tv_favorite_count at the break, and tv_study_day, tv_vs and view2 are never
    // searched.
    missingId: {
      id = R.id.behaviour_data_title;
      TextView behaviourDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (behaviourDataTitle == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.report_stat_view;
      ReportStatView reportStatView = ViewBindings.findChildViewById(rootView, id);
      if (reportStatView == null) {
        break missingId;
      }

      // textView12 is required like every other child; a layout without it fails the whole bind.
      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_exercise_hour;
      TextView tvExerciseHour = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseHour == null) {
        break missingId;
      }

      id = R.id.tv_favorite_count;
      TextView tvFavoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteCount == null) {
        break missingId;
      }

      id = R.id.tv_study_day;
      TextView tvStudyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDay == null) {
        break missingId;
      }

      id = R.id.tv_vs;
      TextView tvVs = ViewBindings.findChildViewById(rootView, id);
      if (tvVs == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several are plain View or
      // TextView, so swapping two of them still compiles.
      return new ReportBehaviourDataBinding((ConstraintLayout) rootView, behaviourDataTitle,
          divider1, divider2, reportStatView, textView12, tvExerciseHour, tvFavoriteCount,
          tvStudyDay, tvVs, view2);
    }
    // This runs only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
