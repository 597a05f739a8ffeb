/*
 * Wraps a layout whose root is itself a single ImageView, used for one looping pager item. Because
 * the only view is the root, bind does no child lookup and returns a holder in which image and
 * getRoot are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

public final class LoopViewPagerItemBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  @NonNull
  public final ImageView image;

  private LoopViewPagerItemBinding(@NonNull ImageView root, @NonNull ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static LoopViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoopViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so bind always gets the ImageView. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_loop_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoopViewPagerItemBinding bind(@NonNull View rootView) {
    // This explicit check gives a null rootView a NullPointerException with a short message before
    // the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view serves as both image and root. A root that is not an ImageView fails here with
    // ClassCastException.
    ImageView imageView = (ImageView) rootView;

    return new LoopViewPagerItemBinding((ImageView) rootView, imageView);
  }
}
