/*
 * Binds item_brush_record_layout, a LinearLayout root with two TextViews, one for a count and one
 * for a time. inflate inflates the layout detached, optionally adds it to the parent and calls
 * bind. bind fetches both texts and throws a NullPointerException naming the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class ItemBrushRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBrushRecordCountView;

  @NonNull
  public final TextView itemBrushRecordTimeView;

  private ItemBrushRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBrushRecordCountView, @NonNull TextView itemBrushRecordTimeView) {
    this.rootView = rootView;
    this.itemBrushRecordCountView = itemBrushRecordCountView;
    this.itemBrushRecordTimeView = itemBrushRecordTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrushRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrushRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done separately below, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_brush_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrushRecordLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's id.
    int id;
    missingId: {
      // The count view is checked first, so if both texts are missing the exception names
      // item_brush_record_count_view.
      id = R.id.item_brush_record_count_view;
      TextView itemBrushRecordCountView = ViewBindings.findChildViewById(rootView, id);
      if (itemBrushRecordCountView == null) {
        break missingId;
      }

      id = R.id.item_brush_record_time_view;
      TextView itemBrushRecordTimeView = ViewBindings.findChildViewById(rootView, id);
      if (itemBrushRecordTimeView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemBrushRecordLayoutBinding((LinearLayout) rootView, itemBrushRecordCountView,
          itemBrushRecordTimeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
