/*
 * Binds item_note_visibility, exposing the LinearLayout root and one inner LinearLayout,
 * visibility_layout. inflate builds the tree and calls bind. bind requires that inner layout and
 * otherwise throws with its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_note_visibility: visibilityLayout.
 */
public final class ItemNoteVisibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout visibilityLayout;

  /**
   * Private, so instances come only from bind, after visibility_layout has been found.
   */
  private ItemNoteVisibilityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout visibilityLayout) {
    this.rootView = rootView;
    this.visibilityLayout = visibilityLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's own top view and not parent. Attaching, when
    // asked, follows.
    View root = inflater.inflate(R.layout.item_note_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteVisibilityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.visibility_layout;
      // The search runs below rootView, so visibility_layout must be a descendant; a root carrying
      // that ID alone would not satisfy it.
      LinearLayout visibilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (visibilityLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemNoteVisibilityBinding((LinearLayout) rootView, visibilityLayout);
    }
    // With one lookup, id here is always visibility_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
