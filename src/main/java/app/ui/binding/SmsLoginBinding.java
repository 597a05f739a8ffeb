/*
 * Binds the SMS login screen's ConstraintLayout root to its two buttons, agreement checkbox, phone
 * and code inputs, two images, agreement row, six text views and one more view held as a plain
 * View. The inflate overloads inflate the layout and hand the root to bind, and bind can also take
 * a root inflated elsewhere. Fifteen children are looked up in a fixed order, and the first
 * missing id aborts binding with an exception naming it, so a binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.MyEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmsLoginBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button getCodeButton;

  @NonNull
  public final Button loginRegisterButton;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final MyEditText authCodeInput;

  @NonNull
  public final MyEditText phoneInput;

  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final ImageView wechatLoginIcon;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final TextView labelText5;

  /**
   * Typed as View, so the lookup for textView6 accepts a view of any class, and only View methods
   * are available on this field without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView pwdLoginText;

  private SmsLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button getCodeButton,
      @NonNull Button loginRegisterButton, @NonNull CheckBox agreementCheckBox,
      @NonNull MyEditText authCodeInput, @NonNull MyEditText phoneInput,
      @NonNull ImageView pictureView, @NonNull ImageView wechatLoginIcon,
      @NonNull LinearLayout agreementLayout, @NonNull TextView labelText2,
      @NonNull TextView labelText3, @NonNull TextView labelText4, @NonNull TextView labelText5,
      @NonNull View dividerView, @NonNull TextView agreementText, @NonNull TextView pwdLoginText) {
    this.rootView = rootView;
    this.getCodeButton = getCodeButton;
    this.loginRegisterButton = loginRegisterButton;
    this.agreementCheckBox = agreementCheckBox;
    this.authCodeInput = authCodeInput;
    this.phoneInput = phoneInput;
    this.pictureView = pictureView;
    this.wechatLoginIcon = wechatLoginIcon;
    this.agreementLayout = agreementLayout;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.dividerView = dividerView;
    this.agreementText = agreementText;
    this.pwdLoginText = pwdLoginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater cannot derive layout params from one and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching is done by hand below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_sms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsLoginBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by name.
    int id;
    // A break leaves this block with id holding the lookup that failed; the return inside the
    // block is reached only when all fifteen lookups succeed.
    missingId: {
      id = R.id.btn_get_code;
      Button getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.btn_login_register;
      Button loginRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterButton == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.et_authcode;
      // findChildViewById is generic, so the cast happens at this assignment; a view with this id
      // of another class throws ClassCastException here rather than being reported as missing.
      MyEditText authCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (authCodeInput == null) {
        break missingId;
      }

      id = R.id.et_phone;
      MyEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      ImageView wechatLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginIcon == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView labelText4 = ViewBindings.findChildViewById(rootView, id);
      if (labelText4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView labelText5 = ViewBindings.findChildViewById(rootView, id);
      if (labelText5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      // Because the variable is a plain View, any view with this id passes, and the only failure
      // is the id being absent.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView pwdLoginText = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type fails here with
      // ClassCastException even after all children were found.
      return new SmsLoginBinding((ConstraintLayout) rootView, getCodeButton, loginRegisterButton,
          agreementCheckBox, authCodeInput, phoneInput, pictureView, wechatLoginIcon, agreementLayout,
          labelText2, labelText3, labelText4, labelText5, dividerView, agreementText, pwdLoginText);
    }
    // For example, a layout that has every view up to textView5 but lacks textView6 and
    // tv_pwd_login reports textView6 only, since lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
