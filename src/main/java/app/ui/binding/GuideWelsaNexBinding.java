/*
 * Inflates the layout_guide_chapter_exercise_v2 layout with a ConstraintLayout root and binds a
 * GuideLayout, a background image and a confirmation text. inflate creates the views and bind
 * resolves those three children by id in that order. The first one missing stops binding with a
 * NullPointerException that carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.GuideLayout;

public final class GuideWelsaNexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView okText;

  private GuideWelsaNexBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuideLayout guideLayout, @NonNull ImageView bgImage, @NonNull TextView okText) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.bgImage = bgImage;
    this.okText = okText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideWelsaNexBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is not attached anywhere and ignores container-specific
    // layout attributes until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideWelsaNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies LayoutParams; the view joins the parent through addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guide_chapter_exercise_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideWelsaNexBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is reassigned before each search, so after a break it identifies which of guide_layout,
    // iv_bg or tv_ok was not found.
    missingId: {
      id = R.id.guide_layout;
      GuideLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // Reached only when all three children exist. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new GuideWelsaNexBinding((ConstraintLayout) rootView, guideLayout, bgImage,
          okText);
    }
    // The numeric id is converted to its resource name so the exception text names the view, for
    // example its package:id/tv_ok form when tv_ok is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
