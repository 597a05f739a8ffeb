/*
 * Binds the home_tab_view layout, whose views are inflated straight into a container supplied by
 * the caller rather than under a root of their own. That container therefore becomes the binding's
 * root. bind looks up the badger, image and text children beneath it and fails with a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.tiku.fireman.R;

public final class HomeTabViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View badger;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private HomeTabViewBinding(@NonNull View rootView, @NonNull View badger,
      @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.badger = badger;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a named exception, since the inflated views have nowhere to go without a
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent, so bind is given parent
    // rather than a newly created root view.
    inflater.inflate(R.layout.home_tab_view, parent);
    return bind(parent);
  }

  /**
   * rootView stays a plain View, so no cast can fail here. A root that is not a ViewGroup fails on
   * the badger lookup instead.
   */
  @NonNull
  public static HomeTabViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.badger;
      View badger = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badger == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.image;
      ImageView image = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.text;
      TextView text = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new HomeTabViewBinding(rootView, badger, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
