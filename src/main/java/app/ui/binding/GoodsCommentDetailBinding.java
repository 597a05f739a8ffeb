/*
 * Connects the views of the act_goods_comment_detail layout to typed, final fields, so screen code
 * can fill in a comment's rating, texts, times, author and avatar without doing its own lookups.
 * Both inflate overloads create the view tree and pass its root to bind. bind finds nine required
 * children in a fixed order and builds the holder through the private constructor. bind also
 * accepts a root inflated elsewhere, and it fails at once with an exception naming the first child
 * it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CircleImageView;
import com.lorlanex.android.tiku.common.ui.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodsCommentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentReply;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CircleImageView userAvatar;

  /**
   * Only bind calls this, and only after every view has been found, so no field is null once an
   * instance exists.
   */
  private GoodsCommentDetailBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBar,
      @NonNull TextView commentContent, @NonNull TextView commentReply,
      @NonNull TextView commentTime, @NonNull TextView commentTitle, @NonNull TextView replyTime,
      @NonNull TextView userName, @NonNull TitleBar titleBar, @NonNull CircleImageView userAvatar) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.commentContent = commentContent;
    this.commentReply = commentReply;
    this.commentTime = commentTime;
    this.commentTitle = commentTitle;
    this.replyTime = replyTime;
    this.userName = userName;
    this.titleBar = titleBar;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no parent-derived layout params and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with false so the inflater can build layout params from it. The
    // root is attached separately below, so this call always returns the layout's own root for
    // bind to search.
    View root = inflater.inflate(R.layout.act_goods_comment_detail, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCommentDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the id of the
    // first view that was not found.
    int id;
    // The labeled block is a single exit for every missing view: each failed lookup breaks to the
    // error path below, and only a complete set of views reaches the return.
    missingId: {
      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.text_comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.text_comment_reply;
      TextView commentReply = ViewBindings.findChildViewById(rootView, id);
      if (commentReply == null) {
        break missingId;
      }

      id = R.id.text_comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.text_comment_title;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.text_reply_time;
      TextView replyTime = ViewBindings.findChildViewById(rootView, id);
      if (replyTime == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new GoodsCommentDetailBinding((LinearLayout) rootView, ratingBar, commentContent,
          commentReply, commentTime, commentTitle, replyTime, userName, titleBar, userAvatar);
    }
    // Example: if the rating bar and the content text are found but text_comment_reply is not, id
    // still holds that id, and getResourceName turns it into its full package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
