/*
 * Binds a layout with a LinearLayout container and a label text view under a ConstraintLayout
 * root. inflate creates the layout and passes its root to bind, or bind is called on a root
 * inflated elsewhere. bind finds the two children by id and throws a NullPointerException naming
 * the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class StudyReportTrialCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container view; this binding only holds a reference to it and adds nothing to it.
   */
  @NonNull
  public final LinearLayout llCardViewContainer;

  @NonNull
  public final MediumBoldTextView tvLabel;

  private StudyReportTrialCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCardViewContainer, @NonNull MediumBoldTextView tvLabel) {
    this.rootView = rootView;
    this.llCardViewContainer = llCardViewContainer;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyReportTrialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyReportTrialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps root as the new layout, which bind casts to
    // ConstraintLayout; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.widget_study_report_trial_course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyReportTrialCourseBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.ll_cardView_container;
      LinearLayout llCardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCardViewContainer == null) {
        break missingId;
      }

      // This id is read from another package's R class; the lookup and failure handling match the
      // first one.
      id = com.tanodxyz.itext722g.R.id.tv_label;
      MediumBoldTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout.
      return new StudyReportTrialCourseBinding((ConstraintLayout) rootView, llCardViewContainer,
          tvLabel);
    }
    // Maps the id left by the failing step to its resource name, e.g. the ll_cardView_container
    // entry when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
