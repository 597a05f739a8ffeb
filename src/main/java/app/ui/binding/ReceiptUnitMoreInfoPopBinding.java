/*
 * Exposes the make_receipt_unit_more_info_pop_window layout as typed fields under a ScrollView
 * root. These are four text inputs for bank account, opening bank, register phone and unit
 * address, four row layouts, a notice, a confirm text and a close image. Callers work with the
 * views through these public fields; the class itself sets no text, listeners or state. bind
 * checks eleven children in a fixed order and stops at the first one missing, reporting it by
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReceiptUnitMoreInfoPopBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText bankAccountEdit;

  @NonNull
  public final LinearLayout bankAccountLayout;

  @NonNull
  public final TextView moreInfoNotice;

  @NonNull
  public final EditText openBankEdit;

  @NonNull
  public final LinearLayout openBankLayout;

  @NonNull
  public final LinearLayout registerAddressLayout;

  @NonNull
  public final LinearLayout registerNumberLayout;

  @NonNull
  public final EditText registerPhoneEdit;

  @NonNull
  public final EditText unitAddressEdit;

  @NonNull
  public final TextView unitSure;

  @NonNull
  public final ImageView closeView;

  /**
   * Private, so an instance only comes from bind, which has already located all eleven views.
   */
  private ReceiptUnitMoreInfoPopBinding(@NonNull ScrollView rootView,
      @NonNull EditText bankAccountEdit, @NonNull LinearLayout bankAccountLayout,
      @NonNull TextView moreInfoNotice, @NonNull EditText openBankEdit,
      @NonNull LinearLayout openBankLayout, @NonNull LinearLayout registerAddressLayout,
      @NonNull LinearLayout registerNumberLayout, @NonNull EditText registerPhoneEdit,
      @NonNull EditText unitAddressEdit, @NonNull TextView unitSure,
      @NonNull ImageView closeView) {
    this.rootView = rootView;
    this.bankAccountEdit = bankAccountEdit;
    this.bankAccountLayout = bankAccountLayout;
    this.moreInfoNotice = moreInfoNotice;
    this.openBankEdit = openBankEdit;
    this.openBankLayout = openBankLayout;
    this.registerAddressLayout = registerAddressLayout;
    this.registerNumberLayout = registerNumberLayout;
    this.registerPhoneEdit = registerPhoneEdit;
    this.unitAddressEdit = unitAddressEdit;
    this.unitSure = unitSure;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptUnitMoreInfoPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must add getRoot() wherever
    // the content is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptUnitMoreInfoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which is
    // the view bind expects to search and cast.
    View root = inflater.inflate(R.layout.make_receipt_unit_more_info_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptUnitMoreInfoPopBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup it identifies the view for the error
    // message below.
    int id;
    // Each of the eleven lookups follows the same pattern: record the id, search beneath rootView,
    // and break out on null.
    missingId: {
      id = R.id.pop_receipt_bank_account_edit_view;
      // findChildViewById searches the children of rootView, not rootView itself, so an id placed
      // on the root element would count as missing.
      EditText bankAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountEdit == null) {
        break missingId;
      }

      id = R.id.pop_receipt_bank_account_layout;
      LinearLayout bankAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountLayout == null) {
        break missingId;
      }

      id = R.id.pop_receipt_more_info_notice_view;
      TextView moreInfoNotice = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoNotice == null) {
        break missingId;
      }

      id = R.id.pop_receipt_open_bank_edit_view;
      EditText openBankEdit = ViewBindings.findChildViewById(rootView, id);
      if (openBankEdit == null) {
        break missingId;
      }

      id = R.id.pop_receipt_open_bank_layout;
      LinearLayout openBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (openBankLayout == null) {
        break missingId;
      }

      id = R.id.pop_receipt_register_address_layout;
      LinearLayout registerAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerAddressLayout == null) {
        break missingId;
      }

      id = R.id.pop_receipt_register_number_layout;
      LinearLayout registerNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerNumberLayout == null) {
        break missingId;
      }

      id = R.id.pop_receipt_register_phone_edit_view;
      EditText registerPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneEdit == null) {
        break missingId;
      }

      id = R.id.pop_receipt_unit_address_edit_view;
      EditText unitAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (unitAddressEdit == null) {
        break missingId;
      }

      id = R.id.pop_receipt_unit_sure_view;
      TextView unitSure = ViewBindings.findChildViewById(rootView, id);
      if (unitSure == null) {
        break missingId;
      }

      id = R.id.receipt_more_info_pop_window_close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // The ScrollView cast only works when the layout's root element is that type; on any other
      // root, bind fails here after all lookups have succeeded.
      return new ReceiptUnitMoreInfoPopBinding((ScrollView) rootView, bankAccountEdit,
          bankAccountLayout, moreInfoNotice, openBankEdit, openBankLayout, registerAddressLayout,
          registerNumberLayout, registerPhoneEdit, unitAddressEdit, unitSure, closeView);
    }
    // For example, if the first ten views exist but the close image does not, id is left at
    // receipt_more_info_pop_window_close_view, and the exception message ends with that full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
