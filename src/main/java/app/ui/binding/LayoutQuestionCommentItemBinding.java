/*
 * Gives typed access to the ten child views of the layout_question_comment_item layout under a
 * RelativeLayout root: two ImageViews, six TextViews and two LinearLayouts. bind is the single
 * construction path, and both inflate overloads feed it the inflated root. It resolves each child
 * by id in a fixed sequence, and the shared id variable records the last id tried. When a lookup
 * returns null, the thrown NullPointerException can therefore name exactly that view. The binding
 * holds no other state and its fields never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutQuestionCommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView commentReplyTitle;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout likeView;

  @NonNull
  public final LinearLayout replyView;

  /**
   * Parameter order matches the order in which bind passes the views positionally. Since six
   * parameters share the TextView type, reordering one list without the other would swap fields
   * with no compile error.
   */
  private LayoutQuestionCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView likeIcon, @NonNull TextView commentReplyTitle,
      @NonNull TextView commentTime, @NonNull TextView content, @NonNull TextView likeText,
      @NonNull TextView questionContent, @NonNull ImageView userAvatar, @NonNull TextView userName,
      @NonNull LinearLayout likeView, @NonNull LinearLayout replyView) {
    this.rootView = rootView;
    this.likeIcon = likeIcon;
    this.commentReplyTitle = commentReplyTitle;
    this.commentTime = commentTime;
    this.content = content;
    this.likeText = likeText;
    this.questionContent = questionContent;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.likeView = likeView;
    this.replyView = replyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the caller must add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens through addView, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_question_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionCommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is assigned before each lookup so the code after the block can turn the failing one
      // into a name. For example, if icon_like is found but text_comment_reply_title is not, id
      // still holds the second id when the block is left.
      id = R.id.icon_like;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.text_comment_reply_title;
      TextView commentReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyTitle == null) {
        break missingId;
      }

      id = R.id.text_comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.text_like;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.text_question_content;
      TextView questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_like;
      LinearLayout likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.view_reply;
      LinearLayout replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new LayoutQuestionCommentItemBinding((RelativeLayout) rootView, likeIcon,
          commentReplyTitle, commentTime, content, likeText, questionContent, userAvatar, userName,
          likeView, replyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
