/*
 * Wraps a layout whose top view is itself a CanvasImageView, so binding needs no child lookups.
 * The inflated root is cast once and exposed both as the root and as canvasImage, which are the
 * same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasImageView;

import com.android.tiku.fireman.R;
import androidx.viewbinding.ViewBinding;

public final class CanvasImageViewBinding implements ViewBinding {
  @NonNull
  private final CanvasImageView root;

  @NonNull
  public final CanvasImageView canvasImage;

  private CanvasImageViewBinding(@NonNull CanvasImageView root,
      @NonNull CanvasImageView canvasImage) {
    this.root = root;
    this.canvasImage = canvasImage;
  }

  @Override
  @NonNull
  public CanvasImageView getRoot() {
    return root;
  }

  @NonNull
  public static CanvasImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent, when given, only supplies layout params. Attaching is
    // a separate addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.canvas_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasImageViewBinding bind(@NonNull View rootView) {
    // Checked by hand because @NonNull does nothing at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a CanvasImageView.
    CanvasImageView canvasImage = (CanvasImageView) rootView;

    return new CanvasImageViewBinding((CanvasImageView) rootView, canvasImage);
  }
}
