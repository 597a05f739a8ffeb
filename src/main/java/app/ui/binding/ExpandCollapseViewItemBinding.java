/*
 * Wraps the item_expand_collapse_view layout, whose only bound child is the expand text view.
 * inflate parses the layout and passes the root to bind. bind looks up that one id and throws a
 * NullPointerException naming it when it is absent; otherwise it returns the holder with a
 * ConstraintLayout root.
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

import com.tanodxyz.itext722g.R;

public final class ExpandCollapseViewItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textExpand;

    private ExpandCollapseViewItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textExpand) {
      this.rootView = rootView;
      this.textExpand = textExpand;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ExpandCollapseViewItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpandCollapseViewItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Parsed unattached so the inflater returns the item root itself. A non-null parent only
      // supplies layout parameters until the optional addView below.
      View root = inflater.inflate(com.android.tiku.fireman.R.layout.item_expand_collapse_view, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ExpandCollapseViewItemBinding bind(@NonNull View rootView) {
      // A missing view breaks out with its id for the error below.
      int id;
      missingId: {
        // The search covers all descendants of the root but not the root itself, so the text view
        // must be a child at some depth.
        id = R.id.text_expand;
        TextView textExpand = ViewBindings.findChildViewById(rootView, id);
        if (textExpand == null) {
          break missingId;
        }

        // A root that is not a ConstraintLayout throws ClassCastException here, after the text
        // view was already found.
        return new ExpandCollapseViewItemBinding((ConstraintLayout) rootView, textExpand);
      }
      // With a single lookup, this message can only name text_expand.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
