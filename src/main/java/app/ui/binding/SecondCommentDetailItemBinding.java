/*
 * Binds the item_layout_second_comment_detail layout, whose ConstraintLayout root holds a divider
 * view, an included comment-detail layout and a title. bind looks up the divider and wraps the
 * included child in its own ItemLayoutCommentDetailBinding. It then reuses the root as the layout
 * field and finally finds the title; only then is the binding built. inflate builds the view tree
 * and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SecondCommentDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divideView;

  @NonNull
  public final ItemLayoutCommentDetailBinding itemCommentDetail;

  /**
   * Refers to the same object as getRoot, since bind fills it from the root rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private SecondCommentDetailItemBinding(@NonNull ConstraintLayout root, @NonNull View divideView,
      @NonNull ItemLayoutCommentDetailBinding itemCommentDetail, @NonNull ConstraintLayout layout,
      @NonNull MediumBoldTextView tvTitle) {
    this.root = root;
    this.divideView = divideView;
    this.itemCommentDetail = itemCommentDetail;
    this.layout = layout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SecondCommentDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondCommentDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_second_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondCommentDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.item_comment_detail;
      // Found as a plain View first, so its absence is reported here under item_comment_detail
      // before the nested bind is attempted.
      View itemCommentDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentDetail == null) {
        break missingId;
      }
      // Any failure inside the nested bind is not caught here and passes straight to the caller.
      ItemLayoutCommentDetailBinding binding_itemCommentDetail = ItemLayoutCommentDetailBinding.bind(itemCommentDetail);

      // This step does no lookup and no id update, so it cannot reach the missing-id path.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // This constant is read from another package's R class; only its integer value is used in
      // the lookup.
      id = com.tanodxyz.itext722g.R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SecondCommentDetailItemBinding((ConstraintLayout) rootView, divideView,
          binding_itemCommentDetail, layout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
