/*
 * Binds a password-entry layout made of a checkbox and an edit text inside a LinearLayout root.
 * inflate creates the layout, optionally adds it to a parent, and calls bind. bind looks up the
 * two child views in order and throws a NullPointerException naming the first ID that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tanodxyz.itext722g.R;

public final class EditTextPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox eyeCheckBox;

  @NonNull
  public final EditText passwordEdit;

  private EditTextPasswordBinding(@NonNull LinearLayout rootView, @NonNull CheckBox eyeCheckBox,
      @NonNull EditText passwordEdit) {
    this.rootView = rootView;
    this.eyeCheckBox = eyeCheckBox;
    this.passwordEdit = passwordEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.edittext_password_layout,
        parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // The checkbox is checked first, so if both views are missing, the message names cb_eye.
    missingId: {
      // This ID comes from a different R class than the edit text ID and the layout; only its
      // integer value is used for the lookup.
      id = R.id.cb_eye;
      CheckBox eyeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (eyeCheckBox == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.et_pwd;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after both children were found; any other root class
      // throws ClassCastException here.
      return new EditTextPasswordBinding((LinearLayout) rootView, eyeCheckBox, passwordEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
