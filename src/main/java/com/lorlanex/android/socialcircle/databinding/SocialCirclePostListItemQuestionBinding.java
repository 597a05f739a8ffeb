/*
 * Draws a question post in a circle's list: who asks, whom the question is for, the question with
 * its pictures, and the answer or a waiting note. The list passes in a PostModel through
 * setVariable, which redraws at once. setUiFilter and setEventHandler only store their values and
 * draw nothing. The post's own content is the question, and its answer field supplies both the
 * person asked and the answer text.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;
import android.widget.ImageView;
import android.widget.TextView;
import com.lorlanex.android.socialcircle.post.widget.ClickInterceptFrameLayout;
import com.lorlanex.android.socialcircle.post.widget.PostPicturesView;
import com.lorlanex.android.socialcircle.data.entity.PostModel;
import com.lorlanex.android.socialcircle.post.PostUIFilter;
import com.lorlanex.android.socialcircle.base.PostListItemHandler;

/**
 * Binding for social_circle_post_list_item_question: a question post of a circle's list: who asks whom, the question and its answer; the item's model is the post.
 */
public class SocialCirclePostListItemQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ClickInterceptFrameLayout clPostBody;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView ivMore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvQaTitle;

  @NonNull
  public final TextView tvQuestionContent;

  @NonNull
  public final PostPicturesView postPictureView;

  @Nullable
  private PostModel mPost;

  @Nullable
  private PostUIFilter mUiFilter;

  @Nullable
  private PostListItemHandler mEventHandler;

  /** How the list shows its items (null: all of the item). */
  public void setUiFilter(@Nullable PostUIFilter uiFilter) {
    mUiFilter = uiFilter;
  }

  /** What a tap on the writer calls. */
  public void setEventHandler(@Nullable PostListItemHandler eventHandler) {
    mEventHandler = eventHandler;
  }

  protected SocialCirclePostListItemQuestionBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The root itself is the post body, so clPostBody and getRoot() are the same view.
    this.clPostBody = (ClickInterceptFrameLayout) root;
    this.ivAvatar = root.findViewById(R.id.iv_avatar);
    this.tvUserName = root.findViewById(R.id.tv_user_name);
    this.ivMore = root.findViewById(R.id.ivMore);
    this.tvContent = root.findViewById(R.id.tv_content);
    this.tvQaTitle = root.findViewById(R.id.tv_qa_title);
    this.tvQuestionContent = root.findViewById(R.id.tv_question_content);
    this.postPictureView = root.findViewById(R.id.post_picture_view);
  }

  /** The list's model variable. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Any PostModel is accepted whatever the variableId; other values return false and keep the
    // current post.
    if (value instanceof PostModel) {
      mPost = (PostModel) value;
      executeBindings();
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    PostModel model = mPost;
    if (model == null) {
      return;
    }
    // Anonymous posts and posts without a publisher show a fixed placeholder name in place of a
    // nickname.
    String writer = model.publisher == null || model.isAnonymous() ? "匿名用户" : model.publisher.nickName;
    tvUserName.setText(writer);
    // The person asked is the answer's publisher. With no answer or no publisher the title is the
    // bare label 提问; otherwise the nickname is placed inside it, so a nickname A gives 向A提问.
    String asked = model.answer == null || model.answer.publisher == null ? null : model.answer.publisher.nickName;
    tvQaTitle.setText(asked == null ? "提问" : "向" + asked + "提问");
    // The post's own content fills the question line, while tvContent is kept for the answer.
    tvQuestionContent.setText(model.getContentSpanString());
    postPictureView.setPictures(model.imgList);
    // tvContent shows a waiting note when there is no answer or the answer's content is null.
    // Otherwise it shows the answer's text after a fixed prefix.
    tvContent.setText(model.answer == null || model.answer.content == null ? "等待回答" : "回答：" + model.answer.getContentSpanString());
  }

  @Override
  @NonNull
  public ClickInterceptFrameLayout getRoot() {
    return (ClickInterceptFrameLayout) super.getRoot();
  }

  @NonNull
  public static SocialCirclePostListItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCirclePostListItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.social_circle_post_list_item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCirclePostListItemQuestionBinding bind(@NonNull View rootView) {
    return new SocialCirclePostListItemQuestionBinding(null, rootView);
  }
}
