/*
 * Inflates the home_item_feature_group_v3 layout, or wraps an inflated one, and holds its
 * ConstraintLayout root, a RecyclerView, a horizontal indicator and a title view. The inflate
 * overloads pass the new root to bind. bind resolves the three children in order and constructs
 * the binding only when all exist. Any missing child stops the sequence and ends in an exception
 * naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.widgets.RecyclerViewHorizontalIndicator;

public final class HomeFeatureGroupBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerViewHorizontalIndicator recyclerViewIndicator;

  @NonNull
  public final MediumBoldTextView titleText;

  private HomeFeatureGroupBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleView,
      @NonNull RecyclerViewHorizontalIndicator recyclerViewIndicator,
      @NonNull MediumBoldTextView titleText) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.recyclerViewIndicator = recyclerViewIndicator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeatureGroupBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeatureGroupBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated group and not the parent. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.home_item_feature_group_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeatureGroupBinding2 bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycler_view_indicator;
      // The view under recycler_view_indicator must be a RecyclerViewHorizontalIndicator, or the
      // assignment throws ClassCastException.
      RecyclerViewHorizontalIndicator recyclerViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIndicator == null) {
        break missingId;
      }

      // This id comes from another package's R class. The lookup finds the title only if the
      // inflated view carries that same integer id.
      id = com.tanodxyz.itext722g.R.id.tv_title;
      MediumBoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the group's root to be a ConstraintLayout.
      return new HomeFeatureGroupBinding2((ConstraintLayout) rootView, recycleView,
          recyclerViewIndicator, titleText);
    }
    // id holds the value assigned just before the failed check, so the message names that child,
    // for example ending in id/recycler_view_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
