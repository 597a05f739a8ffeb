/*
 * Gives typed access to the fragment_home_course layout: a ConstraintLayout root with a
 * FrameLayout container, two MediumBoldTextView titles, a logo image and a CanvasView shadow
 * background. Inflation goes through inflate, which defers to bind. bind resolves the five
 * children by id in turn and builds the binding only when all of them are present. A missing child
 * stops the lookup at once and is reported by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class FragmentHomeCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MediumBoldTextView homeTitleText;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final CanvasView viewShadowBg;

  private FragmentHomeCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull MediumBoldTextView homeTitleText,
      @NonNull ImageView ivLogo, @NonNull MediumBoldTextView tvTitle,
      @NonNull CanvasView viewShadowBg) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.homeTitleText = homeTitleText;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
    this.viewShadowBg = viewShadowBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent. bind
    // needs that, so its child lookups and root cast apply to this layout.
    View root = inflater.inflate(R.layout.fragment_home_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's id.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.homeTitleText;
      MediumBoldTextView homeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleText == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // tv_title is resolved from another package's R class. If that id is not in this layout, the
      // lookup fails and getResourceName reports the id under that package's name.
      id = com.tanodxyz.itext722g.R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_shadow_bg;
      CanvasView viewShadowBg = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBg == null) {
        break missingId;
      }

      // Reached only once all five lookups return non-null, so every field of the binding is
      // non-null.
      return new FragmentHomeCourseBinding((ConstraintLayout) rootView, fragmentContainer,
          homeTitleText, ivLogo, tvTitle, viewShadowBg);
    }
    // id holds the value of the failed lookup, because each step assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
