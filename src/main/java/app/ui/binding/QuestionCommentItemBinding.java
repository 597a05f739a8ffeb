/*
 * Holds typed references to the views of one question comment row, under a ConstraintLayout root.
 * The row has an avatar, user name, mine tag, publish time, days, comment text, like and delete
 * icons, a like count, an arrow, and a nested question block with title and content. The holder
 * comes from inflating the comment item layout or from binding an existing view. bind reads the
 * root as body, then looks up thirteen children by id in a fixed order. The holder is built only
 * when every child is found; otherwise bind throws a NullPointerException naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.tanodxyz.itext722g.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is final and assigned once in the private constructor, so a holder always refers to
 * the same views.
 */
public final class QuestionCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * body is the root view cast again, not a child found by id; it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ImageView arrow;

  /**
   * The avatar field uses the custom CircleImageView type, so the layout must declare that class
   * for iv_avatar or the assignment in bind fails.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView like;

  /**
   * A ConstraintLayout nested inside the row, separate from body and the root.
   */
  @NonNull
  public final ConstraintLayout questionLayout;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView mineTag;

  @NonNull
  public final TextView publish;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final TextView time;

  /**
   * The title is declared as MediumBoldTextView, unlike the other texts, which are plain
   * TextViews.
   */
  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final TextView userName;

  private QuestionCommentItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout body, @NonNull ImageView arrow, @NonNull CircleImageView avatar,
      @NonNull ImageView delete, @NonNull ImageView like,
      @NonNull ConstraintLayout questionLayout, @NonNull TextView comment, @NonNull TextView days,
      @NonNull TextView likeCount, @NonNull TextView mineTag, @NonNull TextView publish,
      @NonNull TextView questionContent, @NonNull TextView time,
      @NonNull MediumBoldTextView title, @NonNull TextView userName) {
    this.root = root;
    this.body = body;
    this.arrow = arrow;
    this.avatar = avatar;
    this.delete = delete;
    this.like = like;
    this.questionLayout = questionLayout;
    this.comment = comment;
    this.days = days;
    this.likeCount = likeCount;
    this.mineTag = mineTag;
    this.publish = publish;
    this.questionContent = questionContent;
    this.time = time;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the imported R class is a different one. false plus
    // the manual addView keeps the row's own root as the view passed to bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.layout_question_comment_item_v2,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionCommentItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw, with id holding the view that was
    // not found.
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException at once, so a wrong root type is reported ahead of any missing child.
      ConstraintLayout body = (ConstraintLayout) rootView;

      // iv_arrow and tv_title come from the imported R class, while the other lookups use the
      // fully qualified R class. Each id must match the one the layout assigns, or its lookup
      // returns null.
      id = R.id.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The cast to CircleImageView is implicit in the generic lookup. A view of a different class
      // under this id fails with ClassCastException instead of a missing-id error.
      id = com.android.tiku.fireman.R.id.iv_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      // Looked up like the leaf views. Its own children, such as tv_title and tv_question_content,
      // are found here directly from rootView rather than through questionLayout.
      id = com.android.tiku.fireman.R.id.layout_question;
      ConstraintLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_mine_tag;
      TextView mineTag = ViewBindings.findChildViewById(rootView, id);
      if (mineTag == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_question_content;
      TextView questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // MediumBoldTextView is inferred from the assignment, so the view under tv_title must be
      // that type.
      id = R.id.tv_title;
      MediumBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Both the root parameter and body receive the same object; the second cast cannot fail
      // because the first one already succeeded.
      return new QuestionCommentItemBinding((ConstraintLayout) rootView, body, arrow, avatar,
          delete, like, questionLayout, comment, days, likeCount, mineTag, publish, questionContent,
          time, title, userName);
    }
    // Reached only through a break, so id names the first child, in lookup order, that was absent,
    // given in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
