/*
 * Binds one row of the selected-AI list: a name text and a delete icon found by id, with
 * setVariable writing a PostAgentModel's agent name into the text. inflate inflates the row and
 * delegates to bind, which runs the constructor.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.lorlanex.android.socialcircle.data.entity.ai.PostAgentModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;

/**
 * Binding for layout_select_ai_item: tvName, ivDelete.
 */
public class LayoutSelectAiItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivDelete;

  protected LayoutSelectAiItemBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.tvName = root.findViewById(R.id.tv_name);
    this.ivDelete = root.findViewById(R.id.iv_delete);
  }

  /** The list's model variable: the PostAgentModel shown, by its name. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // variableId is never checked: any PostAgentModel is accepted under any id, and anything else,
    // null included, is rejected.
    if (value instanceof PostAgentModel) {
      // Only the name is written; ivDelete gets no listener here.
      tvName.setText(((PostAgentModel) value).agentName);
      return true;
    }
    // Returning false tells the caller nothing was applied, and tvName keeps its earlier text.
    return false;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The row's root must be a FrameLayout, or this cast throws ClassCastException.
    return (FrameLayout) super.getRoot();
  }

  @NonNull
  public static LayoutSelectAiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectAiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the row root while the parent supplies its layout params.
    View root = inflater.inflate(R.layout.layout_select_ai_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectAiItemBinding bind(@NonNull View rootView) {
    return new LayoutSelectAiItemBinding(null, rootView);
  }
}
