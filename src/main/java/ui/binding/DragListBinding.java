/*
 * Binds the drag_list layout, a ConstraintLayout root holding a DragRecyclerView and a TextView,
 * to final fields. Both inflate overloads end in bind. bind requires both children and throws a
 * NullPointerException naming the first one it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.tiku.question.dragrecyclerview.DragRecyclerView;

import com.android.tiku.fireman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DragListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DragRecyclerView dragRecyclerView;

  @NonNull
  public final TextView textView;

  private DragListBinding(@NonNull ConstraintLayout root,
      @NonNull DragRecyclerView dragRecyclerView, @NonNull TextView textView) {
    this.root = root;
    this.dragRecyclerView = dragRecyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DragListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching, if requested, is a separate addView and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.drag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, so if both children are absent only drag_recycler_view is reported.
      id = R.id.drag_recycler_view;
      DragRecyclerView dragRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dragRecyclerView == null) {
        break missingId;
      }

      id = R.id.drag_list_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new DragListBinding((ConstraintLayout) rootView, dragRecyclerView, textView);
    }
    // id still holds the failing lookup's id here; getResourceName turns it into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
