/*
 * Binds a privacy information screen layout with three item rows and a title bar under a
 * LinearLayout root. inflate optionally adds the new root to a parent and calls bind. bind looks
 * up four children by ID and builds the binding, or throws a NullPointerException naming the first
 * missing ID. The root view is exposed twice: as the private root returned by getRoot and as the
 * public containerLayout field.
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
import com.lorlanex.android.platform.widgets.TitleBar;

public final class PrivacyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appInfoItem;

  @NonNull
  public final LinearLayout deviceInfoItem;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout personalInfoItem;

  @NonNull
  public final TitleBar titleBar;

  private PrivacyInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appInfoItem,
      @NonNull LinearLayout deviceInfoItem, @NonNull LinearLayout containerLayout,
      @NonNull LinearLayout personalInfoItem, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.appInfoItem = appInfoItem;
    this.deviceInfoItem = deviceInfoItem;
    this.containerLayout = containerLayout;
    this.personalInfoItem = personalInfoItem;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_info, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id is updated before each lookup, so at the throw it holds the first ID in lookup order
    // whose view was not found.
    missingId: {
      id = R.id.app_info_item;
      LinearLayout appInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (appInfoItem == null) {
        break missingId;
      }

      id = R.id.device_info_item;
      LinearLayout deviceInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoItem == null) {
        break missingId;
      }

      // The root view itself doubles as the container layout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // The root cast above runs before the personal info and title bar lookups, so a root that is
      // not a LinearLayout throws ClassCastException ahead of any missing-ID error for those two
      // views.
      id = R.id.personal_info_item;
      LinearLayout personalInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoItem == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView and containerLayout here are the same object, so getRoot and containerLayout
      // return the same layout.
      return new PrivacyInfoBinding((LinearLayout) rootView, appInfoItem, deviceInfoItem,
          containerLayout, personalInfoItem, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
