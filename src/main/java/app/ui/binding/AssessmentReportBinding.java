/*
 * Holds typed references to the views of the assessment_report layout, so a report screen can fill
 * its accuracy ring, counts, spent time, plus section, knowledge list and study suggestions
 * without repeated lookups. Both inflate overloads end in bind, which looks up every required
 * child, wraps the included bottom section in its own LayoutBottomBinding, and either returns a
 * fully populated instance or throws naming the first view it could not find. An instance holds no
 * other state: all fields are final and set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.CustomScrollView;
import com.lorlanex.android.tiku.widgets.MyDonutProgress;
import com.lorlanex.android.tiku.widgets.StudySuggestLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for assessment_report: scrollView, imageBg1, imageBg2, donutProgress, accuracyValue, rightCountValue, totalCountValue, spendTimeValue, layoutPlus, plusName, plusDesc, layoutPlusSubmit, layoutKnowledge, recyclerView, studySuggestLayout, layoutBottom.
 */
public final class AssessmentReportBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, reached only through getRoot so callers place the whole
   * inflated tree on a screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final ImageView imageBg1;

  @NonNull
  public final ImageView imageBg2;

  @NonNull
  public final MyDonutProgress donutProgress;

  @NonNull
  public final TextView accuracyValue;

  @NonNull
  public final TextView rightCountValue;

  @NonNull
  public final TextView totalCountValue;

  @NonNull
  public final TextView spendTimeValue;

  @NonNull
  public final LinearLayout layoutPlus;

  @NonNull
  public final TextView plusName;

  @NonNull
  public final TextView plusDesc;

  @NonNull
  public final LinearLayout layoutPlusSubmit;

  @NonNull
  public final LinearLayout layoutKnowledge;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StudySuggestLayout studySuggestLayout;

  /**
   * Not a view but the nested binding of the included bottom section, giving direct access to its
   * two analysis labels.
   */
  @NonNull
  public final LayoutBottomBinding layoutBottom;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument was
   * found.
   */
  private AssessmentReportBinding(@NonNull LinearLayout rootView, @NonNull CustomScrollView scrollView, @NonNull ImageView imageBg1, @NonNull ImageView imageBg2, @NonNull MyDonutProgress donutProgress, @NonNull TextView accuracyValue, @NonNull TextView rightCountValue, @NonNull TextView totalCountValue, @NonNull TextView spendTimeValue, @NonNull LinearLayout layoutPlus, @NonNull TextView plusName, @NonNull TextView plusDesc, @NonNull LinearLayout layoutPlusSubmit, @NonNull LinearLayout layoutKnowledge, @NonNull RecyclerView recyclerView, @NonNull StudySuggestLayout studySuggestLayout, @NonNull LayoutBottomBinding layoutBottom) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.imageBg1 = imageBg1;
    this.imageBg2 = imageBg2;
    this.donutProgress = donutProgress;
    this.accuracyValue = accuracyValue;
    this.rightCountValue = rightCountValue;
    this.totalCountValue = totalCountValue;
    this.spendTimeValue = spendTimeValue;
    this.layoutPlus = layoutPlus;
    this.plusName = plusName;
    this.plusDesc = plusDesc;
    this.layoutPlusSubmit = layoutPlusSubmit;
    this.layoutKnowledge = layoutKnowledge;
    this.recyclerView = recyclerView;
    this.studySuggestLayout = studySuggestLayout;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For inflating without a container: no parent is supplied, so the root gets no layout
   * parameters from one until it is added somewhere.
   */
  @NonNull
  public static AssessmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static AssessmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so its layout parameters are applied to the root while
    // attaching is left to the explicit addView below; either way bind then runs on the new tree.
    View root = inflater.inflate(R.layout.assessment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentReportBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // A labeled block: any failed lookup breaks past the return to the error path after the block,
    // so the constructor is reached only when all sixteen children were found. Lookups run in
    // field order, so if both image_bg1 and plus_name were absent, only image_bg1 is reported.
    missingId: {
      id = R.id.scroll_view;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.image_bg1;
      ImageView imageBg1 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg1 == null) {
        break missingId;
      }

      id = R.id.image_bg2;
      ImageView imageBg2 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg2 == null) {
        break missingId;
      }

      id = R.id.donut_progress;
      MyDonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      id = R.id.accuracy_value;
      TextView accuracyValue = ViewBindings.findChildViewById(rootView, id);
      if (accuracyValue == null) {
        break missingId;
      }

      id = R.id.right_count_value;
      TextView rightCountValue = ViewBindings.findChildViewById(rootView, id);
      if (rightCountValue == null) {
        break missingId;
      }

      id = R.id.total_count_value;
      TextView totalCountValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCountValue == null) {
        break missingId;
      }

      id = R.id.spend_time_value;
      TextView spendTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (spendTimeValue == null) {
        break missingId;
      }

      id = R.id.layout_plus;
      LinearLayout layoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlus == null) {
        break missingId;
      }

      id = R.id.plus_name;
      TextView plusName = ViewBindings.findChildViewById(rootView, id);
      if (plusName == null) {
        break missingId;
      }

      id = R.id.plus_desc;
      TextView plusDesc = ViewBindings.findChildViewById(rootView, id);
      if (plusDesc == null) {
        break missingId;
      }

      id = R.id.layout_plus_submit;
      LinearLayout layoutPlusSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlusSubmit == null) {
        break missingId;
      }

      id = R.id.layout_knowledge;
      LinearLayout layoutKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (layoutKnowledge == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.study_suggest_layout;
      StudySuggestLayout studySuggestLayout = ViewBindings.findChildViewById(rootView, id);
      if (studySuggestLayout == null) {
        break missingId;
      }

      // The bottom section is fetched as a plain View because it is an included layout; its own
      // children are checked next by LayoutBottomBinding.bind, which throws with its own missing
      // ID if one is absent.
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      LayoutBottomBinding binding_layoutBottom = LayoutBottomBinding.bind(layoutBottom);

      // The cast expects the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new AssessmentReportBinding((LinearLayout) rootView, scrollView, imageBg1, imageBg2, donutProgress, accuracyValue, rightCountValue, totalCountValue, spendTimeValue, layoutPlus, plusName, plusDesc, layoutPlusSubmit, layoutKnowledge, recyclerView, studySuggestLayout, binding_layoutBottom);
    }
    // Turns the recorded integer ID into its full resource name of the form package:id/entry, for
    // example ending in id/scroll_view, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, surfaces a layout and binding mismatch before any field could be
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
