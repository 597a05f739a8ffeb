/*
 * Gives typed access to the views of the guide line layout. inflate loads that layout and passes
 * its root to bind, which looks up seven required children in order. bind throws with the resource
 * name of the first one that is absent; otherwise it casts the root to ConstraintLayout and builds
 * the instance from them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.mobile.auth.R;

public final class GuideLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ImageView ivGl1;

  @NonNull
  public final ImageView ivGl2;

  @NonNull
  public final ImageView ivGl3;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CanvasClipTextView tvStartExercise;

  @NonNull
  public final CanvasView viewShadowBg;

  private GuideLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollContainer, @NonNull ImageView ivGl1,
      @NonNull ImageView ivGl2, @NonNull ImageView ivGl3, @NonNull TitleBar titleBar,
      @NonNull CanvasClipTextView tvStartExercise, @NonNull CanvasView viewShadowBg) {
    this.rootView = rootView;
    this.scrollContainer = scrollContainer;
    this.ivGl1 = ivGl1;
    this.ivGl2 = ivGl2;
    this.ivGl3 = ivGl3;
    this.titleBar = titleBar;
    this.tvStartExercise = tvStartExercise;
    this.viewShadowBg = viewShadowBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is written out with the app's package because the R imported by this file is a
    // different package's class, and the plain R here refers to that other class.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.activity_guide_line, parent, false);
    // As in the other inflate methods, parent must be non-null when attachToParent is true, since
    // it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Unqualified R is the imported class from another package, so container is matched by that
      // class's integer value; the NestedScrollView in this layout must carry the same id for the
      // lookup to succeed.
      id = R.id.container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_gl_1;
      ImageView ivGl1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGl1 == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_gl_2;
      ImageView ivGl2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGl2 == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_gl_3;
      ImageView ivGl3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGl3 == null) {
        break missingId;
      }

      // title_bar is likewise taken from another package's R class, so the TitleBar is found only
      // if the layout assigns it that same value.
      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_start_exercise;
      // Declared as CanvasClipTextView, so the view with this id must be that class or a subclass;
      // any other class throws ClassCastException at this assignment rather than being reported as
      // missing.
      CanvasClipTextView tvStartExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvStartExercise == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.view_shadow_bg;
      CanvasView viewShadowBg = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBg == null) {
        break missingId;
      }

      // All seven lookups have passed; the cast requires the layout's root element to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new GuideLineBinding((ConstraintLayout) rootView, scrollContainer, ivGl1, ivGl2, ivGl3,
          titleBar, tvStartExercise, viewShadowBg);
    }
    // Only reached after a break, with id holding the lookup that returned null; for example, a
    // missing second image would be named with an entry ending in id/iv_gl_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
