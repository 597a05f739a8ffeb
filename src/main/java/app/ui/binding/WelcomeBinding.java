/*
 * Binds the layout act_welcome, which has a ConstraintLayout root, to typed fields. The inflate
 * methods create the view tree and pass its root to bind. bind searches for eleven descendants by
 * id and throws on the first one that is missing. The bare name R here refers to the imported R
 * class, not the one that owns the layout. For that reason, most ids and the layout are written
 * with a fully qualified R.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.fusion.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class WelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Resolved from the id edu24_logo.
   */
  @NonNull
  public final ImageView brandLogo;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to the views it references. It
   * is found by id like any other child.
   */
  @NonNull
  public final Group splashButtonGroup;

  /**
   * Resolved from the id imageView2.
   */
  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final ImageView flashPics;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ImageView spaceLine;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final CanvasClipTextView seeDetailText;

  @NonNull
  public final CanvasClipTextView skipText;

  /**
   * Private, so instances come only from bind, with every view already found.
   */
  private WelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageView brandLogo, @NonNull Group splashButtonGroup,
      @NonNull ImageView secondaryImage, @NonNull ImageView flashPics,
      @NonNull ImageView splashLogo, @NonNull LinearLayout layoutBottom,
      @NonNull ImageView spaceLine, @NonNull TextView textVersion,
      @NonNull CanvasClipTextView seeDetailText, @NonNull CanvasClipTextView skipText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.brandLogo = brandLogo;
    this.splashButtonGroup = splashButtonGroup;
    this.secondaryImage = secondaryImage;
    this.flashPics = flashPics;
    this.splashLogo = splashLogo;
    this.layoutBottom = layoutBottom;
    this.spaceLine = spaceLine;
    this.textVersion = textVersion;
    this.seeDetailText = seeDetailText;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Qualified because the imported R is a different class. The root is attached by hand so that
    // bind receives the layout root rather than the parent. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.act_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup that uses the imported R class unqualified.
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.edu24_logo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.group_splash_button;
      Group splashButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (splashButtonGroup == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.imageView2;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_flash_pics;
      ImageView flashPics = ViewBindings.findChildViewById(rootView, id);
      if (flashPics == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      // Read from yet another generated R class. The layout must use that id value for this lookup
      // to succeed.
      id = com.tanodxyz.itext722g.R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.space_line;
      ImageView spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_see_detail;
      CanvasClipTextView seeDetailText = ViewBindings.findChildViewById(rootView, id);
      if (seeDetailText == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_skip;
      CanvasClipTextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed. A missing view is therefore
      // reported before a root that is not a ConstraintLayout, which fails here with
      // ClassCastException.
      return new WelcomeBinding((ConstraintLayout) rootView, adContainer, brandLogo,
          splashButtonGroup, secondaryImage, flashPics, splashLogo, layoutBottom, spaceLine,
          textVersion, seeDetailText, skipText);
    }
    // The id names the first lookup that failed. For example, a missing tv_skip, the last one
    // checked, yields a message ending "<package>:id/tv_skip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
