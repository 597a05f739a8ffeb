/*
 * Binds a layout with a LinearLayout root, four PrivacyInfoItemView rows and a TitleBar, and gives
 * typed access to them. Both inflate methods pass the inflated root to bind, which looks up each
 * child by id in a fixed order and constructs the binding only when every one is found. The
 * container field is not looked up: it is the root itself, so container and getRoot() return the
 * same object.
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
import com.lorlanex.android.tiku.ui.privacyinfo.views.PrivacyInfoItemView;

public final class DeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PrivacyInfoItemView deviceModelItem;

  @NonNull
  public final PrivacyInfoItemView deviceOsItem;

  @NonNull
  public final PrivacyInfoItemView deviceOsVersionItem;

  @NonNull
  public final PrivacyInfoItemView deviceSdkItem;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this private constructor, passing the root cast to LinearLayout twice, once as
   * rootView and once as container.
   */
  private DeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull PrivacyInfoItemView deviceModelItem, @NonNull PrivacyInfoItemView deviceOsItem,
      @NonNull PrivacyInfoItemView deviceOsVersionItem, @NonNull PrivacyInfoItemView deviceSdkItem,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.deviceModelItem = deviceModelItem;
    this.deviceOsItem = deviceOsItem;
    this.deviceOsVersionItem = deviceOsVersionItem;
    this.deviceSdkItem = deviceSdkItem;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent can supply layout parameters; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each id is written to id before its lookup, so a break leaves id at the first view that was
    // not found, for example device_os_item when device_model_item exists but device_os_item does
    // not.
    missingId: {
      id = R.id.device_model_item;
      PrivacyInfoItemView deviceModelItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelItem == null) {
        break missingId;
      }

      id = R.id.device_os_item;
      PrivacyInfoItemView deviceOsItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceOsItem == null) {
        break missingId;
      }

      id = R.id.device_os_version_item;
      PrivacyInfoItemView deviceOsVersionItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceOsVersionItem == null) {
        break missingId;
      }

      id = R.id.device_sdk_item;
      PrivacyInfoItemView deviceSdkItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceSdkItem == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot break out; it throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new DeviceInfoBinding((LinearLayout) rootView, container, deviceModelItem, deviceOsItem,
          deviceOsVersionItem, deviceSdkItem, titleBar);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
