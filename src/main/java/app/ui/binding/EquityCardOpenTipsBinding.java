/*
 * Binds equity_card_open_tips_layout, whose root is a CanvasClipConst holding a CanvasClipFrame
 * claim button, two images and a MediumBoldTextView message. Both inflate overloads inflate the
 * layout unattached, optionally add it to the given parent, and pass the result to bind. bind
 * fetches the four children in declaration order. It either returns a binding with all of them set
 * or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipFrame;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class EquityCardOpenTipsBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final CanvasClipFrame btnClaim;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MediumBoldTextView tvMessage;

  private EquityCardOpenTipsBinding(@NonNull CanvasClipConst rootView,
      @NonNull CanvasClipFrame btnClaim, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull MediumBoldTextView tvMessage) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static EquityCardOpenTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquityCardOpenTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.equity_card_open_tips_layout, parent, false);
    // Adds the root as the last child of parent. A null parent here throws, so attachToParent true
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquityCardOpenTipsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's id.
    int id;
    missingId: {
      // findChildViewById looks only among the descendants of rootView, not at rootView itself. It
      // returns null when rootView is not a ViewGroup, in which case this first check already
      // fails.
      id = R.id.btnClaim;
      CanvasClipFrame btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MediumBoldTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Casting the root to CanvasClipConst lets getRoot return that type, so callers can use it
      // without a cast. A root of another type throws ClassCastException here.
      return new EquityCardOpenTipsBinding((CanvasClipConst) rootView, btnClaim, ivClose, ivIcon,
          tvMessage);
    }
    // The message carries the full resource name of whichever of the four ids was being searched
    // when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
