/*
 * Binds the share layout, whose root is a CanvasClipConst holding a share icon and a share label.
 * bind looks up the icon and the text by id and reuses the root itself as the share container, so
 * getRoot and shareContainer return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareBinding implements ViewBinding {

  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final CanvasClipConst shareContainer;

  @NonNull
  public final TextView shareText;

  private ShareBinding(@NonNull CanvasClipConst rootView, @NonNull ImageView shareIcon,
      @NonNull CanvasClipConst shareContainer, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.shareIcon = shareIcon;
    this.shareContainer = shareContainer;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and attached by hand below, so the layout's root, not the parent, reaches
    // bind and its cast.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // The share container is the root view itself.
      CanvasClipConst shareContainer = (CanvasClipConst) rootView;

      // The root cast above runs before this lookup, so a root of another type throws
      // ClassCastException even when the icon was found.
      id = R.id.tv_share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the public shareContainer. No
      // lookup happens for the container, so it can never be reported missing.
      return new ShareBinding(shareContainer, shareIcon, shareContainer, shareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
