/*
 * Binds the canvas_loading layout, whose root is a CanvasClipConst, to typed references for its
 * six required children. Either inflate overload routes through bind. bind looks each child up by
 * id in a fixed order and builds the immutable binding only when all six are found. The first
 * missing id ends the search and is reported by its resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasImageView;

import com.android.tiku.fireman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CanvasLoadingBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CanvasImageView canvasImageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CanvasClipConst canvasClipConst;

  @NonNull
  public final ProgressBar progressBar;

  private CanvasLoadingBinding(@NonNull CanvasClipConst root, @NonNull ImageView imageView,
      @NonNull CanvasImageView canvasImageView, @NonNull ImageView imageView2,
      @NonNull LinearLayout linearLayout, @NonNull CanvasClipConst canvasClipConst,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.imageView = imageView;
    this.canvasImageView = canvasImageView;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.canvasClipConst = canvasClipConst;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return root;
  }

  @NonNull
  public static CanvasLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only for layout params. Attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.canvas_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasLoadingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break from the labeled block it still names the
    // view that was absent.
    int id;
    missingId: {
      id = R.id.canvas_loading_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.canvas_image_view;
      CanvasImageView canvasImageView = ViewBindings.findChildViewById(rootView, id);
      if (canvasImageView == null) {
        break missingId;
      }

      id = R.id.canvas_loading_image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.canvas_loading_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.canvas_clip_const;
      // This CanvasClipConst is found by id among the root's descendants, so it is a different
      // view from the root, which has the same type.
      CanvasClipConst canvasClipConst = ViewBindings.findChildViewById(rootView, id);
      if (canvasClipConst == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast throws ClassCastException if
      // the layout's top view is another type.
      return new CanvasLoadingBinding((CanvasClipConst) rootView, imageView, canvasImageView,
          imageView2, linearLayout, canvasClipConst, progressBar);
    }
    // Example: if progress_bar is absent, id still equals R.id.progress_bar. getResourceName turns
    // it into its package:id/name form, and the exception carries that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
