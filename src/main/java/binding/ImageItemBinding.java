/*
 * Wraps the inflated image_item layout, whose root is itself the single ImageView the binding
 * exposes. inflate adds the root to the parent when asked and then calls bind, which only checks
 * the root for null and casts it, with no child lookups.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for image_item, which binds only its root.
 */
public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ImageItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only failure bind reports by name; its message
    // is "rootView", not a resource ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be an ImageView; any other view type throws ClassCastException here.
    return new ImageItemBinding((ImageView) rootView);
  }
}
