/*
 * Binds a menu item: a RelativeLayout root with an image, a mark icon, a title and two divider
 * views for the bottom and right edges. Both inflate paths call bind, which looks up the five
 * children in order and throws naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView markIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Found under id v_dirver_bottom; the field name differs from the id, so search by the id when
   * editing the layout.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View rightDivider;

  private MenuItemBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imageView,
      @NonNull ImageView markIcon, @NonNull TextView titleText, @NonNull View bottomDivider,
      @NonNull View rightDivider) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.markIcon = markIcon;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
    this.rightDivider = rightDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation detached; a true attachToParent calls addView and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView markIcon = ViewBindings.findChildViewById(rootView, id);
      if (markIcon == null) {
        break missingId;
      }

      // This id alone uses the fully qualified resource class rather than the imported one.
      id = com.tanodxyz.itext722g.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_dirver_bottom;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.v_dirver_right;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      // Both dividers are plain Views passed in lookup order, so swapping the two arguments would
      // still compile.
      return new MenuItemBinding(((RelativeLayout) rootView), imageView, markIcon, titleText,
          bottomDivider, rightDivider);
    }
    // For example, a missing v_dirver_right is reported only after the first four lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
