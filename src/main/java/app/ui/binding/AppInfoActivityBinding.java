/*
 * Inflates the app-info layout and binds its three privacy item views and its title bar to fields,
 * so callers can reach them without their own lookups. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order and throws on the first one it cannot find.
 * The root is expected to be a LinearLayout, and content refers to the same object as the root.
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

public final class AppInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrivacyInfoItemView appNameItem;

  @NonNull
  public final PrivacyInfoItemView appVersionItem;

  /**
   * Same instance as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final PrivacyInfoItemView downloadChannelItem;

  @NonNull
  public final TitleBar titleBar;

  private AppInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull PrivacyInfoItemView appNameItem, @NonNull PrivacyInfoItemView appVersionItem,
      @NonNull PrivacyInfoItemView downloadChannelItem, @NonNull LinearLayout content,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.appNameItem = appNameItem;
    this.appVersionItem = appVersionItem;
    this.content = content;
    this.downloadChannelItem = downloadChannelItem;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params; the root is added
    // to it solely by the addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a failed lookup breaks out of this
    // labeled block with id naming the missing view. For example, if app_version_item is absent,
    // the message reports that resource name and the later lookups never run.
    missingId: {
      id = R.id.app_name_item;
      PrivacyInfoItemView appNameItem = ViewBindings.findChildViewById(rootView, id);
      if (appNameItem == null) {
        break missingId;
      }

      id = R.id.app_version_item;
      PrivacyInfoItemView appVersionItem = ViewBindings.findChildViewById(rootView, id);
      if (appVersionItem == null) {
        break missingId;
      }

      id = R.id.download_channel_item;
      PrivacyInfoItemView downloadChannelItem = ViewBindings.findChildViewById(rootView, id);
      if (downloadChannelItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, and this same
      // value is also passed to the constructor as the root.
      LinearLayout content = (LinearLayout) rootView;
      // The title bar id is taken from a different R class than the layout's other ids.
      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new AppInfoActivityBinding((LinearLayout) rootView, appNameItem, appVersionItem,
          downloadChannelItem, content, titleBar);
    }
    // Reached only by a break above; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
