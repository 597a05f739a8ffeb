/*
 * Wraps a layout whose root is a single CanvasImageView in a ViewBinding: inflate turns the layout
 * into a view and bind casts it, so the root and the imageView field hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasImageView;

public final class ChooseCourseItemBannerChildBinding implements ViewBinding {
  @NonNull
  private final CanvasImageView rootView;

  @NonNull
  public final CanvasImageView imageView;

  private ChooseCourseItemBannerChildBinding(@NonNull CanvasImageView rootView,
      @NonNull CanvasImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CanvasImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCourseItemBannerChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCourseItemBannerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attaching happens
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.choose_course_item_banner_child_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCourseItemBannerChildBinding bind(@NonNull View rootView) {
    // Rejects a null root, with the parameter name as the message, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the image view.
    CanvasImageView imageView = (CanvasImageView) rootView;

    // Both arguments are the same object; a root that is not a CanvasImageView has already failed
    // with a ClassCastException on the cast above.
    return new ChooseCourseItemBannerChildBinding((CanvasImageView) rootView, imageView);
  }
}
