/*
 * Binds a comment on a post's detail page: a click-intercepting frame as root, a writer label, a
 * content label and a pictures view. setVariable stores a PostCommentModel and runs
 * executeBindings at once, which copies the writer's nickname, the content and the picture list
 * into those views. The views are resolved once in the constructor from the view that bind
 * receives.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;
import android.widget.TextView;
import com.lorlanex.android.socialcircle.data.entity.comment.PostCommentModel;
import com.lorlanex.android.socialcircle.post.widget.ClickInterceptFrameLayout;
import com.lorlanex.android.socialcircle.post.widget.PostPicturesView;

/**
 * Binding for social_circle_comment_item_detail: a comment on a post's detail page, its pictures under its text; the item's model is the comment.
 */
public class SocialCircleCommentItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final ClickInterceptFrameLayout interceptLayout;

  @NonNull
  public final TextView tvCommentUser;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final PostPicturesView commentPictureView;

  @Nullable
  private PostCommentModel mComment;

  protected SocialCircleCommentItemDetailBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.interceptLayout = root.findViewById(R.id.intercept_layout);
    this.tvCommentUser = root.findViewById(R.id.tv_comment_user);
    this.tvCommentContent = root.findViewById(R.id.tv_comment_content);
    this.commentPictureView = root.findViewById(R.id.comment_picture_view);
  }

  /** The list's model variable: the comment the item shows. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // variableId is ignored and only the value's type decides. A null or non-comment value returns
    // false and leaves the last comment in place, so the views cannot be cleared this way.
    if (value instanceof PostCommentModel) {
      mComment = (PostCommentModel) value;
      executeBindings();
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    PostCommentModel comment = mComment;
    // Nothing is written to the views until a comment has been set.
    if (comment == null) {
      return;
    }
    // With no publisher the label is set to null, which TextView shows as empty text. Unlike the
    // list item, name and content go to separate labels with no colon.
    tvCommentUser.setText(comment.publisher == null ? null : comment.publisher.nickName);
    tvCommentContent.setText(comment.content);
    commentPictureView.setPictures(comment.imgList);
  }

  @Override
  @NonNull
  public ClickInterceptFrameLayout getRoot() {
    // The cast requires the layout's top element to be a ClickInterceptFrameLayout.
    return (ClickInterceptFrameLayout) super.getRoot();
  }

  @NonNull
  public static SocialCircleCommentItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCircleCommentItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.social_circle_comment_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCircleCommentItemDetailBinding bind(@NonNull View rootView) {
    return new SocialCircleCommentItemDetailBinding(null, rootView);
  }
}
