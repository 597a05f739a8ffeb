/*
 * Binds a paper record row: a LinearLayout root with a CanvasClipTextView action view and five
 * text views. Each inflate path ends in bind, which finds the six children in a fixed order. The
 * binding is built only when all six exist. The first child not found ends the sequence, and its
 * resource name goes into the exception message.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_paper_record: actionView, nameView, statusView, tvPaperName, tvProgress, tvReviewStatus.
 */
public final class ItemPaperRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CanvasClipTextView, while the other five children are plain TextViews, so callers get
   * it as that type without casting.
   */
  @NonNull
  public final CanvasClipTextView actionView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReviewStatus;

  /**
   * Private, with parameters in the same order as the lookups in bind; bind has already
   * null-checked every argument.
   */
  private ItemPaperRecordBinding(@NonNull LinearLayout rootView, @NonNull CanvasClipTextView actionView, @NonNull TextView nameView, @NonNull TextView statusView, @NonNull TextView tvPaperName, @NonNull TextView tvProgress, @NonNull TextView tvReviewStatus) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.nameView = nameView;
    this.statusView = statusView;
    this.tvPaperName = tvPaperName;
    this.tvProgress = tvProgress;
    this.tvReviewStatus = tvReviewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately after inflating with attachToRoot false means inflate returns the row
    // itself rather than the parent, and bind needs the row.
    View root = inflater.inflate(R.layout.item_paper_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.action_view;
      // The generic helper takes its type from this assignment. If the layout puts another widget
      // class under action_view, the failure is a ClassCastException rather than the missing-view
      // exception.
      CanvasClipTextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_paper_name;
      TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_review_status;
      TextView tvReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root cast throws ClassCastException
      // if the root of item_paper_record is not a LinearLayout.
      return new ItemPaperRecordBinding((LinearLayout) rootView, actionView, nameView, statusView, tvPaperName, tvProgress, tvReviewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
