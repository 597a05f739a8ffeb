/*
 * Wraps an already inflated comment-editor view tree and exposes its eleven child views as final
 * fields, each looked up once by id in the constructor. Callers get an instance from inflate,
 * which inflates the layout and then hands the root to bind, or from bind directly for a tree they
 * inflated themselves. Both paths end in the same constructor, so every lookup runs once per
 * instance and no view is set up here.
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
import androidx.recyclerview.widget.RecyclerView;
import com.android.tiku.fireman.R;
import com.lorlanex.android.socialcircle.post.widget.UGCContentConvertEditText;

/**
 * Binding for sc_activity_comment_editor. The picture button is the view iv_sc_pic_picker, the id
 * the editor's click handler checks.
 */
public class ActivityCommentEditorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomFunctionContentView;

  @NonNull
  public final LinearLayout bottomStableView;

  @NonNull
  public final UGCContentConvertEditText contentEditText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView pictureRecycleView;

  @NonNull
  public final ImageView toolbarEmotion;

  @NonNull
  public final ImageView toolbarPicture;

  @NonNull
  public final ImageView toolbarTopic;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordCount;

  protected ActivityCommentEditorBinding(Object bindingComponent, View root) {
    // The zero is the count of observable local fields the base class watches; this binding
    // watches none, so its fields are plain view references.
    super(bindingComponent, root, 0);
    this.bottomFunctionContentView = root.findViewById(R.id.bottom_function_content_view);
    this.bottomStableView = root.findViewById(R.id.bottom_stable_view);
    this.contentEditText = root.findViewById(R.id.content_edit_text);
    this.contentLayout = root.findViewById(R.id.content_layout);
    this.pictureRecycleView = root.findViewById(R.id.picture_recycle_view);
    this.toolbarEmotion = root.findViewById(R.id.toolbar_emotion);
    // Field name and id differ here: the layout must give the picture button this id, or
    // findViewById returns null for it.
    this.toolbarPicture = root.findViewById(R.id.iv_sc_pic_picker);
    this.toolbarTopic = root.findViewById(R.id.toolbar_topic);
    this.tvSubmit = root.findViewById(R.id.tv_submit);
    this.tvTitle = root.findViewById(R.id.tv_title);
    this.tvWordCount = root.findViewById(R.id.tv_word_count);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the base root to LinearLayout; the layout's root element must be one, or this cast
    // throws ClassCastException.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static ActivityCommentEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the call returns the layout root rather than the parent; attaching happens just
    // below.
    View root = inflater.inflate(R.layout.sc_activity_comment_editor, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent is dereferenced here, so a caller
      // asking to attach must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentEditorBinding bind(@NonNull View rootView) {
    // No binding component is passed; every field is resolved inside the constructor.
    return new ActivityCommentEditorBinding(null, rootView);
  }
}
