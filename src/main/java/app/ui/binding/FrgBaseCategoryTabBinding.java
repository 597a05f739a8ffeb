/*
 * Binds the frg_base_category_tab layout: a LinearLayout root with one required HackyViewPager
 * child. inflate builds the tree and passes its root to bind, which either returns the binding or
 * throws if the pager is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrgBaseCategoryTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HackyViewPager pager;

  private FrgBaseCategoryTabBinding(@NonNull LinearLayout rootView, @NonNull HackyViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgBaseCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgBaseCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_base_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgBaseCategoryTabBinding bind(@NonNull View rootView) {
    // The lookup searches only the root's descendants. If the root is not a ViewGroup it finds
    // nothing, and this throws.
    int id = R.id.pager;
    HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
    if (pager == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the pager is found, so a wrong root type fails with ClassCastException
    // only once the pager check has passed.
    return new FrgBaseCategoryTabBinding((LinearLayout) rootView, pager);
  }
}
