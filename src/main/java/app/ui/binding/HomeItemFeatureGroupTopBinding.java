/*
 * Binds the home_item_feature_group_top layout, whose root is itself a MultiScreenGridView, so the
 * binding holds that one view twice: as root and as gridView. bind performs no id lookups. It
 * rejects a null root and casts it, and inflate passes the new root into bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.examchannel.widget.MultiScreenGridView;
import androidx.viewbinding.ViewBinding;

public final class HomeItemFeatureGroupTopBinding implements ViewBinding {
  @NonNull
  private final MultiScreenGridView root;

  @NonNull
  public final MultiScreenGridView gridView;

  private HomeItemFeatureGroupTopBinding(@NonNull MultiScreenGridView root,
      @NonNull MultiScreenGridView gridView) {
    this.root = root;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public MultiScreenGridView getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemFeatureGroupTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFeatureGroupTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_feature_group_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFeatureGroupTopBinding bind(@NonNull View rootView) {
    // Null is checked by hand because no lookup would catch it before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // gridView and root are the same object, so a change made through either field affects the
    // same view. A root that is not a MultiScreenGridView fails here with ClassCastException.
    MultiScreenGridView gridView = (MultiScreenGridView) rootView;

    return new HomeItemFeatureGroupTopBinding((MultiScreenGridView) rootView, gridView);
  }
}
