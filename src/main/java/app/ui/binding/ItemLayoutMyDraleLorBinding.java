/*
 * Binds the item_layout_my_mock_exam layout, rooted in a ConstraintLayout, to an arrow image and a
 * name text. Its ids and layout come from two R classes. The imported R supplies iv_arrow, while
 * tv_mock_name and the layout are named through a fully qualified R. bind must find both children,
 * or it throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tanodxyz.itext722g.R;

public final class ItemLayoutMyDraleLorBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView mockNameText;

  private ItemLayoutMyDraleLorBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull TextView mockNameText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.mockNameText = mockNameText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMyDraleLorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: if tv_mock_name is absent, iv_arrow is found and id is reassigned to the
    // tv_mock_name value. The break then skips the return, and the throw names that resource.
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_mock_name;
      TextView mockNameText = ViewBindings.findChildViewById(rootView, id);
      if (mockNameText == null) {
        break missingId;
      }

      // ConstraintLayout is written out in full because it is not imported. The unchecked cast
      // throws ClassCastException for any other root type.
      return new ItemLayoutMyDraleLorBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, arrowIcon, mockNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLayoutMyDraleLorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMyDraleLorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params and bind searches the item's
    // own root.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.item_layout_my_mock_exam,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
