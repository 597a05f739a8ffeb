/*
 * Binds the activity_assistant layout, whose root must be a CanvasClipFrame, by looking up eight
 * required children by ID and exposing them as fields. The header and role sections are included
 * layouts, so each is wrapped in its own binding through AssistantChatHeaderBinding.bind and
 * AssistantChatRoleBinding.bind. Both inflate overloads end in bind, so a layout missing any of
 * the eight children fails with a NullPointerException naming that child's resource.
 */
package binding;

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

import speech.SpeechView;

/**
 * Binding for activity_assistant: the header, the teacher's role card, the message list with its
 * scroll-to-bottom button, tip and teacher menu, and the text and speech input panels.
 */
public final class ActivityAssistantBinding implements ViewBinding {
  @NonNull
  private final CanvasClipFrame rootView;

  @NonNull
  public final DropDownFilterView filterView;

  @NonNull
  public final ImageView ivScrollToBottom;

  /**
   * An included layout, held as its own binding rather than as a plain view.
   */
  @NonNull
  public final AssistantChatHeaderBinding layoutHeader;

  @NonNull
  public final AssistantChatRoleBinding layoutRole;

  @NonNull
  public final SpeechView layoutSpeechRecording;

  @NonNull
  public final CustomTextNormalLayout layoutText;

  @NonNull
  public final TextView layoutTip;

  @NonNull
  public final HqwxRefreshLayout smartRefreshLayout;

  private ActivityAssistantBinding(@NonNull CanvasClipFrame rootView, @NonNull DropDownFilterView filterView,
      @NonNull ImageView ivScrollToBottom, @NonNull AssistantChatHeaderBinding layoutHeader,
      @NonNull AssistantChatRoleBinding layoutRole, @NonNull SpeechView layoutSpeechRecording,
      @NonNull CustomTextNormalLayout layoutText, @NonNull TextView layoutTip,
      @NonNull HqwxRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.ivScrollToBottom = ivScrollToBottom;
    this.layoutHeader = layoutHeader;
    this.layoutRole = layoutRole;
    this.layoutSpeechRecording = layoutSpeechRecording;
    this.layoutText = layoutText;
    this.layoutTip = layoutTip;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public CanvasClipFrame getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added afterwards, only when
    // attachToParent is true; with a null parent that throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistantBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a null result breaks out with id naming that child.
    // The lookups run in a fixed order and only the first missing one is reported, e.g.
    // layout_role when the filter view, scroll button and header were found.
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
      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The found header view is bound at once, before the remaining lookups run.
      AssistantChatHeaderBinding binding_layoutHeader = AssistantChatHeaderBinding.bind(layoutHeader);
      id = R.id.layout_role;
      View layoutRole = ViewBindings.findChildViewById(rootView, id);
      if (layoutRole == null) {
        break missingId;
      }
      AssistantChatRoleBinding binding_layoutRole = AssistantChatRoleBinding.bind(layoutRole);
      id = R.id.layout_speech_recording;
      SpeechView layoutSpeechRecording = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeechRecording == null) {
        break missingId;
      }
      id = R.id.layout_text;
      CustomTextNormalLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }
      id = R.id.layout_tip;
      TextView layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }
      id = R.id.smart_refresh_layout;
      HqwxRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeed. A root of another type throws a
      // ClassCastException here.
      return new ActivityAssistantBinding((CanvasClipFrame) rootView, filterView, ivScrollToBottom,
          binding_layoutHeader, binding_layoutRole, layoutSpeechRecording, layoutText, layoutTip,
          smartRefreshLayout);
    }
    // The message uses the full package:type/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
