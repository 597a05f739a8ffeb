/*
 * Exposes the seven child views of a guide overlay with a ConstraintLayout root: a GuideLayout,
 * four ImageViews, an inner ConstraintLayout and an OK TextView. The inflate overloads load the
 * layout and defer to bind, which resolves the children one by one in field order. If any lookup
 * fails, bind throws NullPointerException carrying that id's resource name. A layout edit that
 * drops or renames a view therefore breaks at bind time rather than later.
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

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.GuideLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGuideWelsaNexBinding  implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final ImageView ivBigCircle;

  @NonNull
  public final ImageView ivLevelLine;

  @NonNull
  public final ImageView ivSmallCircle;

  @NonNull
  public final ImageView ivVerticalLine;

  /**
   * Named mainLayout here but looked up with the layout1 id, so renaming either side must keep the
   * XML id layout1.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView tvOk;

  private LayoutGuideWelsaNexBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuideLayout guideLayout, @NonNull ImageView ivBigCircle,
      @NonNull ImageView ivLevelLine, @NonNull ImageView ivSmallCircle,
      @NonNull ImageView ivVerticalLine, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.ivBigCircle = ivBigCircle;
    this.ivLevelLine = ivLevelLine;
    this.ivSmallCircle = ivSmallCircle;
    this.ivVerticalLine = ivVerticalLine;
    this.mainLayout = mainLayout;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideWelsaNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideWelsaNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The XML behind this class is layout_guide_chapter_exercise; edits to that file change what
    // bind must find.
    View root = inflater.inflate(R.layout.layout_guide_chapter_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideWelsaNexBinding bind(@NonNull View rootView) {
    int id;
    // Each found view is held in a local until all seven succeed, so no partly built binding
    // escapes; the first null breaks out with id set to the id just tried.
    missingId: {
      id = R.id.guide_layout;
      GuideLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.iv_big_circle;
      ImageView ivBigCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivBigCircle == null) {
        break missingId;
      }

      id = R.id.iv_level_line;
      ImageView ivLevelLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelLine == null) {
        break missingId;
      }

      id = R.id.iv_small_circle;
      ImageView ivSmallCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallCircle == null) {
        break missingId;
      }

      id = R.id.iv_vertical_line;
      ImageView ivVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalLine == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so the layout's top element must be one, or
      // this throws ClassCastException even after every lookup passed.
      return new LayoutGuideWelsaNexBinding((ConstraintLayout) rootView, guideLayout,
          ivBigCircle, ivLevelLine, ivSmallCircle, ivVerticalLine, mainLayout, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
