/*
 * Binds the home_item_feature_v2 row: an icon, a plus icon and a title text, under a
 * ConstraintLayout root. inflate parses the row and passes its root to bind. bind finds the three
 * children in the order icon, plus icon, title, and throws a NullPointerException with the
 * resource name of the first missing one. A row without the plus icon therefore cannot be bound,
 * even if the caller never uses that view.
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

import com.tanodxyz.itext722g.R;

public final class HomeFeatureItemV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView plusIcon;

    @NonNull
    public final TextView tvTitle;

    private HomeFeatureItemV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ImageView plusIcon, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.ivIcon = ivIcon;
      this.plusIcon = plusIcon;
      this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static HomeFeatureItemV2Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFeatureItemV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching so the returned view is the row root. The optional attach is
      // done afterwards, and bind works on the row either way.
      View root = inflater.inflate(com.android.tiku.fireman.R.layout.home_item_feature_v2, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static HomeFeatureItemV2Binding bind(@NonNull View rootView) {
      // Each missing view breaks out with its id for the error below.
      int id;
      missingId: {
        id = R.id.iv_icon;
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
          break missingId;
        }

        // Checked second, so a row missing both the plus icon and the title reports the plus icon.
        id = com.android.tiku.fireman.R.id.plus_icon;
        ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
        if (plusIcon == null) {
          break missingId;
        }

        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        // Reached only after all three lookups succeeded; the cast then requires a
        // ConstraintLayout root.
        return new HomeFeatureItemV2Binding((ConstraintLayout) rootView, ivIcon, plusIcon,
            tvTitle);
      }
      // Turns the numeric id that failed into its resource name for the exception text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
