/*
 * Binds the item_layout_question_comment_detail layout: a ConstraintLayout root with an included
 * comment-detail block, a publish text and a MediumBoldTextView title. bind finds the included
 * view first, wraps it in ItemLayoutCommentDetailBinding, then looks up the two text views. It
 * returns an instance only when all of these exist and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class QuestionCommentDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included comment-detail layout as its own binding; its inner views are reached through
   * this object rather than fields on this class.
   */
  @NonNull
  public final ItemLayoutCommentDetailBinding itemCommentDetail;

  @NonNull
  public final TextView publishText;

  @NonNull
  public final MediumBoldTextView titleText;

  private QuestionCommentDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemLayoutCommentDetailBinding itemCommentDetail, @NonNull TextView publishText,
      @NonNull MediumBoldTextView titleText) {
    this.rootView = rootView;
    this.itemCommentDetail = itemCommentDetail;
    this.publishText = publishText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionCommentDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller is responsible for adding the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionCommentDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, the parent supplies LayoutParams here, and attaching is a
    // separate step gated on attachToParent.
    View root = inflater.inflate(R.layout.item_layout_question_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionCommentDetailItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id tracks the current lookup, so a break leaves it on the first missing child among
    // item_comment_detail, tv_publish and tv_title.
    missingId: {
      id = R.id.item_comment_detail;
      View itemCommentDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentDetail == null) {
        break missingId;
      }
      // The nested bind runs before the text views are looked up. An exception it throws for a
      // malformed include propagates directly and is not converted into this method's missing-view
      // message.
      ItemLayoutCommentDetailBinding binding_itemCommentDetail = ItemLayoutCommentDetailBinding.bind(itemCommentDetail);

      id = R.id.tv_publish;
      TextView publishText = ViewBindings.findChildViewById(rootView, id);
      if (publishText == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_title;
      MediumBoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException after
      // all lookups succeed.
      return new QuestionCommentDetailItemBinding((ConstraintLayout) rootView,
          binding_itemCommentDetail, publishText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
