/*
 * Binds a list item that shows one comment: a text line with the writer's name and content, and a
 * pictures view below it. A PostCommentModel handed to setVariable is stored and immediately
 * written to the views by executeBindings, so the item refreshes synchronously on every set. The
 * views themselves are found once in the constructor.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lorlanex.android.socialcircle.post.widget.PostPicturesView;
import com.lorlanex.android.socialcircle.data.entity.comment.PostCommentModel;

/**
 * Binding for social_circle_comment_item: a comment under a post of a circle's list, its writer before it, its pictures under it; the item's model is the comment.
 */
public class SocialCircleCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCommentContent;

  @NonNull
  public final PostPicturesView commentPictureView;

  @Nullable
  private PostCommentModel mComment;

  protected SocialCircleCommentItemBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.textCommentContent = root.findViewById(R.id.text_comment_content);
    this.commentPictureView = root.findViewById(R.id.comment_picture_view);
  }

  /** The list's model variable. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Any PostCommentModel is accepted whatever variableId is; null or another type returns false
    // and keeps the previous comment.
    if (value instanceof PostCommentModel) {
      mComment = (PostCommentModel) value;
      executeBindings();
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    PostCommentModel model = mComment;
    if (model == null) {
      return;
    }
    // A prepared span takes precedence, so the name prefix is built only when no span is set.
    if (model.contentSpan != null) {
      textCommentContent.setText(model.contentSpan);
    } else {
      // Without a span the line is name, fullwidth colon, content: nickName x and content y give
      // x：y. A null publisher drops the prefix, a null content leaves only the prefix, and a null
      // nickName on a present publisher prints as null through string concatenation.
      String writer = model.publisher == null ? "" : model.publisher.nickName + "：";
      textCommentContent.setText(writer + (model.content == null ? "" : model.content));
    }
    // Pictures are set in both branches, including when the text came from the span.
    commentPictureView.setPictures(model.imgList);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static SocialCircleCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCircleCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.social_circle_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCircleCommentItemBinding bind(@NonNull View rootView) {
    return new SocialCircleCommentItemBinding(null, rootView);
  }
}
