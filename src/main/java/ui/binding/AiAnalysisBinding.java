/*
 * Holds typed references to the eight views of the ai_analysis layout, under its LinearLayout
 * root: one image view, four text views, two LinearLayouts and one plain View. inflate inflates
 * the layout and passes the root to bind, and bind also accepts a view inflated elsewhere. bind
 * finds each view by ID in field order and throws at the first absent one, so a returned instance
 * has every field set.
 */
package ui.binding;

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
 * Binding for ai_analysis: ivSwitch, tvAnalysis, layoutUnlock, tvUnlock, layoutReasoning, tvReasoningTitle, viewReasoningLine, tvReasoning.
 */
public final class AiAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvAnalysis;

  /**
   * layoutUnlock and layoutReasoning are kept as LinearLayout, so callers can add or remove their
   * children directly.
   */
  @NonNull
  public final LinearLayout layoutUnlock;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final LinearLayout layoutReasoning;

  @NonNull
  public final TextView tvReasoningTitle;

  /**
   * This field is a plain View, so only View methods such as visibility are reachable without a
   * cast.
   */
  @NonNull
  public final View viewReasoningLine;

  @NonNull
  public final TextView tvReasoning;

  /**
   * The constructor is private. bind is its only caller, and bind passes only views it has found.
   */
  private AiAnalysisBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSwitch, @NonNull TextView tvAnalysis, @NonNull LinearLayout layoutUnlock, @NonNull TextView tvUnlock, @NonNull LinearLayout layoutReasoning, @NonNull TextView tvReasoningTitle, @NonNull View viewReasoningLine, @NonNull TextView tvReasoning) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.tvAnalysis = tvAnalysis;
    this.layoutUnlock = layoutUnlock;
    this.tvUnlock = tvUnlock;
    this.layoutReasoning = layoutReasoning;
    this.tvReasoningTitle = tvReasoningTitle;
    this.viewReasoningLine = viewReasoningLine;
    this.tvReasoning = tvReasoning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params from parent, and
    // addView below then attaches it. An attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.ai_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order. For a layout missing both iv_switch and tv_reasoning, only
      // iv_switch is reported.
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.layout_unlock;
      LinearLayout layoutUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlock == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.layout_reasoning;
      LinearLayout layoutReasoning = ViewBindings.findChildViewById(rootView, id);
      if (layoutReasoning == null) {
        break missingId;
      }

      id = R.id.tv_reasoning_title;
      TextView tvReasoningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasoningTitle == null) {
        break missingId;
      }

      id = R.id.view_reasoning_line;
      View viewReasoningLine = ViewBindings.findChildViewById(rootView, id);
      if (viewReasoningLine == null) {
        break missingId;
      }

      id = R.id.tv_reasoning;
      TextView tvReasoning = ViewBindings.findChildViewById(rootView, id);
      if (tvReasoning == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The root must be a
      // LinearLayout, or the cast throws.
      return new AiAnalysisBinding((LinearLayout) rootView, ivSwitch, tvAnalysis, layoutUnlock, tvUnlock, layoutReasoning, tvReasoningTitle, viewReasoningLine, tvReasoning);
    }
    // id still holds the ID of the lookup that broke out of the block. getResourceName turns it
    // into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
