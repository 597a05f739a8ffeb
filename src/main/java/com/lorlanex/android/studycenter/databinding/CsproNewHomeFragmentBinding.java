/*
 * Binds the study home screen's thirteen required views to fields on one object, among them the
 * task and knowledge counters, the pass-rate value and unit labels, the make-up report toggle,
 * arrow, entry and group, the general report button and the swipe refresh layout. inflate builds
 * the tree and passes it to bind. bind resolves each ID in alphabetical order of the ID names and
 * stops at the first absent one, putting its resource name into the exception, so every field of a
 * returned binding is non-null. The root must be a LinearLayout.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for cspro_new_home_fragment: finishTaskCountView, generalReportButton, makeUpReportArrow, makeUpReportEntry, makeUpReportGroup, makeUpReportToggle, masteryKnowledgeCountView, passRateUnitView, passRateView, planClickTipsView, refreshLayout, totalKnowledgeCountView, totalTaskCountView.
 */
public final class CsproNewHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finishTaskCountView;

  @NonNull
  public final Button generalReportButton;

  /**
   * The make-up report arrow, entry, group and toggle are four distinct IDs, each checked on its
   * own; the binding does not relate them.
   */
  @NonNull
  public final ImageView makeUpReportArrow;

  @NonNull
  public final TextView makeUpReportEntry;

  @NonNull
  public final LinearLayout makeUpReportGroup;

  @NonNull
  public final LinearLayout makeUpReportToggle;

  @NonNull
  public final TextView masteryKnowledgeCountView;

  @NonNull
  public final TextView passRateUnitView;

  @NonNull
  public final TextView passRateView;

  /**
   * Typed as View, so any view class carrying plan_click_tips_view passes the lookup.
   */
  @NonNull
  public final View planClickTipsView;

  /**
   * A SwipeRefreshLayout found beneath the root, not the root itself. Views inside it are still
   * found, since the search covers the whole subtree under each direct child.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView totalKnowledgeCountView;

  @NonNull
  public final TextView totalTaskCountView;

  private CsproNewHomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView finishTaskCountView, @NonNull Button generalReportButton, @NonNull ImageView makeUpReportArrow, @NonNull TextView makeUpReportEntry, @NonNull LinearLayout makeUpReportGroup, @NonNull LinearLayout makeUpReportToggle, @NonNull TextView masteryKnowledgeCountView, @NonNull TextView passRateUnitView, @NonNull TextView passRateView, @NonNull View planClickTipsView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView totalKnowledgeCountView, @NonNull TextView totalTaskCountView) {
    this.rootView = rootView;
    this.finishTaskCountView = finishTaskCountView;
    this.generalReportButton = generalReportButton;
    this.makeUpReportArrow = makeUpReportArrow;
    this.makeUpReportEntry = makeUpReportEntry;
    this.makeUpReportGroup = makeUpReportGroup;
    this.makeUpReportToggle = makeUpReportToggle;
    this.masteryKnowledgeCountView = masteryKnowledgeCountView;
    this.passRateUnitView = passRateUnitView;
    this.passRateView = passRateView;
    this.planClickTipsView = planClickTipsView;
    this.refreshLayout = refreshLayout;
    this.totalKnowledgeCountView = totalKnowledgeCountView;
    this.totalTaskCountView = totalTaskCountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproNewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproNewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the returned root is the inflated layout itself.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.cspro_new_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproNewHomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // The block ends in a return, so the code after it runs only after a break. Example: if the
    // layout lacks pass_rate_view, the first eight lookups succeed, id is R.id.pass_rate_view at
    // the break, and the exception names that resource.
    missingId: {
      id = R.id.finish_task_count_view;
      TextView finishTaskCountView = ViewBindings.findChildViewById(rootView, id);
      if (finishTaskCountView == null) {
        break missingId;
      }

      id = R.id.general_report_button;
      // The generic lookup takes its type from the variable. A view with this ID that is not a
      // Button throws ClassCastException here instead of yielding null.
      Button generalReportButton = ViewBindings.findChildViewById(rootView, id);
      if (generalReportButton == null) {
        break missingId;
      }

      id = R.id.make_up_report_arrow;
      ImageView makeUpReportArrow = ViewBindings.findChildViewById(rootView, id);
      if (makeUpReportArrow == null) {
        break missingId;
      }

      id = R.id.make_up_report_entry;
      TextView makeUpReportEntry = ViewBindings.findChildViewById(rootView, id);
      if (makeUpReportEntry == null) {
        break missingId;
      }

      id = R.id.make_up_report_group;
      LinearLayout makeUpReportGroup = ViewBindings.findChildViewById(rootView, id);
      if (makeUpReportGroup == null) {
        break missingId;
      }

      id = R.id.make_up_report_toggle;
      LinearLayout makeUpReportToggle = ViewBindings.findChildViewById(rootView, id);
      if (makeUpReportToggle == null) {
        break missingId;
      }

      id = R.id.mastery_knowledge_count_view;
      TextView masteryKnowledgeCountView = ViewBindings.findChildViewById(rootView, id);
      if (masteryKnowledgeCountView == null) {
        break missingId;
      }

      id = R.id.pass_rate_unit_view;
      TextView passRateUnitView = ViewBindings.findChildViewById(rootView, id);
      if (passRateUnitView == null) {
        break missingId;
      }

      id = R.id.pass_rate_view;
      TextView passRateView = ViewBindings.findChildViewById(rootView, id);
      if (passRateView == null) {
        break missingId;
      }

      id = R.id.plan_click_tips_view;
      View planClickTipsView = ViewBindings.findChildViewById(rootView, id);
      if (planClickTipsView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.total_knowledge_count_view;
      TextView totalKnowledgeCountView = ViewBindings.findChildViewById(rootView, id);
      if (totalKnowledgeCountView == null) {
        break missingId;
      }

      id = R.id.total_task_count_view;
      TextView totalTaskCountView = ViewBindings.findChildViewById(rootView, id);
      if (totalTaskCountView == null) {
        break missingId;
      }

      // A root that is a ViewGroup but not a LinearLayout gets through all thirteen lookups and
      // then throws ClassCastException here. A root that is no ViewGroup at all fails the first
      // lookup instead.
      return new CsproNewHomeFragmentBinding((LinearLayout) rootView, finishTaskCountView, generalReportButton, makeUpReportArrow, makeUpReportEntry, makeUpReportGroup, makeUpReportToggle, masteryKnowledgeCountView, passRateUnitView, passRateView, planClickTipsView, refreshLayout, totalKnowledgeCountView, totalTaskCountView);
    }
    // getResourceName returns the package:type/entry form for the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
