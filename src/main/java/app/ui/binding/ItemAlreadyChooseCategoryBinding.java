/*
 * Binds the item_already_choose_category layout, a LinearLayout holding an empty-state text, a
 * nested RecyclerView and a drag text. The inflate methods pass the new root to bind. bind finds
 * the three children in order and throws on the first one missing, naming its resource. The
 * binding is built only after all three are found.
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

import com.android.tiku.fireman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAlreadyChooseCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView subRecycler;

  @NonNull
  public final TextView dragText;

  private ItemAlreadyChooseCategoryBinding(@NonNull LinearLayout root,
      @NonNull TextView emptyText, @NonNull RecyclerView subRecycler, @NonNull TextView dragText) {
    this.root = root;
    this.emptyText = emptyText;
    this.subRecycler = subRecycler;
    this.dragText = dragText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAlreadyChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlreadyChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done below so that bind gets the
    // LinearLayout root.
    View root = inflater.inflate(R.layout.item_already_choose_category, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlreadyChooseCategoryBinding bind(@NonNull View rootView) {
    // Leaving the block by break keeps in id the view that was not found.
    int id;
    // The lookup order is empty text, sub recycler, drag text. For example, if the recycler were
    // missing, id would hold already_choose_sub_recycler_view, drag_text would never be searched,
    // and the message would name the recycler.
    missingId: {
      id = R.id.already_choose_empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.already_choose_sub_recycler_view;
      RecyclerView subRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subRecycler == null) {
        break missingId;
      }

      id = R.id.drag_text;
      TextView dragText = ViewBindings.findChildViewById(rootView, id);
      if (dragText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, so a root of another type passes every lookup
      // and then fails with ClassCastException.
      return new ItemAlreadyChooseCategoryBinding((LinearLayout) rootView, emptyText, subRecycler,
          dragText);
    }
    // getResourceName converts the id left by the break into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
