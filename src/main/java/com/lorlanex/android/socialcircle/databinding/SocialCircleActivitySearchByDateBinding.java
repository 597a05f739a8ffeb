/*
 * Binds the search-by-date screen: start and end date rows each with a text label, a sort row with
 * its icon, and a search button. The constructor resolves every field once from the root view.
 * inflate builds that root from social_circle_activity_search_by_date and forwards it to bind,
 * which supplies no binding component. The binding itself observes nothing, so the labels and icon
 * change only through direct calls on these fields.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;

/**
 * Binding for social_circle_activity_search_by_date: layoutStartDate, tvStartDate, layoutEndDate, tvEndDate, layoutSort, ivSort, tvSearch.
 */
public class SocialCircleActivitySearchByDateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutStartDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final LinearLayout layoutEndDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView tvSearch;

  protected SocialCircleActivitySearchByDateBinding(Object bindingComponent, View root) {
    // Zero observable fields are tracked by the base class for this layout.
    super(bindingComponent, root, 0);
    this.layoutStartDate = root.findViewById(R.id.layout_start_date);
    this.tvStartDate = root.findViewById(R.id.tv_start_date);
    this.layoutEndDate = root.findViewById(R.id.layout_end_date);
    this.tvEndDate = root.findViewById(R.id.tv_end_date);
    this.layoutSort = root.findViewById(R.id.layout_sort);
    this.ivSort = root.findViewById(R.id.iv_sort);
    this.tvSearch = root.findViewById(R.id.tv_search);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Valid only while the layout's top element is a LinearLayout; otherwise the cast throws
    // ClassCastException.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static SocialCircleActivitySearchByDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCircleActivitySearchByDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added afterwards only when asked. So parent lends layout
    // params either way, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.social_circle_activity_search_by_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCircleActivitySearchByDateBinding bind(@NonNull View rootView) {
    return new SocialCircleActivitySearchByDateBinding(null, rootView);
  }
}
