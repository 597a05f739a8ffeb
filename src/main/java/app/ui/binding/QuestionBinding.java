/*
 * Binds the question screen's layout: bottom bar, countdown view, floating assistant layer, pause
 * tips, loading status, header, pager and a top view. inflate creates the layout and passes the
 * root to bind. bind looks up eight children in order and throws on the first missing id, naming
 * it. The root must be a RelativeLayout and also fills the container field, so container and
 * getRoot refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.assistant.ui.widget.AssistantFloatDragLayout;
import com.lorlanex.android.tiku.common.CountTimeView;
import com.lorlanex.android.tiku.common.ui.PracticesHeader;
import com.lorlanex.android.tiku.common.ui.question.BottomBar;
import com.lorlanex.android.tiku.common.ui.question.TipsPauseView;
import com.lorlanex.android.tiku.widgets.FixTransactionTooLargeExceptionViewPager;

public final class QuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomNavi;

  @NonNull
  public final CountTimeView countTimeView;

  @NonNull
  public final AssistantFloatDragLayout layoutAssistantFloat;

  @NonNull
  public final TipsPauseView llytPause;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final PracticesHeader practicesHeader;

  @NonNull
  public final FixTransactionTooLargeExceptionViewPager practicesViewPager;

  /**
   * Assigned the root itself in bind rather than a looked-up child.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Held as a plain View, so bind checks only that it exists, not any narrower type.
   */
  @NonNull
  public final View vTop;

  private QuestionBinding(@NonNull RelativeLayout rootView, @NonNull BottomBar bottomNavi,
      @NonNull CountTimeView countTimeView, @NonNull AssistantFloatDragLayout layoutAssistantFloat,
      @NonNull TipsPauseView llytPause, @NonNull LoadingDataStatusView loadingStatusView,
      @NonNull PracticesHeader practicesHeader,
      @NonNull FixTransactionTooLargeExceptionViewPager practicesViewPager,
      @NonNull RelativeLayout container, @NonNull View vTop) {
    this.rootView = rootView;
    this.bottomNavi = bottomNavi;
    this.countTimeView = countTimeView;
    this.layoutAssistantFloat = layoutAssistantFloat;
    this.llytPause = llytPause;
    this.loadingStatusView = loadingStatusView;
    this.practicesHeader = practicesHeader;
    this.practicesViewPager = practicesViewPager;
    this.container = container;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are made for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams and addView does the attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.act_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, report its resource name.
    int id;
    // A null lookup breaks out with id still set to the failed id. Example: a layout lacking
    // llyt_pause passes the first three checks and stops at llyt_pause, and later ids are never
    // tried.
    missingId: {
      id = R.id.bottom_navi;
      // findChildViewById searches within the root's children and returns null when the root is
      // not a ViewGroup.
      BottomBar bottomNavi = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavi == null) {
        break missingId;
      }

      id = R.id.count_time_view;
      CountTimeView countTimeView = ViewBindings.findChildViewById(rootView, id);
      if (countTimeView == null) {
        break missingId;
      }

      id = R.id.layout_assistant_float;
      AssistantFloatDragLayout layoutAssistantFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssistantFloat == null) {
        break missingId;
      }

      id = R.id.llyt_pause;
      TipsPauseView llytPause = ViewBindings.findChildViewById(rootView, id);
      if (llytPause == null) {
        break missingId;
      }

      id = R.id.loading_status_view;
      LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      id = R.id.practices_header;
      PracticesHeader practicesHeader = ViewBindings.findChildViewById(rootView, id);
      if (practicesHeader == null) {
        break missingId;
      }

      id = R.id.practices_viewPager;
      FixTransactionTooLargeExceptionViewPager practicesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (practicesViewPager == null) {
        break missingId;
      }

      // The cast comes before the v_top lookup. A root that is not a RelativeLayout therefore
      // throws ClassCastException here, even when v_top is also absent.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new QuestionBinding((RelativeLayout) rootView, bottomNavi, countTimeView,
          layoutAssistantFloat, llytPause, loadingStatusView, practicesHeader, practicesViewPager,
          container, vTop);
    }
    // Runs only after a break. The message uses the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
