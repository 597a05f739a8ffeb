/*
 * Binds the two_level_second_floor_content_view layout to final fields: a background image, a
 * CanvasClipTextView and an HqWebView inside a ConstraintLayout. inflate creates the tree, and
 * bind looks up the three children in order. bind returns a holder only when all three are
 * present, and otherwise throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.tanodxyz.itext722g.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoLevelSecondFloorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final CanvasClipTextView finishTwoLevelText;

  @NonNull
  public final HqWebView webView;

  private TwoLevelSecondFloorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull CanvasClipTextView finishTwoLevelText, @NonNull HqWebView webView) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.finishTwoLevelText = finishTwoLevelText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLevelSecondFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLevelSecondFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens below only
    // on request and then needs that parent to be non-null.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.two_level_second_floor_content_view,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLevelSecondFloorBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup exits this block, skipping the constructor, with id still naming that
    // lookup.
    missingId: {
      id = R.id.iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_finish_two_level;
      CanvasClipTextView finishTwoLevelText = ViewBindings.findChildViewById(rootView, id);
      if (finishTwoLevelText == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.web_view;
      // The web view is looked up last, so when several views are missing the message names the
      // image or the text view that comes before it.
      HqWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new TwoLevelSecondFloorBinding((ConstraintLayout) rootView, bgImage,
          finishTwoLevelText, webView);
    }
    // getResourceName turns the int id into the package:type/name string that ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
