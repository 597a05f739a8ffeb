/*
 * Holds typed references to the views of the act_about layout, so callers reach them without
 * repeated lookups. The static inflate methods build the layout and hand its root to bind. bind
 * looks up each required child by id in a fixed order, then either returns a new binding or throws
 * naming the first id it could not find. All fields are final and set once by the private
 * constructor, so a binding reflects the tree as it was at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

/**
 * Instances come only from bind, since the constructor is private; each public field points into
 * the tree rooted at rootView.
 */
public final class ActAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final TableLayout aiModelTable;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView updateSuffixIcon;

  @NonNull
  public final RelativeLayout checkVersionLayout;

  @NonNull
  public final RelativeLayout icpLayout;

  @NonNull
  public final RelativeLayout servicePhoneLayout;

  @NonNull
  public final RelativeLayout servicePhoneShouhouLayout;

  @NonNull
  public final RelativeLayout webOfficialLayout;

  /**
   * Same object as rootView, exposed publicly under its own name; bind assigns both from the same
   * root view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCheckVersion;

  @NonNull
  public final TextView tvHaveNewVersion;

  @NonNull
  public final TextView tvHeader;

  private ActAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutText,
      @NonNull TextView aboutVersion, @NonNull TableLayout aiModelTable,
      @NonNull ImageView appLogo, @NonNull ImageView updateSuffixIcon,
      @NonNull RelativeLayout checkVersionLayout, @NonNull RelativeLayout icpLayout,
      @NonNull RelativeLayout servicePhoneLayout,
      @NonNull RelativeLayout servicePhoneShouhouLayout,
      @NonNull RelativeLayout webOfficialLayout, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvCheckVersion, @NonNull TextView tvHaveNewVersion,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.aboutVersion = aboutVersion;
    this.aiModelTable = aiModelTable;
    this.appLogo = appLogo;
    this.updateSuffixIcon = updateSuffixIcon;
    this.checkVersionLayout = checkVersionLayout;
    this.icpLayout = icpLayout;
    this.servicePhoneLayout = servicePhoneLayout;
    this.servicePhoneShouhouLayout = servicePhoneShouhouLayout;
    this.webOfficialLayout = webOfficialLayout;
    this.rootLayout = rootLayout;
    this.tvCheckVersion = tvCheckVersion;
    this.tvHaveNewVersion = tvHaveNewVersion;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below so bind still receives the layout root rather than the parent. With
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup that comes back null records its id and breaks out of this block, so only a full
    // set of views reaches the return inside it. Lookups run in field order, so when several views
    // are absent only the first is reported, e.g. a layout lacking both app_logo and tv_header
    // fails on app_logo.
    missingId: {
      TextView aboutText = ViewBindings.findChildViewById(rootView, R.id.about_text_content);
      if (aboutText == null) {
        id = R.id.about_text_content;
        break missingId;
      }

      TextView aboutVersion = ViewBindings.findChildViewById(rootView, R.id.about_text_version);
      if (aboutVersion == null) {
        id = R.id.about_text_version;
        break missingId;
      }

      TableLayout aiModelTable = ViewBindings.findChildViewById(rootView, R.id.ai_model_table);
      if (aiModelTable == null) {
        id = R.id.ai_model_table;
        break missingId;
      }

      ImageView appLogo = ViewBindings.findChildViewById(rootView, R.id.app_logo);
      if (appLogo == null) {
        id = R.id.app_logo;
        break missingId;
      }

      ImageView updateSuffixIcon = ViewBindings.findChildViewById(rootView, R.id.iv_updatesuffix);
      if (updateSuffixIcon == null) {
        id = R.id.iv_updatesuffix;
        break missingId;
      }

      RelativeLayout checkVersionLayout = ViewBindings.findChildViewById(rootView, R.id.rlty_check_version);
      if (checkVersionLayout == null) {
        id = R.id.rlty_check_version;
        break missingId;
      }

      RelativeLayout icpLayout = ViewBindings.findChildViewById(rootView, R.id.rlty_icp);
      if (icpLayout == null) {
        id = R.id.rlty_icp;
        break missingId;
      }

      RelativeLayout servicePhoneLayout = ViewBindings.findChildViewById(rootView, R.id.rlty_service_phone);
      if (servicePhoneLayout == null) {
        id = R.id.rlty_service_phone;
        break missingId;
      }

      RelativeLayout servicePhoneShouhouLayout = ViewBindings.findChildViewById(rootView, R.id.rlty_service_phone_shouhou);
      if (servicePhoneShouhouLayout == null) {
        id = R.id.rlty_service_phone_shouhou;
        break missingId;
      }

      RelativeLayout webOfficialLayout = ViewBindings.findChildViewById(rootView, R.id.rlty_web_official);
      if (webOfficialLayout == null) {
        id = R.id.rlty_web_official;
        break missingId;
      }

      // The root itself serves as rootLayout and is cast rather than searched; if the root is not
      // a LinearLayout this cast throws ClassCastException here, before the last three text views
      // are looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      TextView tvCheckVersion = ViewBindings.findChildViewById(rootView, R.id.tv_checkversion);
      if (tvCheckVersion == null) {
        id = R.id.tv_checkversion;
        break missingId;
      }

      TextView tvHaveNewVersion = ViewBindings.findChildViewById(rootView, R.id.tv_have_new_version);
      if (tvHaveNewVersion == null) {
        id = R.id.tv_have_new_version;
        break missingId;
      }

      TextView tvHeader = ViewBindings.findChildViewById(rootView, R.id.tv_header);
      if (tvHeader == null) {
        id = R.id.tv_header;
        break missingId;
      }

      return new ActAboutBinding((LinearLayout) rootView, aboutText, aboutVersion, aiModelTable,
          appLogo, updateSuffixIcon, checkVersionLayout, icpLayout, servicePhoneLayout,
          servicePhoneShouhouLayout, webOfficialLayout, rootLayout, tvCheckVersion, tvHaveNewVersion,
          tvHeader);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/name
    // form, so the message ends in something like id/about_text_version rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
