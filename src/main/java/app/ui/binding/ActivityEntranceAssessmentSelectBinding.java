/*
 * Binds the entrance-assessment selection screen, a ConstraintLayout root with a tag flow layout,
 * a constraint Group, two robot images, a scroll view and several text views. The inflate methods
 * inflate the layout detached, attach it to a parent on request, and pass the root to bind. bind
 * fetches the twelve children by id in declaration order and throws an exception naming the first
 * missing one. contentLayout is the root itself, not a child, so it is the same object as
 * getRoot().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code activity_entrance_assessment_select} layout.
 */
public final class ActivityEntranceAssessmentSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayout;

  /**
   * A ConstraintLayout Group is a helper view that still sits among the children, so it is looked
   * up and required like the visible views.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final ImageView ivRobotSmall;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvAssessment;

  @NonNull
  public final TextView tvSkip;

  /**
   * Only bind calls this, with every view already checked for null.
   */
  private ActivityEntranceAssessmentSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flowLayout, @NonNull Group group, @NonNull ImageView ivRobot,
      @NonNull ImageView ivRobotSmall, @NonNull ConstraintLayout contentLayout,
      @NonNull ScrollView scrollView, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv5,
      @NonNull TextView tvAssessment, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.group = group;
    this.ivRobot = ivRobot;
    this.ivRobotSmall = ivRobotSmall;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv5 = tv5;
    this.tvAssessment = tvAssessment;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent is given and nothing is attached.
   */
  @NonNull
  public static ActivityEntranceAssessmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntranceAssessmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only shapes the layout params. addView below
    // does any attaching, so attachToParent set with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_entrance_assessment_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntranceAssessmentSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks past the return to the throw, so the constructor runs only when all
    // twelve children were found.
    missingId: {
      id = R.id.flow_layout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_robot;
      ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.iv_robot_small;
      ImageView ivRobotSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotSmall == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only beneath the view it is
      // given. This cast sits mid-sequence, so a root that is not a ConstraintLayout throws
      // ClassCastException before the later lookups run, even if some of those views are missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_assessment;
      TextView tvAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessment == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same cast root.
      return new ActivityEntranceAssessmentSelectBinding((ConstraintLayout) rootView, flowLayout,
          group, ivRobot, ivRobotSmall, contentLayout, scrollView, tv0, tv1, tv2, tv3, tv5,
          tvAssessment, tvSkip);
    }
    // Builds the exception message from the resource name, so it ends in id/tv_skip if that is the
    // first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
