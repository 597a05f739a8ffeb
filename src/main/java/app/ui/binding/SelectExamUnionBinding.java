/*
 * Binds an exam selection item whose ConstraintLayout root holds a tag flow layout, a collapse
 * icon, a shadow image, a subtitle and a title. The holder can be built by inflating the item
 * layout or by binding an existing view. bind looks up the five children by id, in order, and
 * builds the holder only when all are present. If any is missing, it throws a NullPointerException
 * with the resource name of the first id not found.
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

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The fields are final and set once by the private constructor, so a holder keeps the same view
 * references for its lifetime.
 */
public final class SelectExamUnionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as TagFlowLayout, so the layout must declare that class under flow_layout or the
   * lookup's implicit cast fails.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private SelectExamUnionBinding(@NonNull ConstraintLayout root, @NonNull TagFlowLayout flowLayout,
      @NonNull ImageView collapseIcon, @NonNull ImageView shadow, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.root = root;
    this.flowLayout = flowLayout;
    this.collapseIcon = collapseIcon;
    this.shadow = shadow;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectExamUnionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectExamUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating with false, so bind receives the item's root
    // rather than the parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_exam_union, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectExamUnionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run as flow layout, collapse icon, shadow, subtitle, title. The first null breaks
    // here with id still set to that view.
    missingId: {
      id = R.id.flow_layout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_collapse;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This id is read from a different R class than the four before it. The layout's title must
      // use this same id, or the lookup returns null and binding stops with this id reported.
      id = com.tanodxyz.itext722g.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of the wrong type throws
      // ClassCastException rather than the missing-id error.
      return new SelectExamUnionBinding((ConstraintLayout) rootView, flowLayout, collapseIcon,
          shadow, subtitle, title);
    }
    // Converts the failing id to its package:type/entry name so the exception identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
