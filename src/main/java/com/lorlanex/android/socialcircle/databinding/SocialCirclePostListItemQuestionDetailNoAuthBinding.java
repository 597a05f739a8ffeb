/*
 * Holds the views of one post item and fills them from three stored values: the post, the header
 * control and the membership flag. Each setter, and setVariable when given a PostModel, stores its
 * value and calls executeBindings at once. executeBindings redraws every view from all three
 * current values. The header control decides whether the circle name and publisher are shown, and
 * membership decides how many lines of question text appear.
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
import androidx.recyclerview.widget.RecyclerView;
import com.lorlanex.android.socialcircle.data.entity.PostModel;
import com.lorlanex.android.socialcircle.post.detail.PostHeaderControl;
import com.lorlanex.android.socialcircle.post.widget.ClickInterceptFrameLayout;
import com.lorlanex.android.socialcircle.post.widget.PostPicturesView;

/**
 * Binding for social_circle_post_list_item_question_detail_no_auth: the post item of a detail page seen from outside the circle. Variables: the item's
 * model (the post), headerControl and isMember; a non-member sees two lines of each text.
 */
public class SocialCirclePostListItemQuestionDetailNoAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final ClickInterceptFrameLayout interceptLayout;

  @NonNull
  public final TextView tvQuestionContent;

  @NonNull
  public final PostPicturesView postPictureView;

  /**
   * The post drawn by executeBindings; while it is null no view is touched.
   */
  @Nullable
  private PostModel mPost;

  @Nullable
  private PostHeaderControl mHeaderControl;

  /**
   * Defaults to false, so until setIsMember is called the question text is cut to two lines.
   */
  private boolean mIsMember;

  protected SocialCirclePostListItemQuestionDetailNoAuthBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.tvCircleName = root.findViewById(R.id.tv_circle_name);
    this.tvPublisher = root.findViewById(R.id.tv_publisher);
    this.interceptLayout = root.findViewById(R.id.intercept_layout);
    this.tvQuestionContent = root.findViewById(R.id.tv_question_content);
    this.postPictureView = root.findViewById(R.id.post_picture_view);
  }

  /** The list's model variable: the post the item shows. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Any PostModel is taken whatever variableId is; any other value, null included, returns false
    // and leaves the stored post unchanged.
    if (value instanceof PostModel) {
      mPost = (PostModel) value;
      executeBindings();
      return true;
    }
    return false;
  }

  /**
   * Setter order does not matter, because every setter redraws from all stored values; setting the
   * header control before any post draws nothing yet.
   */
  public void setHeaderControl(@Nullable PostHeaderControl headerControl) {
    mHeaderControl = headerControl;
    executeBindings();
  }

  @Nullable
  public PostHeaderControl getHeaderControl() {
    return mHeaderControl;
  }

  public void setIsMember(boolean isMember) {
    mIsMember = isMember;
    executeBindings();
  }

  public boolean getIsMember() {
    return mIsMember;
  }

  @Override
  protected void executeBindings() {
    PostModel post = mPost;
    // With no post this returns before touching any view, so a header control or membership flag
    // set earlier takes effect only once a post arrives.
    if (post == null) {
      return;
    }
    PostHeaderControl header = mHeaderControl;
    // A non-empty name on circleInfoSimpleDto wins; if that DTO or its name is null or empty, the
    // post's own circleName is used, e.g. DTO name "" with circleName "Math" shows "Math".
    String circleName = post.circleInfoSimpleDto != null && post.circleInfoSimpleDto.name != null
        && !post.circleInfoSimpleDto.name.isEmpty() ? post.circleInfoSimpleDto.name : post.circleName;
    tvCircleName.setText(circleName);
    // A null header control hides both the circle name and the publisher.
    tvCircleName.setVisibility(header != null && header.getShowCircleName() ? View.VISIBLE : View.GONE);
    // With no publisher, setText(null) leaves the publisher view empty.
    tvPublisher.setText(post.publisher == null ? null : post.publisher.nickName);
    tvPublisher.setVisibility(header != null && header.getShowTop() ? View.VISIBLE : View.GONE);
    // Members get no line limit; everyone else sees at most two lines of question text.
    int maxLines = mIsMember ? Integer.MAX_VALUE : 2;
    // The question's spanned content is used when the post carries a question, the post's own
    // content otherwise.
    tvQuestionContent.setText(post.question != null ? post.question.getContentSpanString() : post.getContentSpanString());
    tvQuestionContent.setMaxLines(maxLines);
    postPictureView.setPictures(post.imgList);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static SocialCirclePostListItemQuestionDetailNoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCirclePostListItemQuestionDetailNoAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached still lets parent supply layout params; the root is added to parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.social_circle_post_list_item_question_detail_no_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCirclePostListItemQuestionDetailNoAuthBinding bind(@NonNull View rootView) {
    return new SocialCirclePostListItemQuestionDetailNoAuthBinding(null, rootView);
  }
}
