/*
 * Binds the layout activity_material_package_list, which has a ConstraintLayout root, to typed
 * fields. The inflate methods create the view tree and then call bind. bind resolves three
 * descendants by id in a fixed order and throws on the first one that is absent. Every field of a
 * returned binding is therefore non-null.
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
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class MaterialPackageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so bind is the only way to obtain an instance, and each argument has already passed
   * its null check.
   */
  private MaterialPackageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.loadingStatusView = loadingStatusView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand instead of through the inflater, so bind receives
    // the layout root. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_material_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialPackageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_status_view;
      LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      // The id is spelled recycleView while the field is recyclerView. The lookup must follow the
      // id exactly as it is written in the layout.
      id = R.id.recycleView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is read from a different generated R class than the other two lookups here.
      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all three views were found. A wrong root type
      // surfaces as ClassCastException, not as the missing-view error.
      return new MaterialPackageListBinding((ConstraintLayout) rootView, loadingStatusView,
          recyclerView, titleBar);
    }
    // If recycleView is absent, the message names "<package>:id/recycleView", because id was last
    // set to that value before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
