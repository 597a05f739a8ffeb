/*
 * Binds the top category tab bar: a TabLayout and a RelativeLayout add-category control inside a
 * LinearLayout root. bind resolves the two children by id. The third field, container, is not
 * looked up but is the root itself, so it and rootView refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTopCategoryTabV2Binding  implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout iconAddCategory;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Same object as rootView; it exposes the root under a named field alongside getRoot.
   */
  @NonNull
  public final LinearLayout container;

  private LayoutTopCategoryTabV2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout iconAddCategory, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.iconAddCategory = iconAddCategory;
    this.tabLayout = tabLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopCategoryTabV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopCategoryTabV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_category_tab_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopCategoryTabV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The add-category control is typed RelativeLayout, so the XML element with this id must be
      // a RelativeLayout or a subclass, or the assignment fails.
      id = R.id.icon_add_category;
      RelativeLayout iconAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (iconAddCategory == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // container is the root view itself, so it is taken by cast and cannot be missing; only the
      // two lookups above can reach the exception.
      LinearLayout container = (LinearLayout) rootView;

      return new LayoutTopCategoryTabV2Binding((LinearLayout) rootView, iconAddCategory, tabLayout,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
