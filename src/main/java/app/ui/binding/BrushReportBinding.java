/*
 * Gives typed, non-null access to the views of the activity_brush_report layout: eight TextViews,
 * one RelativeLayout, an included header and the root itself. The inflate overloads inflate that
 * layout and hand the root to bind. bind resolves each child by id in a fixed order and returns an
 * instance only when all are found. The header is exposed as a BackBarBinding, so its own children
 * are reached through that object rather than as fields here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class BrushReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allFinishCountView;

  @NonNull
  public final RelativeLayout allFinishLayout;

  @NonNull
  public final TextView allFinishNotice;

  @NonNull
  public final TextView challengeStartTime;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView notFinishCountView;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final TextView showRankView;

  /**
   * Wraps the included header view; bind finds only that view by id and leaves its children to
   * BackBarBinding.bind.
   */
  @NonNull
  public final BackBarBinding header;

  /**
   * Same object as rootView: bind casts the root rather than looking up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView showRecordAnalysisView;

  private BrushReportBinding(@NonNull LinearLayout rootView, @NonNull TextView allFinishCountView,
      @NonNull RelativeLayout allFinishLayout, @NonNull TextView allFinishNotice,
      @NonNull TextView challengeStartTime, @NonNull TextView descView,
      @NonNull TextView notFinishCountView, @NonNull TextView shareView,
      @NonNull TextView showRankView, @NonNull BackBarBinding header,
      @NonNull LinearLayout container, @NonNull TextView showRecordAnalysisView) {
    this.rootView = rootView;
    this.allFinishCountView = allFinishCountView;
    this.allFinishLayout = allFinishLayout;
    this.allFinishNotice = allFinishNotice;
    this.challengeStartTime = challengeStartTime;
    this.descView = descView;
    this.notFinishCountView = notFinishCountView;
    this.shareView = shareView;
    this.showRankView = showRankView;
    this.header = header;
    this.container = container;
    this.showRecordAnalysisView = showRecordAnalysisView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the inflated root; attaching, when asked, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_brush_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in declaration order and stop at the first null, so with several children
    // missing only the earliest in this sequence is named.
    missingId: {
      id = R.id.brush_report_all_finish_count_view;
      TextView allFinishCountView = ViewBindings.findChildViewById(rootView, id);
      if (allFinishCountView == null) {
        break missingId;
      }

      id = R.id.brush_report_all_finish_layout;
      RelativeLayout allFinishLayout = ViewBindings.findChildViewById(rootView, id);
      if (allFinishLayout == null) {
        break missingId;
      }

      id = R.id.brush_report_all_finish_notice;
      TextView allFinishNotice = ViewBindings.findChildViewById(rootView, id);
      if (allFinishNotice == null) {
        break missingId;
      }

      id = R.id.brush_report_challenge_start_time;
      TextView challengeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (challengeStartTime == null) {
        break missingId;
      }

      id = R.id.brush_report_desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.brush_report_not_all_finish_count_view;
      TextView notFinishCountView = ViewBindings.findChildViewById(rootView, id);
      if (notFinishCountView == null) {
        break missingId;
      }

      id = R.id.brush_report_share_view;
      TextView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.brush_report_show_rank_view;
      TextView showRankView = ViewBindings.findChildViewById(rootView, id);
      if (showRankView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view is confirmed present, so BackBarBinding.bind never
      // receives null from this path.
      BackBarBinding headerBinding = BackBarBinding.bind(header);

      // This root cast runs after nine lookups, so missing children among those are reported
      // before a wrong root type raises ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.show_brush_record_analysis_view;
      TextView showRecordAnalysisView = ViewBindings.findChildViewById(rootView, id);
      if (showRecordAnalysisView == null) {
        break missingId;
      }

      return new BrushReportBinding((LinearLayout) rootView, allFinishCountView, allFinishLayout,
          allFinishNotice, challengeStartTime, descView, notFinishCountView, shareView, showRankView,
          headerBinding, container, showRecordAnalysisView);
    }
    // For example, with brush_report_share_view absent, id is R.id.brush_report_share_view here
    // and getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
