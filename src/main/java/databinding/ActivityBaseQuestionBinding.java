/*
 * Binds the activity_base_question layout, whose LinearLayout root holds six required children and
 * one optional countdown view. bind looks the required children up in declaration order and throws
 * on the first one missing. It then sets countTimeView, which stays null where the layout has no
 * count_time_view. Both inflate overloads end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.assistant.ui.widget.AssistantFloatDragLayout;
import com.lorlanex.android.tiku.common.ui.PracticesHeader;
import com.lorlanex.android.tiku.common.ui.question.BottomBar;
import com.lorlanex.android.tiku.common.ui.question.TipsPauseView;
import com.lorlanex.android.tiku.widgets.FixTransactionTooLargeExceptionViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_base_question: practicesHeader, tipsPauseView, practicesViewPager, loadingStatusView, bottomBar, assistantFloatLayout.
 */
public final class ActivityBaseQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PracticesHeader practicesHeader;

  @NonNull
  public final TipsPauseView tipsPauseView;

  @NonNull
  public final FixTransactionTooLargeExceptionViewPager practicesViewPager;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final AssistantFloatDragLayout assistantFloatLayout;

  /** The countdown a timed paper shows before it opens. */
  public com.lorlanex.android.tiku.common.CountTimeView countTimeView;

  /**
   * Takes only the required views; bind sets countTimeView afterwards.
   */
  private ActivityBaseQuestionBinding(@NonNull LinearLayout rootView, @NonNull PracticesHeader practicesHeader, @NonNull TipsPauseView tipsPauseView, @NonNull FixTransactionTooLargeExceptionViewPager practicesViewPager, @NonNull LoadingDataStatusView loadingStatusView, @NonNull BottomBar bottomBar, @NonNull AssistantFloatDragLayout assistantFloatLayout) {
    this.rootView = rootView;
    this.practicesHeader = practicesHeader;
    this.tipsPauseView = tipsPauseView;
    this.practicesViewPager = practicesViewPager;
    this.loadingStatusView = loadingStatusView;
    this.bottomBar = bottomBar;
    this.assistantFloatLayout = assistantFloatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand, so attachToParent true requires a
    // non-null parent. The root is attached before bind checks its children, so a failing bind
    // still leaves it in the parent.
    View root = inflater.inflate(R.layout.activity_base_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // Each failed lookup breaks out with id still naming that view and skips the remaining
    // lookups; the block returns only when all six are found.
    missingId: {
      id = R.id.practices_header;
      PracticesHeader practicesHeader = ViewBindings.findChildViewById(rootView, id);
      if (practicesHeader == null) {
        break missingId;
      }

      id = R.id.tips_pause_view;
      TipsPauseView tipsPauseView = ViewBindings.findChildViewById(rootView, id);
      if (tipsPauseView == null) {
        break missingId;
      }

      id = R.id.practices_view_pager;
      FixTransactionTooLargeExceptionViewPager practicesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (practicesViewPager == null) {
        break missingId;
      }

      id = R.id.loading_status_view;
      LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.assistant_float_layout;
      AssistantFloatDragLayout assistantFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (assistantFloatLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      ActivityBaseQuestionBinding binding = new ActivityBaseQuestionBinding((LinearLayout) rootView, practicesHeader, tipsPauseView, practicesViewPager, loadingStatusView, bottomBar, assistantFloatLayout);
      // Looked up without a null check, so a layout without count_time_view still binds and leaves
      // the field null; the field is not final, so callers can read or replace it later.
      binding.countTimeView = ViewBindings.findChildViewById(rootView, R.id.count_time_view);
      return binding;
    }
    // Reached only through a break; getResourceName turns the failing id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
