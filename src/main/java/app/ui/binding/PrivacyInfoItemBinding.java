/*
 * Binds one privacy information item: inflate creates the item layout and bind looks up five
 * TextViews under its LinearLayout root, then keeps them as public final fields. The lookups run
 * in a fixed order, and the first one that finds nothing makes bind throw with that view's
 * resource name. Because the constructor is private, every instance has all five views non-null.
 * Each call to inflate makes a new view tree and a new binding for it.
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

public final class PrivacyInfoItemBinding implements ViewBinding {
  /**
   * The item's top element, typed as LinearLayout; bind casts to this type, so the layout's root
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final TextView tvCollectionStatus;

  @NonNull
  public final TextView tvContentInfo;

  @NonNull
  public final TextView tvUsagePurpose;

  @NonNull
  public final TextView tvUsageScenario;

  private PrivacyInfoItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView groupTitle,
      @NonNull TextView tvCollectionStatus,
      @NonNull TextView tvContentInfo,
      @NonNull TextView tvUsagePurpose,
      @NonNull TextView tvUsageScenario
  ) {
    this.rootView = rootView;
    this.groupTitle = groupTitle;
    this.tvCollectionStatus = tvCollectionStatus;
    this.tvContentInfo = tvContentInfo;
    this.tvUsagePurpose = tvUsagePurpose;
    this.tvUsageScenario = tvUsageScenario;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the new root layout parameters without attaching it; for list rows the
    // parent is usually passed with attachToParent false, and the caller adds the view.
    View root = inflater.inflate(R.layout.privacy_info_item_view, parent, false);
    // With attachToParent true and parent null, this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // These IDs are camelCase in the resources, and the field names match them directly.
      id = R.id.groupTitle;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.tvCollectionStatus;
      TextView tvCollectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionStatus == null) {
        break missingId;
      }

      id = R.id.tvContentInfo;
      TextView tvContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentInfo == null) {
        break missingId;
      }

      id = R.id.tvUsagePurpose;
      TextView tvUsagePurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvUsagePurpose == null) {
        break missingId;
      }

      id = R.id.tvUsageScenario;
      TextView tvUsageScenario = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageScenario == null) {
        break missingId;
      }

      // The five views reach the constructor in field order; all are TextViews, so the compiler
      // would not catch two swapped arguments.
      return new PrivacyInfoItemBinding((LinearLayout) rootView, groupTitle, tvCollectionStatus,
          tvContentInfo, tvUsagePurpose, tvUsageScenario);
    }
    // The message uses the full resource name of the first ID that was not found, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
