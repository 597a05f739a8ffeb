/*
 * Binds the password-reset screen: three password fields with their row containers, a label, a
 * save button and an included header. inflate builds the tree and passes its root to bind. bind
 * resolves nine ids in a fixed order, wraps the header view in a nested BackBarBinding, and stores
 * everything with the relative-layout root. A missing id stops the sequence and is reported by its
 * resource name in a NullPointerException; the ids after it are not checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etOriginalPassword;

  @NonNull
  public final EditText etResetPassword;

  /**
   * A nested binding for the included header, built from the view found at R.id.header, so the
   * header's own children are reached through it rather than through fields here.
   */
  @NonNull
  public final BackBarBinding header;

  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final RelativeLayout rlOriginal;

  @NonNull
  public final RelativeLayout rlReset;

  @NonNull
  public final TextView tvOriginalPassword;

  private ResetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etConfirmPassword, @NonNull EditText etOriginalPassword,
      @NonNull EditText etResetPassword, @NonNull BackBarBinding header,
      @NonNull RelativeLayout rlConfirm, @NonNull RelativeLayout rlOriginal,
      @NonNull RelativeLayout rlReset, @NonNull TextView tvOriginalPassword) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etConfirmPassword = etConfirmPassword;
    this.etOriginalPassword = etOriginalPassword;
    this.etResetPassword = etResetPassword;
    this.header = header;
    this.rlConfirm = rlConfirm;
    this.rlOriginal = rlOriginal;
    this.rlReset = rlReset;
    this.tvOriginalPassword = tvOriginalPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, which bind casts to
    // RelativeLayout. parent, when given, only supplies the layout params.
    View root = inflater.inflate(R.layout.act_reset_password, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any break skips the return and goes to the error path below. Since the block ends in a
    // return, reaching the throw always means one of the lookups returned null.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_original_password;
      EditText etOriginalPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOriginalPassword == null) {
        break missingId;
      }

      id = R.id.et_reset_password;
      EditText etResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (etResetPassword == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so an exception thrown by BackBarBinding.bind
      // escapes directly, without the missing-view message, and rl_confirm and the ids after it
      // are never checked.
      BackBarBinding headerBinding = BackBarBinding.bind(header);

      id = R.id.rl_confirm;
      RelativeLayout rlConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirm == null) {
        break missingId;
      }

      id = R.id.rl_original;
      RelativeLayout rlOriginal = ViewBindings.findChildViewById(rootView, id);
      if (rlOriginal == null) {
        break missingId;
      }

      id = R.id.rl_reset;
      RelativeLayout rlReset = ViewBindings.findChildViewById(rootView, id);
      if (rlReset == null) {
        break missingId;
      }

      id = R.id.tv_original_password;
      TextView tvOriginalPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPassword == null) {
        break missingId;
      }

      // The root is cast only after every view and the header binding exist, so a root that is not
      // a RelativeLayout fails here with ClassCastException.
      return new ResetPasswordBinding((RelativeLayout) rootView, btnSave, etConfirmPassword,
          etOriginalPassword, etResetPassword, headerBinding, rlConfirm, rlOriginal, rlReset,
          tvOriginalPassword);
    }
    // For example, if btn_save and the three password fields are found but header is missing, id
    // still holds R.id.header and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
