/*
 * Gives typed access to the views of the bottom_list_dialog layout: a root LinearLayout that holds
 * a container, a RecyclerView and two TextViews. Both inflate methods end in bind, which looks up
 * each child by id in a fixed order. It builds the binding only if all four children are found,
 * and otherwise throws a NullPointerException naming the first missing id. The binding keeps only
 * the references it was handed and has no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class BottomListDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textTitle;

  private BottomListDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView, @NonNull TextView textCancel,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.textCancel = textCancel;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below makes the returned View the inflated root
    // rather than the parent, which is what bind needs. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.bottom_list_dialog, parent,
        false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomListDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new BottomListDialogBinding((LinearLayout) rootView, container, recyclerView,
          textCancel, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
