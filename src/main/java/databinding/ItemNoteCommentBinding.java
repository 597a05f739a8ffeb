/*
 * Wraps the item_note_comment layout and exposes eleven child views. These are an avatar, name and
 * time texts, a content area with its text, like and delete texts, and three LinearLayouts for
 * second-level comments, plus a more-comments text. inflate builds the tree and passes the root to
 * bind. bind finds the children one at a time in field order. It returns a binding only if all
 * eleven exist; otherwise it throws, naming the first missing one, and a partial binding is never
 * built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_note_comment: ivAvatar, tvName, tvTime, contentArea, tvContent, tvLike, deleteView, secondCommentLayout, secondCommentContainer, secondCommentFooter, tvMoreComment.
 */
public final class ItemNoteCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout contentArea;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final LinearLayout secondCommentLayout;

  @NonNull
  public final LinearLayout secondCommentContainer;

  @NonNull
  public final LinearLayout secondCommentFooter;

  @NonNull
  public final TextView tvMoreComment;

  /**
   * Private, so each instance comes from bind with all eleven references already checked for null.
   */
  private ItemNoteCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull LinearLayout contentArea, @NonNull TextView tvContent, @NonNull TextView tvLike, @NonNull TextView deleteView, @NonNull LinearLayout secondCommentLayout, @NonNull LinearLayout secondCommentContainer, @NonNull LinearLayout secondCommentFooter, @NonNull TextView tvMoreComment) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.contentArea = contentArea;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.deleteView = deleteView;
    this.secondCommentLayout = secondCommentLayout;
    this.secondCommentContainer = secondCommentContainer;
    this.secondCommentFooter = secondCommentFooter;
    this.tvMoreComment = tvMoreComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The caller gets an unattached root and decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the comment item's own LinearLayout. With true the
    // inflater would return parent, and bind would then look up children in the wrong tree.
    View root = inflater.inflate(R.layout.item_note_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // Lookups follow field order, from iv_avatar to tv_more_comment. For example, if the first
      // seven views exist but second_comment_layout does not, the break fires at the eighth
      // lookup, id is second_comment_layout, and the last three views are never looked up.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.content_area;
      // content_area and tv_content are bound separately. tv_content is found by its own ID below
      // rootView, and the code does not require it to sit inside content_area.
      LinearLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.delete_view;
      // delete_view is bound as a TextView, so whatever view the layout gives that ID must be a
      // TextView or a subclass of it, or this assignment fails with ClassCastException.
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.second_comment_layout;
      // The three second-comment LinearLayouts each need their own ID. A layout that drops any one
      // of them makes bind throw even if the others are present.
      LinearLayout secondCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondCommentLayout == null) {
        break missingId;
      }

      id = R.id.second_comment_container;
      LinearLayout secondCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondCommentContainer == null) {
        break missingId;
      }

      id = R.id.second_comment_footer;
      LinearLayout secondCommentFooter = ViewBindings.findChildViewById(rootView, id);
      if (secondCommentFooter == null) {
        break missingId;
      }

      id = R.id.tv_more_comment;
      TextView tvMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreComment == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if item_note_comment's top view is not a
      // LinearLayout.
      return new ItemNoteCommentBinding((LinearLayout) rootView, ivAvatar, tvName, tvTime, contentArea, tvContent, tvLike, deleteView, secondCommentLayout, secondCommentContainer, secondCommentFooter, tvMoreComment);
    }
    // Because each lookup sets id first, this always names a single view, the first missing one,
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
