/*
 * Gives typed access to the views of the settings layout, whose root is a LinearLayout. inflate
 * loads act_setting and passes the root to bind, which looks up twenty-one required children in a
 * fixed order and throws with the resource name of the first one missing. The header child is
 * wrapped in its own BackBarBinding, so that field exposes a nested binding rather than a view,
 * and the wrapping happens before the remaining children are searched. When all are found, the
 * root is cast to LinearLayout and every reference is stored in a final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class SettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExitLogined;

  /**
   * A nested binding for the header view, built by BackBarBinding.bind during this class's bind;
   * the header's own views are reached through it, not through this class.
   */
  @NonNull
  public final BackBarBinding header;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlDarkMode;

  @NonNull
  public final SwitchCompat sbJpush;

  @NonNull
  public final TextView tv3rdPartPolicy;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccountSecurity;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAnnounceList;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvCurThemeMode;

  /**
   * tvFeedBack and tvFeedback are two separate fields bound to two distinct ids, tv_feed_back and
   * tv_feedback; both must exist in the layout or bind throws.
   */
  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPrivacyInfo;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvQuestionNumber;

  @NonNull
  public final TextView tvResetPwd;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final View viewDarkModeOnclick;

  /**
   * Private and unchecked: bind is its only caller, and it passes only references it has already
   * null-checked.
   */
  private SettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnExitLogined,
      @NonNull BackBarBinding header, @NonNull RelativeLayout rlClearCache,
      @NonNull RelativeLayout rlDarkMode, @NonNull SwitchCompat sbJpush,
      @NonNull TextView tv3rdPartPolicy, @NonNull TextView tvAbout,
      @NonNull TextView tvAccountSecurity, @NonNull TextView tvAddress,
      @NonNull TextView tvAnnounceList, @NonNull TextView tvClearCache,
      @NonNull TextView tvCurThemeMode, @NonNull TextView tvFeedBack,
      @NonNull TextView tvFeedback, @NonNull TextView tvPrivacy, @NonNull TextView tvPrivacyInfo,
      @NonNull TextView tvPrivate, @NonNull TextView tvQuestionNumber,
      @NonNull TextView tvResetPwd, @NonNull TextView tvUserProtocol,
      @NonNull View viewDarkModeOnclick) {
    this.rootView = rootView;
    this.btnExitLogined = btnExitLogined;
    this.header = header;
    this.rlClearCache = rlClearCache;
    this.rlDarkMode = rlDarkMode;
    this.sbJpush = sbJpush;
    this.tv3rdPartPolicy = tv3rdPartPolicy;
    this.tvAbout = tvAbout;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvAddress = tvAddress;
    this.tvAnnounceList = tvAnnounceList;
    this.tvClearCache = tvClearCache;
    this.tvCurThemeMode = tvCurThemeMode;
    this.tvFeedBack = tvFeedBack;
    this.tvFeedback = tvFeedback;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyInfo = tvPrivacyInfo;
    this.tvPrivate = tvPrivate;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvResetPwd = tvResetPwd;
    this.tvUserProtocol = tvUserProtocol;
    this.viewDarkModeOnclick = viewDarkModeOnclick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates act_setting with attachToRoot false so the LinearLayout root is returned; a true
    // attachToParent then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_exit_logined;
      Button btnExitLogined = ViewBindings.findChildViewById(rootView, id);
      if (btnExitLogined == null) {
        break missingId;
      }

      // The header is first found as a plain View so the null check can report its id; only then
      // is it handed to BackBarBinding.bind.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever BackBarBinding.bind does, including any
      // exception it raises, happens before this layout's later children are checked; its result
      // is discarded if one of them turns out to be missing.
      BackBarBinding headerBinding = BackBarBinding.bind(header);

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_dark_mode;
      RelativeLayout rlDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (rlDarkMode == null) {
        break missingId;
      }

      id = R.id.sb_jpush;
      // sb_jpush must be a SwitchCompat or a subclass; a view of another class throws
      // ClassCastException at this assignment instead of being reported as missing.
      SwitchCompat sbJpush = ViewBindings.findChildViewById(rootView, id);
      if (sbJpush == null) {
        break missingId;
      }

      id = R.id.tv_3rd_part_policy;
      TextView tv3rdPartPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tv3rdPartPolicy == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_account_security;
      TextView tvAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_announce_list;
      TextView tvAnnounceList = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceList == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_cur_theme_mode;
      TextView tvCurThemeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurThemeMode == null) {
        break missingId;
      }

      id = R.id.tv_feed_back;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_info;
      TextView tvPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_question_number;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tv_reset_pwd;
      TextView tvResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPwd == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.view_dark_mode_onclick;
      // Held as a plain View, so any view class carrying this id is accepted.
      View viewDarkModeOnclick = ViewBindings.findChildViewById(rootView, id);
      if (viewDarkModeOnclick == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; headerBinding, not the
      // raw header view, is what the constructor stores.
      return new SettingBinding((LinearLayout) rootView, btnExitLogined, headerBinding,
          rlClearCache, rlDarkMode, sbJpush, tv3rdPartPolicy, tvAbout, tvAccountSecurity,
          tvAddress, tvAnnounceList, tvClearCache, tvCurThemeMode, tvFeedBack, tvFeedback,
          tvPrivacy, tvPrivacyInfo, tvPrivate, tvQuestionNumber, tvResetPwd, tvUserProtocol,
          viewDarkModeOnclick);
    }
    // Reached only after a break; for example, a layout without tv_reset_pwd but with every
    // earlier id present is reported by a name ending in id/tv_reset_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
