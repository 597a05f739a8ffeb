/*
 * Binds the activity_personal_info layout, rooted at a LinearLayout, to two PrivacyInfoItemView
 * rows and a TitleBar found beneath it. It also exposes contentLayout, which is the root itself.
 * inflate inflates without attaching and then calls bind, which checks the three ids in order.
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

public final class PersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PrivacyInfoItemView piivBasic;

  @NonNull
  public final PrivacyInfoItemView piivPhone;

  @NonNull
  public final TitleBar titleBar;

  private PersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull PrivacyInfoItemView piivBasic, @NonNull PrivacyInfoItemView piivPhone,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.piivBasic = piivBasic;
    this.piivPhone = piivPhone;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing id is reported. It also leaves id unassigned at this
      // point, which compiles because every break comes after id has been set.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.piiv_basic;
      PrivacyInfoItemView piivBasic = ViewBindings.findChildViewById(rootView, id);
      if (piivBasic == null) {
        break missingId;
      }

      id = R.id.piiv_phone;
      PrivacyInfoItemView piivPhone = ViewBindings.findChildViewById(rootView, id);
      if (piivPhone == null) {
        break missingId;
      }

      // The title bar id comes from another package's R class; its int value must match the
      // title_bar id inside this layout.
      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new PersonalInfoBinding((LinearLayout) rootView, contentLayout, piivBasic, piivPhone,
          titleBar);
    }
    // If only the title bar is missing, both rows were found first and the message ends in
    // id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
