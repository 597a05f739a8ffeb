/*
 * Draws one post in a circle's list: the writer's name, the text and its size, pictures, a nested
 * list of attached files, and the comment links. The list passes in a PostModel through
 * setVariable, which redraws at once. setUiFilter and setEventHandler only store their values, so
 * a filter takes effect at the next redraw and should be set before the post. The root is a
 * ClickInterceptFrameLayout that also serves as clPostBody.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.util.TypedValue;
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
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.utils.RecyclerUtilsKt;

/**
 * Binding for social_circle_post_list_item: a post of a circle's list: its writer, text, pictures, attached files and first comments; the item's model is the post.
 */
public class SocialCirclePostListItemBinding extends ViewDataBinding {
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
  public final PostPicturesView postPictureView;

  @NonNull
  public final RecyclerView fileRecycleView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final TextView tvCommentMore;

  /**
   * The text size of tvContent in pixels as inflated, kept so that a post without its own size can
   * restore it.
   */
  private final float mDefaultContentTextSize;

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

  protected SocialCirclePostListItemBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.clPostBody = (ClickInterceptFrameLayout) root;
    this.ivAvatar = root.findViewById(R.id.iv_avatar);
    this.tvUserName = root.findViewById(R.id.tv_user_name);
    this.ivMore = root.findViewById(R.id.ivMore);
    this.tvContent = root.findViewById(R.id.tv_content);
    // Read right after the lookup and before any post can change the size, so it holds the
    // layout's own value.
    this.mDefaultContentTextSize = tvContent.getTextSize();
    this.postPictureView = root.findViewById(R.id.post_picture_view);
    this.fileRecycleView = root.findViewById(R.id.file_recycle_view);
    this.tvComment = root.findViewById(R.id.tv_comment);
    this.commentRecyclerView = root.findViewById(R.id.comment_recycler_view);
    this.tvCommentMore = root.findViewById(R.id.tv_comment_more);
  }

  /** The list's model variable. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Any PostModel is accepted whatever the variableId; other values return false and leave the
    // current post in place.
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
    // Nothing is drawn until a post has been set.
    if (model == null) {
      return;
    }
    // Anonymous posts and posts without a publisher both show a fixed placeholder name instead of
    // a nickname.
    String writer = model.publisher == null || model.isAnonymous() ? "匿名用户" : model.publisher.nickName;
    tvUserName.setText(writer);
    tvContent.setText(model.getContentSpanString());
    // A positive contentTextSize goes through setTextSize(float), which takes scaled pixels; zero
    // or less restores the inflated size in raw pixels. Restoring matters because rows are reused:
    // without it, a post sized 20 would leave the next post on that row at 20.
    if (model.contentTextSize > 0) {
      tvContent.setTextSize(model.contentTextSize);
    } else {
      tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultContentTextSize);
    }
    postPictureView.setPictures(model.imgList);
    // Files and intelligence entities share one list, built from a copy of fileList with the
    // entities appended. For example, 2 files and 1 entity give 3 rows, which are set on the
    // nested list through BRV's setModels.
    java.util.ArrayList<Object> files = new java.util.ArrayList<Object>(model.fileList);
    if (model.intelligenceEntityList != null) {
      files.addAll(model.intelligenceEntityList);
    }
    RecyclerUtilsKt.setModels(fileRecycleView, files);
    // A null filter shows everything; otherwise its showComments flag governs both comment views.
    boolean showComments = mUiFilter == null || mUiFilter.showComments;
    // The link text is built from commentNum; for example, 12 gives 查看全部12条评论. The link shows only
    // when comments are allowed and isShowMoreComment reports that more comments exist.
    tvCommentMore.setText("查看全部" + model.commentNum + "条评论");
    tvCommentMore.setVisibility(showComments && model.isShowMoreComment() ? View.VISIBLE : View.GONE);
    tvComment.setVisibility(showComments ? View.VISIBLE : View.GONE);
  }

  @Override
  @NonNull
  public ClickInterceptFrameLayout getRoot() {
    return (ClickInterceptFrameLayout) super.getRoot();
  }

  @NonNull
  public static SocialCirclePostListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCirclePostListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.social_circle_post_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCirclePostListItemBinding bind(@NonNull View rootView) {
    return new SocialCirclePostListItemBinding(null, rootView);
  }
}
