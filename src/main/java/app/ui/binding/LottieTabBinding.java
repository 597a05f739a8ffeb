package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.tiku.fireman.R;

/**
 * Binds a tab view whose layout is inflated straight into a caller-supplied parent, so the
 * binding's root is that parent and not a view of its own. bind searches the parent's descendants
 * for the animation view, its container, a badge view and a text label. It throws a
 * NullPointerException naming the first id it cannot find.
 */
public final class LottieTabBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout animationViewContainer;

  @NonNull
  public final View badger;

  @NonNull
  public final TextView text;

  private LottieTabBinding(@NonNull View root, @NonNull LottieAnimationView animationView,
      @NonNull FrameLayout animationViewContainer, @NonNull View badger, @NonNull TextView text) {
    this.root = root;
    this.animationView = animationView;
    this.animationViewContainer = animationViewContainer;
    this.badger = badger;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Only this form exists because the layout must be placed into a parent; there is no unattached
   * inflate.
   */
  @NonNull
  public static LottieTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the lookups run over
    // parent's whole subtree, including any children it already had.
    inflater.inflate(R.layout.home_tab_lottie_view, parent);
    // bind receives parent, not the inflater's return value.
    return bind(parent);
  }

  @NonNull
  public static LottieTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Several ids here come from other packages' R classes; each lookup succeeds only if the
      // constant matches the id in the inflated layout.
      id = com.beizi.fusion.R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animation_view_container;
      FrameLayout animationViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationViewContainer == null) {
        break missingId;
      }

      id = R.id.badger;
      View badger = ViewBindings.findChildViewById(rootView, id);
      if (badger == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is stored without a cast, so no ClassCastException can arise for the root.
      return new LottieTabBinding(rootView, animationView, animationViewContainer, badger, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
