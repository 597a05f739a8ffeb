/*
 * Binds a tab view layout, a RelativeLayout root with a red point view and a text view, to public
 * final fields. inflate builds the tree and attaches it if asked. bind then looks up both children
 * and throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tanodxyz.itext722g.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View tabRedPoint;

  @NonNull
  public final TextView tabText;

  private TabViewBinding(@NonNull RelativeLayout rootView, @NonNull View tabRedPoint,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabRedPoint = tabRedPoint;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout comes from the R class written out in full, while the child ids below use the
    // imported R class. The lookups compare only int values, so those ids must be the ones on the
    // layout's children. The inflater never attaches; the addView below does, and it needs a
    // non-null parent.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.layout_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.tab_red_point;
      View tabRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tabRedPoint == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TabViewBinding((RelativeLayout) rootView, tabRedPoint, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
