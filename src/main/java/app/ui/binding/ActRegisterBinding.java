/*
 * Wraps the registration screen's inflated layout and exposes its twelve child views as typed
 * final fields, so callers avoid repeated lookups and casts. Callers get an instance from one of
 * the inflate methods, which inflate the layout and pass the root to bind. They can also call bind
 * directly on a view they already hold. bind looks up each id in a fixed order and then either
 * builds the binding with every view or throws, naming the first absent id. An instance holds only
 * these view references and no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.MyEditText;
import com.lorlanex.android.tiku.common.ui.PasswordLayout;
import com.lorlanex.android.tiku.widgets.spinner.SpinnerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActRegisterBinding implements ViewBinding {
  /**
   * The inflated layout's top view, which bind receives directly rather than by id lookup; getRoot
   * returns this same object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final MyEditText etAuthcode;

  @NonNull
  public final MyEditText etPhone;

  @NonNull
  public final MyEditText etPwd;

  @NonNull
  public final MyEditText etUsername;

  @NonNull
  public final LinearLayout llPhoneContainer;

  @NonNull
  public final PasswordLayout passworkLlt;

  @NonNull
  public final SpinnerView registerSpinnerView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvErrorHint;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull Button btnVerify, @NonNull CheckBox cbAgree, @NonNull MyEditText etAuthcode,
      @NonNull MyEditText etPhone, @NonNull MyEditText etPwd, @NonNull MyEditText etUsername,
      @NonNull LinearLayout llPhoneContainer, @NonNull PasswordLayout passworkLlt,
      @NonNull SpinnerView registerSpinnerView, @NonNull TextView tvAgreement,
      @NonNull TextView tvErrorHint) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnVerify = btnVerify;
    this.cbAgree = cbAgree;
    this.etAuthcode = etAuthcode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etUsername = etUsername;
    this.llPhoneContainer = llPhoneContainer;
    this.passworkLlt = passworkLlt;
    this.registerSpinnerView = registerSpinnerView;
    this.tvAgreement = tvAgreement;
    this.tvErrorHint = tvErrorHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so bind
    // always receives the layout's own root rather than the parent. A non-null parent still lets
    // the inflater derive layout params from it. With attachToParent true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegisterBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // A failed lookup breaks out of this labeled block past the return, with id still holding the
    // id that was not found; the code after the block turns it into the message. Example: if
    // et_phone is absent, the first four lookups succeed, id is R.id.et_phone at the break, and
    // the message ends with the resource name of et_phone.
    missingId: {
      id = R.id.btn_register;
      // findChildViewById searches only beneath the root and returns null when no view carries the
      // id. Its generic result is cast by the assignment, so a view of another type under this id
      // throws ClassCastException instead.
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_authcode;
      MyEditText etAuthcode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthcode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      MyEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      MyEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_username;
      MyEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ll_phone_container;
      LinearLayout llPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneContainer == null) {
        break missingId;
      }

      id = R.id.passwork_llt;
      PasswordLayout passworkLlt = ViewBindings.findChildViewById(rootView, id);
      if (passworkLlt == null) {
        break missingId;
      }

      id = R.id.register_spinner_view;
      SpinnerView registerSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (registerSpinnerView == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_error_hint;
      TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after every lookup has succeeded.
      return new ActRegisterBinding((LinearLayout) rootView, btnRegister, btnVerify, cbAgree,
          etAuthcode, etPhone, etPwd, etUsername, llPhoneContainer, passworkLlt, registerSpinnerView,
          tvAgreement, tvErrorHint);
    }
    // getResourceName gives the package:type/entry form of the id, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
