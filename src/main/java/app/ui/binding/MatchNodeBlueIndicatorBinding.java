/*
 * Binds the view_match_node_blue_indicator_no_center layout: a RelativeLayout root holding two
 * line views, a middle image and a spacer, all of them required. inflate creates the tree, and
 * bind resolves the four children in order. It then either constructs the binding or throws with
 * the name of the first id it could not find. The ids come from two R classes, the imported one
 * and the app's fully qualified one, so every lookup depends on its constant matching the id the
 * layout actually carries.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class MatchNodeBlueIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView middleImage;

  @NonNull
  public final View spaceView;

  @NonNull
  public final View topLine;

  private MatchNodeBlueIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView middleImage, @NonNull View spaceView,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.middleImage = middleImage;
    this.spaceView = spaceView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchNodeBlueIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchNodeBlueIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is qualified with the app's R class because the imported R belongs to another
    // package. parent, when given, only supplies layout parameters until addView attaches the
    // root.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.view_match_node_blue_indicator_no_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchNodeBlueIndicatorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is named in the exception.
    int id;
    missingId: {
      // bottom_line and top_line are read from the imported R, while middle_img and space_view use
      // the app's R. A constant that does not match the inflated view's id makes the lookup return
      // null and ends in the throw.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.middle_img;
      ImageView middleImage = ViewBindings.findChildViewById(rootView, id);
      if (middleImage == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException before any
      // binding exists.
      return new MatchNodeBlueIndicatorBinding((RelativeLayout) rootView, bottomLine, middleImage,
          spaceView, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
