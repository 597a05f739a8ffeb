/*
 * Holds the views of the column info editor, looked up by id once when the binding is built. There
 * is a title, an input area with a UGCContentConvertEditText and its count, a bottom bar with an
 * action icon and a save button, and a content holder under it. As in the other bindings, each
 * inflate path inflates the layout unattached, attaches it by hand when asked, and finishes in
 * bind.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;
import com.lorlanex.android.socialcircle.post.widget.UGCContentConvertEditText;

/**
 * Binding for activity_circle_column_info_editor: titleTextView, inputContainer, contentEditText, countTextView, bottomStableView, actionIconView, saveButton, bottomFunctionContentView.
 */
public class ActivityCircleColumnInfoEditorBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final UGCContentConvertEditText contentEditText;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final LinearLayout bottomStableView;

  @NonNull
  public final ImageView actionIconView;

  @NonNull
  public final TextView saveButton;

  /**
   * Typed as a FrameLayout here, while the entrance name editor binds the same id as a
   * LinearLayout, so code shared by both pages cannot assume one type.
   */
  @NonNull
  public final FrameLayout bottomFunctionContentView;

  protected ActivityCircleColumnInfoEditorBinding(Object bindingComponent, View root) {
    // No observable fields are registered, so nothing is rebound after construction.
    super(bindingComponent, root, 0);
    this.titleTextView = root.findViewById(R.id.title_text_view);
    this.inputContainer = root.findViewById(R.id.input_container);
    this.contentEditText = root.findViewById(R.id.content_edit_text);
    this.countTextView = root.findViewById(R.id.count_text_view);
    this.bottomStableView = root.findViewById(R.id.bottom_stable_view);
    this.actionIconView = root.findViewById(R.id.action_icon_view);
    this.saveButton = root.findViewById(R.id.save_button);
    this.bottomFunctionContentView = root.findViewById(R.id.bottom_function_content_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The cast requires the layout's root to be a LinearLayout.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static ActivityCircleColumnInfoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleColumnInfoEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent needs a non-null parent. Inflating unattached and adding by hand keeps
    // the parent's layout params without attaching twice.
    View root = inflater.inflate(R.layout.activity_circle_column_info_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleColumnInfoEditorBinding bind(@NonNull View rootView) {
    // The view must be the root of activity_circle_column_info_editor.
    return new ActivityCircleColumnInfoEditorBinding(null, rootView);
  }
}
