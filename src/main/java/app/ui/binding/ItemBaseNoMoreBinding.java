/*
 * Binds the item_base_no_more layout, which must have a ConstraintLayout root holding a
 * LinearLayout with id view_all_show_tips. Inflation builds the tree, optionally attaches it to
 * the given parent, and passes the new root to bind, which throws if that child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class ItemBaseNoMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout viewAllShowTips;

  private ItemBaseNoMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout viewAllShowTips) {
    this.rootView = rootView;
    this.viewAllShowTips = viewAllShowTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams. Attachment happens below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_base_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseNoMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_all_show_tips;
      LinearLayout viewAllShowTips = ViewBindings.findChildViewById(rootView, id);
      if (viewAllShowTips == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; calling bind on another view type throws
      // ClassCastException here.
      return new ItemBaseNoMoreBinding((ConstraintLayout) rootView, viewAllShowTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
