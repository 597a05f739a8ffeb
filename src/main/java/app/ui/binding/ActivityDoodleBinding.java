/*
 * Wraps the doodle layout's root ConstraintLayout with typed references to its close, delete, redo
 * and undo icons, a frame container and a top bar. inflate builds the tree from the layout
 * resource and hands the root to bind. bind resolves the six children in a fixed order and the
 * private constructor stores them as final fields. A missing child ends bind with an exception
 * naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.tanodxyz.itext722g.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDoodleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView redoIcon;

  @NonNull
  public final ImageView undoIcon;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final CanvasClipConst topLayout;

  private ActivityDoodleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView deleteIcon, @NonNull ImageView redoIcon, @NonNull ImageView undoIcon,
      @NonNull FrameLayout containerLayout, @NonNull CanvasClipConst topLayout) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.deleteIcon = deleteIcon;
    this.redoIcon = redoIcon;
    this.undoIcon = undoIcon;
    this.containerLayout = containerLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoodleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoodleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Written with the app's R in full because the short name R in this file refers to the
    // imported class from another package.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.activity_doodle, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which then needs a non-null parent to call addView
      // on.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoodleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run close, delete, redo, undo, container, top; a null at any step breaks out with id
    // naming that view, so only the first missing view is reported.
    missingId: {
      // R here is the imported class from another package, so iv_close and layout_top use that
      // package's constants while the other four ids use the app's R; each lookup succeeds only if
      // its constant matches the id in the inflated layout.
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_redo;
      ImageView redoIcon = ViewBindings.findChildViewById(rootView, id);
      if (redoIcon == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_undo;
      ImageView undoIcon = ViewBindings.findChildViewById(rootView, id);
      if (undoIcon == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.layout_container;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.layout_top;
      CanvasClipConst topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here after every
      // lookup has passed.
      return new ActivityDoodleBinding((ConstraintLayout) rootView, closeIcon, deleteIcon, redoIcon,
          undoIcon, containerLayout, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
