/*
 * Gives the post composer screen typed access to its views: back and publish controls, the text
 * editor with its counter, two picture lists, the schedule row, and a row of toolbar icons with
 * emotion and tag panels. Every field is resolved once, in the constructor, from the root view
 * passed to bind, so the binding stays tied to that one view tree. Both inflate overloads end in
 * bind, which passes a null binding component to the data-binding base class.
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
import androidx.recyclerview.widget.RecyclerView;
import com.lorlanex.android.socialcircle.post.widget.UGCContentConvertEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;

/**
 * Binding for post_publish: ivBack, tvTitle, tvPublish, layoutContent, scrollView, etContent, tvTextCount, pictureRecycleView, rv, tvAskUser, layoutSchedule, tvScheduleTime, ivScheduleCancel, toolbarPicture, toolbarFile, toolbarEmotion, toolbarTag, toolbarCourse, toolbarAi, toolbarSchedule, layoutEmotion, layoutTag.
 */
public class PostPublishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final UGCContentConvertEditText etContent;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final RecyclerView pictureRecycleView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAskUser;

  @NonNull
  public final LinearLayout layoutSchedule;

  @NonNull
  public final TextView tvScheduleTime;

  @NonNull
  public final ImageView ivScheduleCancel;

  @NonNull
  public final ImageView toolbarPicture;

  @NonNull
  public final ImageView toolbarFile;

  @NonNull
  public final ImageView toolbarEmotion;

  @NonNull
  public final ImageView toolbarTag;

  @NonNull
  public final ImageView toolbarCourse;

  @NonNull
  public final ImageView toolbarAi;

  @NonNull
  public final ImageView toolbarSchedule;

  @NonNull
  public final FrameLayout layoutEmotion;

  @NonNull
  public final FrameLayout layoutTag;

  protected PostPublishBinding(Object bindingComponent, View root) {
    // A local field count of zero means the base class tracks no observable fields for this
    // layout.
    super(bindingComponent, root, 0);
    // Each lookup searches the root and its descendants by id, and no result is checked here,
    // unlike the bindings that throw on a missing id.
    this.ivBack = root.findViewById(R.id.iv_back);
    this.tvTitle = root.findViewById(R.id.tv_title);
    this.tvPublish = root.findViewById(R.id.tv_publish);
    this.layoutContent = root.findViewById(R.id.layout_content);
    this.scrollView = root.findViewById(R.id.scroll_view);
    this.etContent = root.findViewById(R.id.et_content);
    this.tvTextCount = root.findViewById(R.id.tv_text_count);
    this.pictureRecycleView = root.findViewById(R.id.picture_recycle_view);
    this.rv = root.findViewById(R.id.rv);
    this.tvAskUser = root.findViewById(R.id.tv_ask_user);
    this.layoutSchedule = root.findViewById(R.id.layout_schedule);
    this.tvScheduleTime = root.findViewById(R.id.tv_schedule_time);
    this.ivScheduleCancel = root.findViewById(R.id.iv_schedule_cancel);
    this.toolbarPicture = root.findViewById(R.id.toolbar_picture);
    this.toolbarFile = root.findViewById(R.id.toolbar_file);
    this.toolbarEmotion = root.findViewById(R.id.toolbar_emotion);
    this.toolbarTag = root.findViewById(R.id.toolbar_tag);
    this.toolbarCourse = root.findViewById(R.id.toolbar_course);
    this.toolbarAi = root.findViewById(R.id.toolbar_ai);
    this.toolbarSchedule = root.findViewById(R.id.toolbar_schedule);
    this.layoutEmotion = root.findViewById(R.id.layout_emotion);
    this.layoutTag = root.findViewById(R.id.layout_tag);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The cast assumes the layout's top view is a LinearLayout; any other root type throws
    // ClassCastException when this is called.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static PostPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so parent still supplies
    // layout params when given. Passing attachToParent true requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.post_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPublishBinding bind(@NonNull View rootView) {
    return new PostPublishBinding(null, rootView);
  }
}
