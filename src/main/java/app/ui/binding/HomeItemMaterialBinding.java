/*
 * Binds home_item_material, a ConstraintLayout root with a section title, a "more" text and an
 * included material group that has its own binding class. bind resolves the group view first and
 * wraps it with MaterialItemGroupBinding.bind, then finds the two text views. Any missing view
 * ends the search with a NullPointerException naming its id. Callers reach the group's inner views
 * through the nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class HomeItemMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the material_group view, not the view itself.
   */
  @NonNull
  public final MaterialItemGroupBinding materialGroup;

  @NonNull
  public final TextView more;

  @NonNull
  public final MediumBoldTextView sectionTitle;

  private HomeItemMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialItemGroupBinding materialGroup, @NonNull TextView more,
      @NonNull MediumBoldTextView sectionTitle) {
    this.rootView = rootView;
    this.materialGroup = materialGroup;
    this.more = more;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.home_item_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMaterialBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's id.
    int id;
    missingId: {
      id = R.id.material_group;
      // Looked up as a plain View because only its presence is checked here; its children are
      // bound by the nested binding call below.
      View materialGroup = ViewBindings.findChildViewById(rootView, id);
      if (materialGroup == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if this nested bind throws, more and section_title
      // are never checked.
      MaterialItemGroupBinding binding_materialGroup = MaterialItemGroupBinding.bind(materialGroup);

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.section_title;
      MediumBoldTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The constructor receives the nested binding in place of the group view.
      return new HomeItemMaterialBinding((ConstraintLayout) rootView, binding_materialGroup, more,
          sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
