/*
 * Inflates or wraps a material group list item and exposes its cover, title, count, status,
 * free-label and divider views as typed fields. Both inflate methods funnel into bind, which looks
 * up six ids in order and stops at the first one that is missing. The id constants come from
 * several R classes; each lookup compares only the integer value. A root that is not a
 * ConstraintLayout fails at the cast when the binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class MaterialItemGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView free;

  @NonNull
  public final TextView status;

  @NonNull
  public final MediumBoldTextView title;

  /**
   * Private; bind is the only caller and passes it only non-null views.
   */
  private MaterialItemGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ImageView cover, @NonNull View divider, @NonNull TextView free,
      @NonNull TextView status, @NonNull MediumBoldTextView title) {
    this.rootView = rootView;
    this.count = count;
    this.cover = cover;
    this.divider = divider;
    this.free = free;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent is used only for LayoutParams. It must be non-null
    // if attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.material_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialItemGroupBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id holding that lookup's value, skipping construction.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // cover, divider and title take their ids from other packages' R classes, which is fine as
      // long as the integer equals the id set on the view.
      id = com.tanodxyz.itext722g.R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.free;
      TextView free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.title;
      // The found view is assigned to a MediumBoldTextView; a view with this id of another type
      // would fail with a ClassCastException.
      MediumBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MaterialItemGroupBinding((ConstraintLayout) rootView, count, cover, divider, free,
          status, title);
    }
    // Builds the message from the failed id, for example the status entry name if status alone is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
