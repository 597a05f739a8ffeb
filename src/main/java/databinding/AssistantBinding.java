/*
 * Binds the assistant layout, whose root is a CanvasClipFrame, to typed fields for the filter
 * view, scroll button, guide tip, speech panel, text input layout and refresh layout. It also
 * holds two nested bindings for the included header and title bar. bind looks each child up in
 * field order and throws, naming the id, at the first one missing. The two included layouts are
 * found as plain views and then bound by their own binding classes. The inflate overloads inflate
 * the layout and pass its root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipFrame;
import com.lorlanex.android.platform.widgets.dropdownmenu.DropDownFilterView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.studycenter.assistant.speech.widgets.CustomTextNormalLayout;
import speechpanel.SpeechPanel;

/**
 * Binding for assistant: the assistant dialog, its header or compact title bar, the message list with its scroll-to-bottom
 * button, guide tip and teacher menu, and the text and speech input panels.
 */
public final class AssistantBinding implements ViewBinding {
  @NonNull
  private final CanvasClipFrame rootView;

  @NonNull
  public final DropDownFilterView filterView;

  @NonNull
  public final ImageView ivScrollToBottom;

  @NonNull
  public final TextView layoutGuideTip;

  /**
   * Wraps the included header view rather than holding it; the header's own views are reached
   * through this binding.
   */
  @NonNull
  public final AssistantDialogHeaderBinding layoutHeader;

  @NonNull
  public final SpeechPanel layoutSpeechRecording;

  @NonNull
  public final CustomTextNormalLayout layoutText;

  /**
   * Also a nested binding, for the included title bar view.
   */
  @NonNull
  public final AssistantDialogTitleBarBinding layoutTitleBar;

  @NonNull
  public final HqwxRefreshLayout smartRefreshLayout;

  /**
   * Private; only bind calls it, after all six views and both nested bindings are in hand.
   */
  private AssistantBinding(@NonNull CanvasClipFrame rootView, @NonNull DropDownFilterView filterView, @NonNull ImageView ivScrollToBottom, @NonNull TextView layoutGuideTip, @NonNull AssistantDialogHeaderBinding layoutHeader, @NonNull SpeechPanel layoutSpeechRecording, @NonNull CustomTextNormalLayout layoutText, @NonNull AssistantDialogTitleBarBinding layoutTitleBar, @NonNull HqwxRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.ivScrollToBottom = ivScrollToBottom;
    this.layoutGuideTip = layoutGuideTip;
    this.layoutHeader = layoutHeader;
    this.layoutSpeechRecording = layoutSpeechRecording;
    this.layoutText = layoutText;
    this.layoutTitleBar = layoutTitleBar;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public CanvasClipFrame getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so attachToParent true needs a non-null parent, and
    // the root joins the parent even when bind then throws.
    View root = inflater.inflate(R.layout.assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.filter_view;
      DropDownFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }
      id = R.id.iv_scroll_to_bottom;
      ImageView ivScrollToBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollToBottom == null) {
        break missingId;
      }
      id = R.id.layout_guide_tip;
      TextView layoutGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuideTip == null) {
        break missingId;
      }
      id = R.id.layout_header;
      // Found as a plain View, since the included layout's root is bound separately below.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Builds the header's nested binding from the found view before the remaining lookups.
      AssistantDialogHeaderBinding binding_layoutHeader = AssistantDialogHeaderBinding.bind(layoutHeader);
      id = R.id.layout_speech_recording;
      SpeechPanel layoutSpeechRecording = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeechRecording == null) {
        break missingId;
      }
      id = R.id.layout_text;
      CustomTextNormalLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }
      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // The title bar's view gets its own binding the same way, just before the last lookup.
      AssistantDialogTitleBarBinding binding_layoutTitleBar = AssistantDialogTitleBarBinding.bind(layoutTitleBar);
      id = R.id.smart_refresh_layout;
      HqwxRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }
      // The cast needs the root to be a CanvasClipFrame; the two nested bindings take the place of
      // their raw views.
      return new AssistantBinding((CanvasClipFrame) rootView, filterView, ivScrollToBottom, layoutGuideTip, binding_layoutHeader, layoutSpeechRecording, layoutText, binding_layoutTitleBar, smartRefreshLayout);
    }
    // Reached only by a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
