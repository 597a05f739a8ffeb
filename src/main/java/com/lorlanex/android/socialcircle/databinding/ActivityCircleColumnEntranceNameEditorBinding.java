/*
 * Holds the views of the editor that renames a column's entrance. These are the
 * UGCContentConvertEditText input, with its count, clear and save controls, all found by id once
 * when the binding is built. Every inflate path inflates
 * activity_circle_column_entrance_name_editor unattached, adds it to the parent when asked, and
 * ends in bind.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;
import com.lorlanex.android.socialcircle.post.widget.UGCContentConvertEditText;

/**
 * Binding for activity_circle_column_entrance_name_editor: bottomFunctionContentView, clearView, contentEditText, countTextView, saveButton, titleView.
 */
public class ActivityCircleColumnEntranceNameEditorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomFunctionContentView;

  @NonNull
  public final ImageView clearView;

  @NonNull
  public final UGCContentConvertEditText contentEditText;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView titleView;

  protected ActivityCircleColumnEntranceNameEditorBinding(Object bindingComponent, View root) {
    // Zero observable fields are tracked, so this binding never updates these views itself; the
    // page that owns it sets them.
    super(bindingComponent, root, 0);
    // Here bottom_function_content_view is a LinearLayout, while the column info editor binds the
    // same id as a FrameLayout.
    this.bottomFunctionContentView = root.findViewById(R.id.bottom_function_content_view);
    this.clearView = root.findViewById(R.id.clear_view);
    this.contentEditText = root.findViewById(R.id.content_edit_text);
    this.countTextView = root.findViewById(R.id.count_text_view);
    this.saveButton = root.findViewById(R.id.save_button);
    this.titleView = root.findViewById(R.id.title_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The cast holds only while the layout's root is a LinearLayout.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static ActivityCircleColumnEntranceNameEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleColumnEntranceNameEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply while the addView below stays the
    // single point of attaching. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_circle_column_entrance_name_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleColumnEntranceNameEditorBinding bind(@NonNull View rootView) {
    // No binding component is passed. The lookups only succeed on the root of this layout.
    return new ActivityCircleColumnEntranceNameEditorBinding(null, rootView);
  }
}
