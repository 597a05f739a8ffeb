/*
 * Builds a typed holder for the more_menu layout: a LinearLayout root plus seven named children,
 * three of them CanvasClipTextView and one a CanvasClipConst. Both inflate overloads inflate the
 * layout and pass the result to bind, which is also the entry point for a view inflated elsewhere.
 * All references are final and set once in the private constructor, so a binding reflects the view
 * tree as it stood when bind ran.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for more_menu: rootLayout, titleView, sizeSmallView, sizeNormalView, sizeBigView, primaryActionView, secondaryActionView.
 */
public final class MoreMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CanvasClipConst rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CanvasClipTextView sizeSmallView;

  @NonNull
  public final CanvasClipTextView sizeNormalView;

  @NonNull
  public final CanvasClipTextView sizeBigView;

  @NonNull
  public final TextView primaryActionView;

  @NonNull
  public final TextView secondaryActionView;

  private MoreMenuBinding(@NonNull LinearLayout rootView, @NonNull CanvasClipConst rootLayout, @NonNull TextView titleView, @NonNull CanvasClipTextView sizeSmallView, @NonNull CanvasClipTextView sizeNormalView, @NonNull CanvasClipTextView sizeBigView, @NonNull TextView primaryActionView, @NonNull TextView secondaryActionView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.sizeSmallView = sizeSmallView;
    this.sizeNormalView = sizeNormalView;
    this.sizeBigView = sizeBigView;
    this.primaryActionView = primaryActionView;
    this.secondaryActionView = secondaryActionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot give the root layout params from a container and nothing
    // is attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // A break out of this labelled block skips the constructor call and lands on the throw below;
    // the lookups run in the order listed, so the first missing view is the one reported. For
    // example, if size_normal_view is absent, root_layout, title_view and size_small_view are
    // found, id is left at R.id.size_normal_view, and the later lookups never run.
    missingId: {
      id = R.id.root_layout;
      CanvasClipConst rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.size_small_view;
      CanvasClipTextView sizeSmallView = ViewBindings.findChildViewById(rootView, id);
      if (sizeSmallView == null) {
        break missingId;
      }

      id = R.id.size_normal_view;
      CanvasClipTextView sizeNormalView = ViewBindings.findChildViewById(rootView, id);
      if (sizeNormalView == null) {
        break missingId;
      }

      id = R.id.size_big_view;
      CanvasClipTextView sizeBigView = ViewBindings.findChildViewById(rootView, id);
      if (sizeBigView == null) {
        break missingId;
      }

      id = R.id.primary_action_view;
      TextView primaryActionView = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionView == null) {
        break missingId;
      }

      id = R.id.secondary_action_view;
      TextView secondaryActionView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionView == null) {
        break missingId;
      }

      return new MoreMenuBinding((LinearLayout) rootView, rootLayout, titleView, sizeSmallView, sizeNormalView, sizeBigView, primaryActionView, secondaryActionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
