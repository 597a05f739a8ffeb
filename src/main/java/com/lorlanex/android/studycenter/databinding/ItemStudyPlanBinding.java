/*
 * Binds a study plan list item whose LinearLayout root contains 28 named children: layouts,
 * images, text views and plain views. bind walks the children in a fixed order, assigning each ID
 * to id before its lookup. It builds the binding only after all 28 are non-null. The first absent
 * child ends the walk, and its resource name becomes the exception message. Both inflate overloads
 * inflate detached and go through bind, so every field of a returned binding refers to a view in
 * the same inflated tree.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_study_plan: dividerView, homeworkButton, homeworkView, imageView, ivPunchCard, layoutResourceInfo, lockView, sortView, statusView, titleView, topLine, tvHomework, tvMasteryRate, tvPaperAction, tvResourceType, tvReviewStatus, tvStudy, tvStudyEvent, tvSubType, tvTitle, viewExtraInfo, viewHomeworkDivider, viewKeepStudy, viewMasteryDivider, viewPunchCardSpace, viewPunched, viewReviewDivider, viewTopDivider.
 */
public final class ItemStudyPlanBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; all 28 lookups search beneath it, never the root
   * itself.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of four LinearLayout children. The assignment in bind casts to LinearLayout, so a
   * different widget under divider_view throws ClassCastException.
   */
  @NonNull
  public final LinearLayout dividerView;

  @NonNull
  public final TextView homeworkButton;

  @NonNull
  public final LinearLayout homeworkView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivPunchCard;

  @NonNull
  public final LinearLayout layoutResourceInfo;

  @NonNull
  public final LinearLayout lockView;

  @NonNull
  public final LinearLayout sortView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView titleView;

  /**
   * Typed as View, like the eight view-prefixed fields at the end, so the lookup accepts any
   * widget class for top_line.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvHomework;

  @NonNull
  public final TextView tvMasteryRate;

  @NonNull
  public final TextView tvPaperAction;

  @NonNull
  public final TextView tvResourceType;

  @NonNull
  public final TextView tvReviewStatus;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvStudyEvent;

  @NonNull
  public final TextView tvSubType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewExtraInfo;

  @NonNull
  public final View viewHomeworkDivider;

  @NonNull
  public final View viewKeepStudy;

  @NonNull
  public final View viewMasteryDivider;

  @NonNull
  public final View viewPunchCardSpace;

  @NonNull
  public final View viewPunched;

  @NonNull
  public final View viewReviewDivider;

  @NonNull
  public final View viewTopDivider;

  /**
   * Parameters follow the same order as the lookups in bind. Adding a child means adding a field,
   * a parameter, an assignment and a lookup in matching positions.
   */
  private ItemStudyPlanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dividerView, @NonNull TextView homeworkButton, @NonNull LinearLayout homeworkView, @NonNull ImageView imageView, @NonNull ImageView ivPunchCard, @NonNull LinearLayout layoutResourceInfo, @NonNull LinearLayout lockView, @NonNull LinearLayout sortView, @NonNull TextView statusView, @NonNull TextView titleView, @NonNull View topLine, @NonNull TextView tvHomework, @NonNull TextView tvMasteryRate, @NonNull TextView tvPaperAction, @NonNull TextView tvResourceType, @NonNull TextView tvReviewStatus, @NonNull TextView tvStudy, @NonNull TextView tvStudyEvent, @NonNull TextView tvSubType, @NonNull TextView tvTitle, @NonNull View viewExtraInfo, @NonNull View viewHomeworkDivider, @NonNull View viewKeepStudy, @NonNull View viewMasteryDivider, @NonNull View viewPunchCardSpace, @NonNull View viewPunched, @NonNull View viewReviewDivider, @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.homeworkButton = homeworkButton;
    this.homeworkView = homeworkView;
    this.imageView = imageView;
    this.ivPunchCard = ivPunchCard;
    this.layoutResourceInfo = layoutResourceInfo;
    this.lockView = lockView;
    this.sortView = sortView;
    this.statusView = statusView;
    this.titleView = titleView;
    this.topLine = topLine;
    this.tvHomework = tvHomework;
    this.tvMasteryRate = tvMasteryRate;
    this.tvPaperAction = tvPaperAction;
    this.tvResourceType = tvResourceType;
    this.tvReviewStatus = tvReviewStatus;
    this.tvStudy = tvStudy;
    this.tvStudyEvent = tvStudyEvent;
    this.tvSubType = tvSubType;
    this.tvTitle = tvTitle;
    this.viewExtraInfo = viewExtraInfo;
    this.viewHomeworkDivider = viewHomeworkDivider;
    this.viewKeepStudy = viewKeepStudy;
    this.viewMasteryDivider = viewMasteryDivider;
    this.viewPunchCardSpace = viewPunchCardSpace;
    this.viewPunched = viewPunched;
    this.viewReviewDivider = viewReviewDivider;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type, so callers adding the item to a container need no cast.
    return rootView;
  }

  @NonNull
  public static ItemStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the item's root layout params come from the container
    // that later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the item root. With true,
    // the inflater would return the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.item_study_plan, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. This runs before bind, so an
      // item attached here stays attached even if bind then throws for an absent child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      // The first lookup; if divider_view is absent, the other 27 searches never run.
      id = R.id.divider_view;
      LinearLayout dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Each block reassigns id before searching, so id always names the lookup being checked.
      // Moving an assignment after its lookup would make the message name the previous child.
      id = R.id.homework_button;
      TextView homeworkButton = ViewBindings.findChildViewById(rootView, id);
      if (homeworkButton == null) {
        break missingId;
      }

      id = R.id.homework_view;
      LinearLayout homeworkView = ViewBindings.findChildViewById(rootView, id);
      if (homeworkView == null) {
        break missingId;
      }

      id = R.id.image_view;
      // ImageView lookups like this one and iv_punch_card throw ClassCastException, not the
      // missing-view exception, if the ID belongs to a different widget type.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_punch_card;
      ImageView ivPunchCard = ViewBindings.findChildViewById(rootView, id);
      if (ivPunchCard == null) {
        break missingId;
      }

      id = R.id.layout_resource_info;
      LinearLayout layoutResourceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutResourceInfo == null) {
        break missingId;
      }

      id = R.id.lock_view;
      LinearLayout lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.sort_view;
      LinearLayout sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_homework;
      TextView tvHomework = ViewBindings.findChildViewById(rootView, id);
      if (tvHomework == null) {
        break missingId;
      }

      id = R.id.tv_mastery_rate;
      TextView tvMasteryRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMasteryRate == null) {
        break missingId;
      }

      id = R.id.tv_paper_action;
      TextView tvPaperAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperAction == null) {
        break missingId;
      }

      id = R.id.tv_resource_type;
      TextView tvResourceType = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceType == null) {
        break missingId;
      }

      id = R.id.tv_review_status;
      TextView tvReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStatus == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tv_study_event;
      TextView tvStudyEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyEvent == null) {
        break missingId;
      }

      id = R.id.tv_sub_type;
      TextView tvSubType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubType == null) {
        break missingId;
      }

      // If two descendants share tv_title, findChildViewById returns the first one it reaches
      // while walking the root's children in order.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_extra_info;
      View viewExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewExtraInfo == null) {
        break missingId;
      }

      id = R.id.view_homework_divider;
      View viewHomeworkDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeworkDivider == null) {
        break missingId;
      }

      id = R.id.view_keep_study;
      View viewKeepStudy = ViewBindings.findChildViewById(rootView, id);
      if (viewKeepStudy == null) {
        break missingId;
      }

      id = R.id.view_mastery_divider;
      View viewMasteryDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMasteryDivider == null) {
        break missingId;
      }

      // A view set to GONE in the layout is still found, since the search ignores visibility.
      id = R.id.view_punch_card_space;
      View viewPunchCardSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewPunchCardSpace == null) {
        break missingId;
      }

      id = R.id.view_punched;
      View viewPunched = ViewBindings.findChildViewById(rootView, id);
      if (viewPunched == null) {
        break missingId;
      }

      id = R.id.view_review_divider;
      View viewReviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewDivider == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all 28 children were found.
      id = R.id.view_top_divider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root of item_study_plan is not a
      // LinearLayout. Arguments must stay in constructor order, because many share a type and a
      // swap would still compile.
      return new ItemStudyPlanBinding((LinearLayout) rootView, dividerView, homeworkButton, homeworkView, imageView, ivPunchCard, layoutResourceInfo, lockView, sortView, statusView, titleView, topLine, tvHomework, tvMasteryRate, tvPaperAction, tvResourceType, tvReviewStatus, tvStudy, tvStudyEvent, tvSubType, tvTitle, viewExtraInfo, viewHomeworkDivider, viewKeepStudy, viewMasteryDivider, viewPunchCardSpace, viewPunched, viewReviewDivider, viewTopDivider);
    }
    // Example: with every child present except view_punched, id holds R.id.view_punched here, and
    // the message ends with that ID's full package:id/view_punched name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
