/*
 * Wraps the home_item_trial_course_v2 layout, whose root is itself the goods card view, so bind
 * does no child lookups and only casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;
import com.lorlanex.android.examchannel.widget.HomeMallTrailGoodsCardView;

public final class HomeItemTrialCourseV2Binding implements ViewBinding {
  @NonNull
  private final HomeMallTrailGoodsCardView rootView;

  @NonNull
  public final HomeMallTrailGoodsCardView goodsCard;

  private HomeItemTrialCourseV2Binding(@NonNull HomeMallTrailGoodsCardView rootView,
      @NonNull HomeMallTrailGoodsCardView goodsCard) {
    this.rootView = rootView;
    this.goodsCard = goodsCard;
  }

  @Override
  @NonNull
  public HomeMallTrailGoodsCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTrialCourseV2Binding bind(@NonNull View rootView) {
    // The explicit check matters because casting null succeeds in Java. Without it, a binding with
    // null fields could be built despite the non-null annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // goodsCard and the root are the same object. A root of any other type fails here with
    // ClassCastException.
    HomeMallTrailGoodsCardView goodsCard = (HomeMallTrailGoodsCardView) rootView;

    return new HomeItemTrialCourseV2Binding((HomeMallTrailGoodsCardView) rootView, goodsCard);
  }

  @NonNull
  public static HomeItemTrialCourseV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTrialCourseV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_trial_course_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the detached card itself, even when it has just been added to the parent.
    return bind(root);
  }
}
