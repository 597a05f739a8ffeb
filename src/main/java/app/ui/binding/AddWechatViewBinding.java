/*
 * Holds the views of the item_add_wechat_view layout: the root ConstraintLayout plus three
 * required children, each in a final field. Both inflate overloads build the tree and pass its
 * root to bind, which finds the children by id and builds the object only when all three exist;
 * bind can also be used on a tree that already exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class AddWechatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CanvasClipTextView tvAddWechat;

  @NonNull
  public final MediumBoldTextView tvAddWechatTitle;

  @NonNull
  public final View viewAddWechatBottom;

  /**
   * Private, so an instance exists only once bind has found every child.
   */
  private AddWechatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CanvasClipTextView tvAddWechat, @NonNull MediumBoldTextView tvAddWechatTitle,
      @NonNull View viewAddWechatBottom) {
    this.rootView = rootView;
    this.tvAddWechat = tvAddWechat;
    this.tvAddWechatTitle = tvAddWechatTitle;
    this.viewAddWechatBottom = viewAddWechatBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWechatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWechatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params, while attachment stays with
    // the next line so bind always gets the layout root; parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_wechat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWechatViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.tv_add_wechat;
      CanvasClipTextView tvAddWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWechat == null) {
        break missingId;
      }

      id = R.id.tv_add_wechat_title;
      MediumBoldTextView tvAddWechatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWechatTitle == null) {
        break missingId;
      }

      id = R.id.view_add_wechat_bottom;
      View viewAddWechatBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewAddWechatBottom == null) {
        break missingId;
      }

      return new AddWechatViewBinding((ConstraintLayout) rootView, tvAddWechat, tvAddWechatTitle,
          viewAddWechatBottom);
    }
    // Reached only through a break: id then holds the first missing id, for example
    // tv_add_wechat_title when it alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
