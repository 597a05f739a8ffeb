/*
 * Binds a record row of category, date and title text views under a LinearLayout root. bind
 * searches for them in that order and stops at the first one that is absent. inflate only creates
 * the tree, optionally attaches it, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemQrRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  private ItemQrRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull TextView date, @NonNull TextView title) {
    this.rootView = rootView;
    this.category = category;
    this.date = date;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root gets parent-based LayoutParams without being added twice when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_qr_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so the code after the block can report whichever one
    // failed.
    missingId: {
      id = R.id.tv_category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all three text views found; the root must be a LinearLayout for the
      // cast.
      return new ItemQrRecordBinding((LinearLayout) rootView, category, date, title);
    }
    // For example, if both date and title are absent, category resolves, the break happens at
    // tv_date, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
