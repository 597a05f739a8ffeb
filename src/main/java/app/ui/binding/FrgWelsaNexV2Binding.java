/*
 * Binds the chapter exercise v2 layout, a RelativeLayout root with an error page and a list view,
 * to typed fields. Both inflate overloads end in bind, which resolves the error page and then the
 * list, and throws a NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class FrgWelsaNexV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final ListView tnvTree;

  private FrgWelsaNexV2Binding(@NonNull RelativeLayout rootView,
      @NonNull CryErrorPage errorPage, @NonNull ListView tnvTree) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.tnvTree = tnvTree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgWelsaNexV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgWelsaNexV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, and attachment happens only
    // through addView.
    View root = inflater.inflate(R.layout.frg_chapter_exercise_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgWelsaNexV2Binding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing child view.
    missingId: {
      id = R.id.error_page;
      CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.tnv_tree;
      ListView tnvTree = ViewBindings.findChildViewById(rootView, id);
      if (tnvTree == null) {
        break missingId;
      }

      // Reached only when both children were found. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FrgWelsaNexV2Binding((RelativeLayout) rootView, errorPage, tnvTree);
    }
    // For example, with the error page present but the list missing, id holds tnv_tree and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
