/*
 * Binds the home_index_two_level_refresh_header layout, a ConstraintLayout holding a rotating
 * progress image and a refresh text, to two fields. inflate produces the root detached and adds it
 * to the parent if asked. bind then checks that both children exist and, if one is missing, throws
 * with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.fusion.R;
import com.lorlanex.android.tiku.ui.home.index.twolevel.widget.RotatingImageView;

public final class HomeIndexTwoLevelRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RotatingImageView progressBar;

  @NonNull
  public final TextView refreshText;

  private HomeIndexTwoLevelRefreshHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RotatingImageView progressBar, @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIndexTwoLevelRefreshHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // This R is imported from a different package than the layout's R. The int must equal the
      // progress_bar id compiled into the inflated XML, or the lookup returns null.
      id = R.id.progress_bar;
      RotatingImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Written fully qualified because the imported R belongs to another package. The id must
      // match the one in the header XML for the text to be found.
      id = com.android.tiku.fireman.R.id.refresh_text;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException
      // after both lookups pass.
      return new HomeIndexTwoLevelRefreshHeaderBinding((ConstraintLayout) rootView, progressBar,
          refreshText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeIndexTwoLevelRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeIndexTwoLevelRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is fully qualified for the same reason. false keeps inflate returning the
    // header root, so bind searches inside it rather than inside the parent.
    View root = inflater.inflate(
        com.android.tiku.fireman.R.layout.home_index_two_level_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
