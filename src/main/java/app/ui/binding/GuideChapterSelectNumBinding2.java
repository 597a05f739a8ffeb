/*
 * Wraps the guide layout for selecting a number of chapter exercises. inflate creates the tree,
 * and bind finds a guide layout, a background image and an OK text view below the
 * constraint-layout root and keeps them in final fields. Lookup stops at the first id that is
 * absent, and that id's resource name goes into the thrown NullPointerException.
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

public final class GuideChapterSelectNumBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvOk;

  private GuideChapterSelectNumBinding2(@NonNull ConstraintLayout rootView,
      @NonNull GuideLayout guideLayout, @NonNull ImageView ivBackground, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.ivBackground = ivBackground;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideChapterSelectNumBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideChapterSelectNumBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind expects.
    // Until the addView below, parent only supplies the layout params.
    View root = inflater.inflate(R.layout.layout_guide_chapter_exercise_select_num_v2, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideChapterSelectNumBinding2 bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.guide_layout;
      GuideLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.iv_bg;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast only after all three views are found, so a root of the wrong type fails
      // with ClassCastException rather than with the missing-view message.
      return new GuideChapterSelectNumBinding2((ConstraintLayout) rootView, guideLayout,
          ivBackground, tvOk);
    }
    // id still holds the value of the lookup that failed. For example, if guide_layout and iv_bg
    // are found but tv_ok is not, the message names tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
