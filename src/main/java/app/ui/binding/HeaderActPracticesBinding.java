/*
 * Binds the header_act_practices layout, a RelativeLayout holding three icons and three text
 * labels, to typed fields. inflate creates the layout and passes its root to bind. bind looks up
 * the six children by id in a fixed order and builds the binding only when all of them are
 * present. A missing child stops the search and raises NullPointerException naming that child's
 * resource, so the children after it are never checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderActPracticesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final TextView rightText;

  /**
   * The constructor is private, so every instance comes from bind with all six children already
   * found.
   */
  private HeaderActPracticesBinding(@NonNull RelativeLayout root, @NonNull ImageView deleteIcon,
      @NonNull ImageView rightIcon, @NonNull ImageView shareIcon, @NonNull TextView leftText,
      @NonNull TextView middleText, @NonNull TextView rightText) {
    this.root = root;
    this.deleteIcon = deleteIcon;
    this.rightIcon = rightIcon;
    this.shareIcon = shareIcon;
    this.leftText = leftText;
    this.middleText = middleText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderActPracticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderActPracticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done below, so bind works on the
    // header root itself.
    View root = inflater.inflate(R.layout.header_act_practices, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderActPracticesBinding bind(@NonNull View rootView) {
    // Leaving the block by break keeps in id the view that was not found.
    int id;
    // Each id is stored before its lookup, so after a break it still names the failed view. For
    // example, if the share icon and the middle text were both absent, the search would stop at
    // the share icon, and only practices_header_iv_share would appear in the message.
    missingId: {
      id = R.id.practices_header_iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.practices_header_iv_right;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.practices_header_iv_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.practices_header_tv_left;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.practices_header_tv_middle;
      TextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.practices_header_tv_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a root of the wrong
      // type fails with ClassCastException, not with the missing-view error.
      return new HeaderActPracticesBinding((RelativeLayout) rootView, deleteIcon, rightIcon,
          shareIcon, leftText, middleText, rightText);
    }
    // getResourceName turns the stored integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
