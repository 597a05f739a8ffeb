/*
 * Binds a header layout that is inflated straight into a caller's parent, so the root of this
 * binding is that parent rather than a view of its own. The single inflate overload requires a
 * parent, inflates header_act_resolve into it, and then binds the parent. bind resolves a
 * checkable collect text, four images and a relative layout by id, and throws a
 * NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class HeaderActResolveBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckedTextView ctvCollect;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMiddleLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlytMiddleRight;

  private HeaderActResolveBinding(@NonNull View rootView, @NonNull CheckedTextView ctvCollect,
      @NonNull ImageView ivLeft, @NonNull ImageView ivMiddleLeft, @NonNull ImageView ivRight,
      @NonNull ImageView ivShare, @NonNull RelativeLayout rlytMiddleRight) {
    this.rootView = rootView;
    this.ctvCollect = ctvCollect;
    this.ivLeft = ivLeft;
    this.ivMiddleLeft = ivMiddleLeft;
    this.ivRight = ivRight;
    this.ivShare = ivShare;
    this.rlytMiddleRight = rlytMiddleRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, since the layout's views have nowhere to go without a
   * container.
   */
  @NonNull
  public static HeaderActResolveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the annotation alone does not stop a null argument at run time. The
    // message names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the layout's views to parent, so
    // they become children of parent.
    inflater.inflate(R.layout.header_act_resolve, parent);
    // Binds the parent, not the result of inflate, so the lookups search everything under the
    // parent. A view with the same id that the parent already held may be returned instead of the
    // header's.
    return bind(parent);
  }

  @NonNull
  public static HeaderActResolveBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing child view.
    missingId: {
      id = R.id.ctv_collect;
      CheckedTextView ctvCollect = ViewBindings.findChildViewById(rootView, id);
      if (ctvCollect == null) {
        break missingId;
      }

      id = R.id.resolve_header_iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.resolve_header_iv_middle_left;
      ImageView ivMiddleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleLeft == null) {
        break missingId;
      }

      id = R.id.resolve_header_iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.resolve_header_iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.resolve_header_rlyt_middle_right;
      RelativeLayout rlytMiddleRight = ViewBindings.findChildViewById(rootView, id);
      if (rlytMiddleRight == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new HeaderActResolveBinding(rootView, ctvCollect, ivLeft, ivMiddleLeft, ivRight,
          ivShare, rlytMiddleRight);
    }
    // The id's name is resolved through the parent's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
