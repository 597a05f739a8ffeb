/*
 * Binds the activity_protocol_signed screen: a LinearLayout root with a title bar, six EditText
 * fields, a ConstraintLayout of tips, a labels layout, four TextViews and a button. Both inflate
 * overloads end in bind, which resolves all fourteen children by ID. The holder is built only when
 * every child is found. bind runs its lookups in alphabetical order of ID name, unlike the
 * constructor's parameter order, so each value waits in a local until the single constructor call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProtocolSignedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText identityNumberEdit;

  @NonNull
  public final EditText netUsernameEdit;

  @NonNull
  public final EditText phoneNumberEdit;

  @NonNull
  public final EditText usernameEdit;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final LinearLayout labelsLayout;

  @NonNull
  public final Button unagreeButton;

  /**
   * Looked up from edittext_subject but typed as TextView, so an EditText there also passes, since
   * EditText extends TextView.
   */
  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The six EditText parameters come first and sit side by side. The call in bind must pass them
   * in exactly this order, because swapping two would still compile and bind fields to the wrong
   * inputs.
   */
  private ProtocolSignedBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressEdit, @NonNull EditText emailEdit,
      @NonNull EditText identityNumberEdit, @NonNull EditText netUsernameEdit,
      @NonNull EditText phoneNumberEdit, @NonNull EditText usernameEdit,
      @NonNull ConstraintLayout tipsLayout, @NonNull LinearLayout labelsLayout,
      @NonNull Button unagreeButton, @NonNull TextView subjectText, @NonNull TextView tips1,
      @NonNull TextView tips2, @NonNull TextView tv1, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addressEdit = addressEdit;
    this.emailEdit = emailEdit;
    this.identityNumberEdit = identityNumberEdit;
    this.netUsernameEdit = netUsernameEdit;
    this.phoneNumberEdit = phoneNumberEdit;
    this.usernameEdit = usernameEdit;
    this.tipsLayout = tipsLayout;
    this.labelsLayout = labelsLayout;
    this.unagreeButton = unagreeButton;
    this.subjectText = subjectText;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tv1 = tv1;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolSignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolSignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView below throws NullPointerException,
    // so callers that attach must pass a parent.
    View root = inflater.inflate(R.layout.activity_protocol_signed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolSignedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.constraint_layout_tips;
      ConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.edittext_address;
      EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.edittext_email;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.edittext_identity_number;
      EditText identityNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (identityNumberEdit == null) {
        break missingId;
      }

      id = R.id.edittext_net_username;
      EditText netUsernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (netUsernameEdit == null) {
        break missingId;
      }

      id = R.id.edittext_phone_number;
      EditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.edittext_subject;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.edittext_username;
      EditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      id = R.id.ll_labels;
      LinearLayout labelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelsLayout == null) {
        break missingId;
      }

      // This ID comes from a different R class than the others; only its integer value matters to
      // the lookup, so it must match the ID in the inflated layout.
      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      // This is the last lookup: if only the button is absent, thirteen lookups have already
      // succeeded before the exception names unagreent_btn.
      id = R.id.unagreent_btn;
      Button unagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (unagreeButton == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the lookup order above; tipsLayout, for
      // instance, is found first but passed seventh.
      return new ProtocolSignedBinding((LinearLayout) rootView, addressEdit, emailEdit,
          identityNumberEdit, netUsernameEdit, phoneNumberEdit, usernameEdit, tipsLayout,
          labelsLayout, unagreeButton, subjectText, tips1, tips2, tv1, titleBar);
    }
    // id holds the failing lookup; if edittext_email is absent, the tips layout and address field
    // were already found, and the message names the email resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
