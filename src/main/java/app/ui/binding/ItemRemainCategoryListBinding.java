/*
 * Holds direct references to the three child views of the item_reamin_category_list layout: a
 * nested RecyclerView and two TextViews. inflate creates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each child in turn and returns the holder only
 * when all three are present; otherwise it throws, naming the first missing id.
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

public final class ItemRemainCategoryListBinding  implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView remainCategoryListSubRecyclerView;

  @NonNull
  public final TextView remainCategoryListTitleView;

  @NonNull
  public final TextView title;

  private ItemRemainCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView remainCategoryListSubRecyclerView,
      @NonNull TextView remainCategoryListTitleView, @NonNull TextView title) {
    this.rootView = rootView;
    this.remainCategoryListSubRecyclerView = remainCategoryListSubRecyclerView;
    this.remainCategoryListTitleView = remainCategoryListTitleView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemainCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemainCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the value returned is the inflated view and not parent; the
    // attachToParent flag decides separately whether it is added.
    View root = inflater.inflate(R.layout.item_reamin_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemainCategoryListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so the exit after the
    // block reports exactly the id that failed. For example, a missing title view reports the
    // title id even though the first two were found.
    missingId: {
      id = R.id.remain_category_list_sub_recycler_view;
      RecyclerView remainCategoryListSubRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (remainCategoryListSubRecyclerView == null) {
        break missingId;
      }

      id = R.id.remain_category_list_title_view;
      TextView remainCategoryListTitleView = ViewBindings.findChildViewById(rootView, id);
      if (remainCategoryListTitleView == null) {
        break missingId;
      }

      // The title id comes from another package's R class rather than this app's R, so the layout
      // must use that same id resource for this lookup to succeed.
      id = com.beizi.ad.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemRemainCategoryListBinding((LinearLayout) rootView,
          remainCategoryListSubRecyclerView, remainCategoryListTitleView, title);
    }
    // A missing child surfaces here as a NullPointerException with its resource name, never as a
    // null field, which is why every field can be marked NonNull.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
