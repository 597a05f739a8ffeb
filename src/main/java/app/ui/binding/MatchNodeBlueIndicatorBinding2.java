/*
 * Binds a layout whose RelativeLayout root holds a top line, a middle image and a bottom line.
 * inflate creates the layout unattached, optionally adds it to the parent, and calls bind. bind
 * resolves the three children or throws, naming the first missing id. The layout and middle_img
 * are read from one R class, while the two line ids come from the imported R class.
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

public final class MatchNodeBlueIndicatorBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both lines are held as plain View, so any view type under these ids is accepted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView middleImg;

  @NonNull
  public final View topLine;

  private MatchNodeBlueIndicatorBinding2(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView middleImg, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.middleImg = middleImg;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchNodeBlueIndicatorBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchNodeBlueIndicatorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified because the unqualified R in this file is the imported class; false keeps
    // the returned view the layout root, and attaching below needs a non-null parent.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.view_match_node_blue_indicator,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchNodeBlueIndicatorBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The unqualified R here is the imported class, not the one that supplies the layout; the
      // lookup succeeds only if its bottom_line constant matches the id used in this layout.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // Read from the same R class as the layout, not from the imported R used for the two lines.
      id = com.android.tiku.fireman.R.id.middle_img;
      ImageView middleImg = ViewBindings.findChildViewById(rootView, id);
      if (middleImg == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; the cast throws ClassCastException otherwise.
      return new MatchNodeBlueIndicatorBinding2((RelativeLayout) rootView, bottomLine, middleImg,
          topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
