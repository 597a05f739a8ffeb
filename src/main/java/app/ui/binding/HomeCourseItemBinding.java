/*
 * Wraps the home_item_course layout, rooted in a ConstraintLayout, exposing a goods card view and
 * a section title as non-null fields. inflate passes the new root to bind, which finds both
 * children in order. If either is missing, bind fails with a NullPointerException naming the first
 * id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;
import com.lorlanex.android.goodscardview.GoodsCardView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class HomeCourseItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoodsCardView goodsCardView;

  @NonNull
  public final MediumBoldTextView sectionTitle;

  private HomeCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsCardView goodsCardView, @NonNull MediumBoldTextView sectionTitle) {
    this.rootView = rootView;
    this.goodsCardView = goodsCardView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view, not parent, reaches bind. parent still
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCourseItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // If goods_card_view is missing, the section_title lookup never runs and the message names
    // goods_card_view.
    missingId: {
      id = R.id.goods_card_view;
      GoodsCardView goodsCardView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (goodsCardView == null) {
        break missingId;
      }

      id = R.id.section_title;
      MediumBoldTextView sectionTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException here.
      return new HomeCourseItemBinding((ConstraintLayout) rootView, goodsCardView, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
