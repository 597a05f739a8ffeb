/*
 * Binds the chapter exercise reset button layout, a FrameLayout with two ImageViews, to typed
 * fields. inflate builds the tree from that layout, and bind finds both images, casts the root and
 * returns a holder whose fields are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class WelsaNexResetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rankImage;

  @NonNull
  public final ImageView resetImage;

  private WelsaNexResetBinding(@NonNull FrameLayout rootView, @NonNull ImageView rankImage,
      @NonNull ImageView resetImage) {
    this.rootView = rootView;
    this.rankImage = rankImage;
    this.resetImage = resetImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelsaNexResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelsaNexResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the layout params; attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.btn_chapter_exercise_reset, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelsaNexResetBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each search first sets id. If the rank image exists but the reset image does not, the break
    // leaves id holding the reset image id.
    missingId: {
      id = R.id.iv_rank;
      ImageView rankImage = ViewBindings.findChildViewById(rootView, id);
      if (rankImage == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView resetImage = ViewBindings.findChildViewById(rootView, id);
      if (resetImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new WelsaNexResetBinding((FrameLayout) rootView, rankImage, resetImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
