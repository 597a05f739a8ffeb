/*
 * Binds the question editor layout: close and submit controls, a scrollable touch area with a
 * title and a rich content editor, a text counter, and two picture lists. It also binds an emotion
 * toolbar toggle with its panel, an image toolbar button and an anonymous toggle. Fields are
 * looked up once in the constructor from the view handed to bind, and the inflate overloads only
 * create that view and forward it. The binding observes or updates nothing after that.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.tiku.fireman.R;
import com.lorlanex.android.socialcircle.post.widget.UGCContentConvertEditText;

/**
 * Binding for question_editor: closeButton, submit, emotionToggleTarget, touchArea, title, content,
 * textCounter, pictureRecycleView, rv, toolbarEmotion, toolbarImage, anonymousToggle, emotionPanel.
 */
public class QuestionEditorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LinearLayout emotionToggleTarget;

  @NonNull
  public final ScrollView touchArea;

  @NonNull
  public final TextView title;

  @NonNull
  public final UGCContentConvertEditText content;

  @NonNull
  public final TextView textCounter;

  @NonNull
  public final RecyclerView pictureRecycleView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView toolbarEmotion;

  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final TextView anonymousToggle;

  @NonNull
  public final FrameLayout emotionPanel;

  protected QuestionEditorBinding(Object bindingComponent, View root) {
    // Zero is the base class's observable field count, so no property listeners are registered for
    // this layout.
    super(bindingComponent, root, 0);
    this.closeButton = root.findViewById(R.id.close_button);
    this.submit = root.findViewById(R.id.submit);
    this.emotionToggleTarget = root.findViewById(R.id.emotion_toggle_target);
    this.touchArea = root.findViewById(R.id.touch_area);
    this.title = root.findViewById(R.id.title);
    this.content = root.findViewById(R.id.content);
    this.textCounter = root.findViewById(R.id.text_counter);
    this.pictureRecycleView = root.findViewById(R.id.picture_recycle_view);
    this.rv = root.findViewById(R.id.rv);
    this.toolbarEmotion = root.findViewById(R.id.toolbar_emotion);
    this.toolbarImage = root.findViewById(R.id.toolbar_image);
    this.anonymousToggle = root.findViewById(R.id.anonymous_toggle);
    this.emotionPanel = root.findViewById(R.id.emotion_panel);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the base root to LinearLayout, which holds only when question_editor's top element
    // is a LinearLayout.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static QuestionEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params and leaves attaching to
    // the flag. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.question_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionEditorBinding bind(@NonNull View rootView) {
    // bind does not inflate; it accepts any view that already holds these ids, for example one
    // inflated elsewhere.
    return new QuestionEditorBinding(null, rootView);
  }
}
