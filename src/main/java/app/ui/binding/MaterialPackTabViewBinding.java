/*
 * Binds a tab layout with an icon image and a text child, finding both under a given view and
 * keeping them as final fields. inflate adds the layout's children directly into the caller's
 * parent and then binds that parent. As a result, getRoot returns the parent itself rather than a
 * separate layout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.ad.R;

public final class MaterialPackTabViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private MaterialPackTabViewBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialPackTabViewBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // Leaves the block with the id of the first missing child view.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new MaterialPackTabViewBinding(rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MaterialPackTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Two-argument inflate with a non-null root adds the inflated children to parent, which is why
    // parent is required here and why bind then searches parent itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(com.android.tiku.fireman.R.layout.material_pack_tab_view, parent);
    return bind(parent);
  }
}
