/*
 * Exposes the eighteen views of the answer editor as final fields, each resolved once by id in the
 * constructor: title and publish texts, the content area with its edit text, length text and
 * picture list, a schedule row, four toolbar icons, an anonymous row with its checkbox and two
 * bottom containers. inflate inflates the layout and delegates to bind, so both routes give the
 * same instance. The binding stores no values and sets no listeners; callers read and drive these
 * views directly.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlanex.android.socialcircle.post.widget.UGCContentConvertEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;

/**
 * Binding for post_answer_editor: titleView, publishButton, contentLayout, contentEditText, contentLengthView, pictureRecycleView, bottomStableView, scheduleLayout, scheduleTimeView, scheduleClearView, toolbarEmotion, toolbarPicture, toolbarTag, toolbarSchedule, anonymousLayout, anonymousCheckBox, bottomFunctionContentView, tagContentView.
 */
public class PostAnswerEditorBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView publishButton;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as UGCContentConvertEditText rather than a plain EditText, so its own methods are
   * reachable without a cast; ActivityCommentEditorBinding's contentEditText uses the same class.
   */
  @NonNull
  public final UGCContentConvertEditText contentEditText;

  @NonNull
  public final TextView contentLengthView;

  @NonNull
  public final RecyclerView pictureRecycleView;

  @NonNull
  public final LinearLayout bottomStableView;

  @NonNull
  public final LinearLayout scheduleLayout;

  /**
   * The schedule time and the clear action are separate TextViews, so each can get its own text
   * and click handling.
   */
  @NonNull
  public final TextView scheduleTimeView;

  @NonNull
  public final TextView scheduleClearView;

  @NonNull
  public final ImageView toolbarEmotion;

  @NonNull
  public final ImageView toolbarPicture;

  @NonNull
  public final ImageView toolbarTag;

  @NonNull
  public final ImageView toolbarSchedule;

  @NonNull
  public final LinearLayout anonymousLayout;

  /**
   * The only CheckBox here; its checked state is read from the view, since this binding keeps no
   * copy.
   */
  @NonNull
  public final CheckBox anonymousCheckBox;

  @NonNull
  public final FrameLayout bottomFunctionContentView;

  /**
   * A second FrameLayout beside bottomFunctionContentView, found by its own id, so views added to
   * one do not appear in the other.
   */
  @NonNull
  public final FrameLayout tagContentView;

  protected PostAnswerEditorBinding(Object bindingComponent, View root) {
    // Zero observable local fields are passed, so the base class watches nothing and the fields
    // are plain view references.
    super(bindingComponent, root, 0);
    this.titleView = root.findViewById(R.id.title_view);
    this.publishButton = root.findViewById(R.id.publish_button);
    this.contentLayout = root.findViewById(R.id.content_layout);
    this.contentEditText = root.findViewById(R.id.content_edit_text);
    this.contentLengthView = root.findViewById(R.id.content_length_view);
    this.pictureRecycleView = root.findViewById(R.id.picture_recycle_view);
    this.bottomStableView = root.findViewById(R.id.bottom_stable_view);
    this.scheduleLayout = root.findViewById(R.id.schedule_layout);
    this.scheduleTimeView = root.findViewById(R.id.schedule_time_view);
    this.scheduleClearView = root.findViewById(R.id.schedule_clear_view);
    this.toolbarEmotion = root.findViewById(R.id.toolbar_emotion);
    // Found by toolbar_picture, whereas the comment editor binding finds its picture button by
    // iv_sc_pic_picker; code that matches clicks by id must use the id of the layout in hand.
    this.toolbarPicture = root.findViewById(R.id.toolbar_picture);
    this.toolbarTag = root.findViewById(R.id.toolbar_tag);
    this.toolbarSchedule = root.findViewById(R.id.toolbar_schedule);
    this.anonymousLayout = root.findViewById(R.id.anonymous_layout);
    this.anonymousCheckBox = root.findViewById(R.id.anonymous_check_box);
    this.bottomFunctionContentView = root.findViewById(R.id.bottom_function_content_view);
    // findViewById returns null for any id missing from post_answer_editor, so all eighteen ids
    // must be present in that layout.
    this.tagContentView = root.findViewById(R.id.tag_content_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The editor layout's root must be a LinearLayout, or this cast throws ClassCastException.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static PostAnswerEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostAnswerEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned and the parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.post_answer_editor, parent, false);
    if (attachToParent) {
      // Only for attachToParent true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostAnswerEditorBinding bind(@NonNull View rootView) {
    // No binding component is passed; this is the single construction point for both inflate
    // overloads.
    return new PostAnswerEditorBinding(null, rootView);
  }
}
