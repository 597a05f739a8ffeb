/*
 * Binds the equity_card_item_permission_details layout, whose LinearLayout root is itself exposed
 * as content. Inside it are a MediumBoldTextView, a pager indicator and a view pager. inflate
 * builds the tree and passes the root to bind. bind takes the root as content without a lookup,
 * then finds the other three children by id. It either returns a binding or throws with the first
 * id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.ui.equitycard.widget.EquityCardViewPagerIndicator;
import com.lorlanex.android.tiku.ui.equitycard.widget.EquityCardViewpager;

public final class EquityCardItemPermissionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root: bind assigns the root view itself here, so this field needs no
   * lookup and cannot be the one reported missing.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MediumBoldTextView tvPermissionDetailsTxt;

  @NonNull
  public final EquityCardViewPagerIndicator vpIndicator;

  @NonNull
  public final EquityCardViewpager vpPermissionDetails;

  /**
   * Called only by bind once every lookup has succeeded; the content and rootView arguments are
   * the same view.
   */
  private EquityCardItemPermissionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull MediumBoldTextView tvPermissionDetailsTxt,
      @NonNull EquityCardViewPagerIndicator vpIndicator,
      @NonNull EquityCardViewpager vpPermissionDetails) {
    this.rootView = rootView;
    this.content = content;
    this.tvPermissionDetailsTxt = tvPermissionDetailsTxt;
    this.vpIndicator = vpIndicator;
    this.vpPermissionDetails = vpPermissionDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquityCardItemPermissionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquityCardItemPermissionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for LayoutParams, so the attach step below and
    // bind both see the same root.
    View root = inflater.inflate(R.layout.equity_card_item_permission_details, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquityCardItemPermissionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a LinearLayout throws
      // ClassCastException before any missing-id check runs.
      LinearLayout content = (LinearLayout) rootView;

      // The first id recorded is tv_permission_details_txt. If both it and vp_indicator are
      // absent, that first id is the one reported.
      id = R.id.tv_permission_details_txt;
      MediumBoldTextView tvPermissionDetailsTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDetailsTxt == null) {
        break missingId;
      }

      id = R.id.vp_indicator;
      EquityCardViewPagerIndicator vpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpIndicator == null) {
        break missingId;
      }

      id = R.id.vp_permission_details;
      EquityCardViewpager vpPermissionDetails = ViewBindings.findChildViewById(rootView, id);
      if (vpPermissionDetails == null) {
        break missingId;
      }

      return new EquityCardItemPermissionDetailsBinding((LinearLayout) rootView, content,
          tvPermissionDetailsTxt, vpIndicator, vpPermissionDetails);
    }
    // Only a break reaches this point, so id holds whichever of the three lookups failed first,
    // turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
