/*
 * Binds tk_mall_recommend_course_item, whose whole layout is a single RecommendGoodsCardView.
 * There are no children to look up, so bind only checks for null and casts the root, and the card
 * view is reached through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.ui.home.course.widget.RecommendGoodsCardView;

public final class TkMallRecommendCourseItemBinding implements ViewBinding {
  @NonNull
  private final RecommendGoodsCardView rootView;

  private TkMallRecommendCourseItemBinding(@NonNull RecommendGoodsCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecommendGoodsCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TkMallRecommendCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkMallRecommendCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout parameters. addView does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tk_mall_recommend_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkMallRecommendCourseItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with a null root would be
    // returned instead of failing with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new TkMallRecommendCourseItemBinding((RecommendGoodsCardView) rootView);
  }
}
