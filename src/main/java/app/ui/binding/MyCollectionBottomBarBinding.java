/*
 * Binds a bottom bar layout that holds a select check box and a delete text view. inflate builds
 * the layout unattached, adds it to the parent only when asked, and then calls bind. bind finds
 * cb_select before tv_delete and throws NullPointerException with the resource name of the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;

public final class MyCollectionBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Typed as MediumBoldCanvasTextView, so the layout must declare that class or a subclass under
   * tv_delete, or bind throws ClassCastException.
   */
  @NonNull
  public final MediumBoldCanvasTextView tvDelete;

  private MyCollectionBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull MediumBoldCanvasTextView tvDelete) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectionBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout root; attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.my_collection_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectionBottomBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If cb_select is absent the block exits at once and tv_delete is never searched, so only one
    // missing id is ever reported.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      MediumBoldCanvasTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here.
      return new MyCollectionBottomBarBinding((ConstraintLayout) rootView, cbSelect, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
