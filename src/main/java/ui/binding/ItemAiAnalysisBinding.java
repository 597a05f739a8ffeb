/*
 * Inflates or wraps the item_ai_analysis layout and keeps references to its aiAnalysisView text
 * and a TagFlowLayout under a LinearLayout root. Both inflate overloads pass the new tree to bind.
 * bind looks up the two children by ID in order and throws a NullPointerException naming the first
 * one that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_ai_analysis: aiAnalysisView, tagFlowLayout.
 */
public final class ItemAiAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiAnalysisView;

  /**
   * The view found under tag_flow_layout must be a TagFlowLayout or a subclass; findChildViewById
   * is generic, so a mismatch shows up as a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TagFlowLayout tagFlowLayout;

  private ItemAiAnalysisBinding(@NonNull LinearLayout rootView, @NonNull TextView aiAnalysisView, @NonNull TagFlowLayout tagFlowLayout) {
    this.rootView = rootView;
    this.aiAnalysisView = aiAnalysisView;
    this.tagFlowLayout = tagFlowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root is returned; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // ai_analysis_view is resolved before tag_flow_layout, so if both are missing the message
    // names ai_analysis_view.
    missingId: {
      id = R.id.ai_analysis_view;
      TextView aiAnalysisView = ViewBindings.findChildViewById(rootView, id);
      if (aiAnalysisView == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemAiAnalysisBinding((LinearLayout) rootView, aiAnalysisView, tagFlowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
