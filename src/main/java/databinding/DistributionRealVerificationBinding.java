/*
 * Wraps the distribution real-name verification layout and exposes thirty child views as typed
 * final fields under a LinearLayout root. These are five DistributionInputLayout wrappers and five
 * EditText fields, each looked up by its own ID, plus gender option rows and checks, step labels,
 * card images, the submit and back controls and the result texts. Both inflate overloads build the
 * tree and hand it to bind. bind searches the IDs in alphabetical order and builds the instance
 * only when all thirty are found. Otherwise it throws a NullPointerException naming the first
 * absent ID. Every field is final and set once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.distribution.widget.DistributionInputLayout;

/**
 * Binding for distribution_real_verification: the two-step real-name form (information, then
 * ID-card photos) and the result page that replaces it.
 */
public final class DistributionRealVerificationBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five input wrappers and the five EditText fields are found by separate IDs from the root;
   * bind does not look inside a wrapper for its field.
   */
  @NonNull
  public final DistributionInputLayout addressInput;

  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final DistributionInputLayout bankCardInput;

  @NonNull
  public final TextView btnPreviousStep;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBankCard;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * The male and female rows each pair a LinearLayout option with an ImageView check, and both
   * members of each pair must exist for bind to succeed.
   */
  @NonNull
  public final ImageView femaleCheck;

  @NonNull
  public final LinearLayout femaleOption;

  @NonNull
  public final DistributionInputLayout idCardInput;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Declared as a plain View, so any view type under info_step_mark passes bind.
   */
  @NonNull
  public final View infoStepMark;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivCardFront;

  @NonNull
  public final ImageView ivResultIcon;

  @NonNull
  public final ImageView maleCheck;

  @NonNull
  public final LinearLayout maleOption;

  @NonNull
  public final DistributionInputLayout nameInput;

  @NonNull
  public final DistributionInputLayout phoneInput;

  @NonNull
  public final LinearLayout photoLayout;

  /**
   * A TextView despite the icon in its name; bind throws ClassCastException if photo_step_icon is
   * some other kind of view.
   */
  @NonNull
  public final TextView photoStepIcon;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView tvInfoStep;

  @NonNull
  public final TextView tvPhotoStep;

  @NonNull
  public final TextView tvResultAction;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView tvResultTitle;

  /**
   * Only bind calls this. Its thirty-one parameters follow the alphabetical order of the IDs, and
   * runs of the same type, such as the five EditText fields, mean a swapped argument would compile
   * and silently cross-wire fields. The return statement in bind and this parameter list must
   * change together.
   */
  private DistributionRealVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull DistributionInputLayout addressInput,
      @NonNull LinearLayout applyLayout,
      @NonNull DistributionInputLayout bankCardInput,
      @NonNull TextView btnPreviousStep,
      @NonNull Button btnSubmit,
      @NonNull EditText etAddress,
      @NonNull EditText etBankCard,
      @NonNull EditText etIdCard,
      @NonNull EditText etName,
      @NonNull EditText etPhone,
      @NonNull ImageView femaleCheck,
      @NonNull LinearLayout femaleOption,
      @NonNull DistributionInputLayout idCardInput,
      @NonNull LinearLayout infoLayout,
      @NonNull View infoStepMark,
      @NonNull ImageView ivCardBack,
      @NonNull ImageView ivCardFront,
      @NonNull ImageView ivResultIcon,
      @NonNull ImageView maleCheck,
      @NonNull LinearLayout maleOption,
      @NonNull DistributionInputLayout nameInput,
      @NonNull DistributionInputLayout phoneInput,
      @NonNull LinearLayout photoLayout,
      @NonNull TextView photoStepIcon,
      @NonNull LinearLayout resultLayout,
      @NonNull TextView tvInfoStep,
      @NonNull TextView tvPhotoStep,
      @NonNull TextView tvResultAction,
      @NonNull TextView tvResultDesc,
      @NonNull TextView tvResultTitle) {
    // Plain assignments only; the view tree is not checked again here, which is why bind must
    // finish every lookup first.
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.applyLayout = applyLayout;
    this.bankCardInput = bankCardInput;
    this.btnPreviousStep = btnPreviousStep;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etBankCard = etBankCard;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.femaleCheck = femaleCheck;
    this.femaleOption = femaleOption;
    this.idCardInput = idCardInput;
    this.infoLayout = infoLayout;
    this.infoStepMark = infoStepMark;
    this.ivCardBack = ivCardBack;
    this.ivCardFront = ivCardFront;
    this.ivResultIcon = ivResultIcon;
    this.maleCheck = maleCheck;
    this.maleOption = maleOption;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.photoLayout = photoLayout;
    this.photoStepIcon = photoStepIcon;
    this.resultLayout = resultLayout;
    this.tvInfoStep = tvInfoStep;
    this.tvPhotoStep = tvPhotoStep;
    this.tvResultAction = tvResultAction;
    this.tvResultDesc = tvResultDesc;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributionRealVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributionRealVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so below when asked, and a null parent with true
    // throws there.
    View root = inflater.inflate(R.layout.distribution_real_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributionRealVerificationBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the thirty lookups, so whichever break fires, it names the
    // view that failed.
    int id;
    // Every ID is required at once, whatever the views' visibility, since findViewById finds
    // hidden views as well. Each form and result view must exist in the tree even when only one
    // group is on screen.
    missingId: {
      id = R.id.address_input;
      DistributionInputLayout addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.apply_layout;
      LinearLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.bank_card_input;
      DistributionInputLayout bankCardInput = ViewBindings.findChildViewById(rootView, id);
      if (bankCardInput == null) {
        break missingId;
      }

      id = R.id.btn_previous_step;
      TextView btnPreviousStep = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousStep == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_bank_card;
      EditText etBankCard = ViewBindings.findChildViewById(rootView, id);
      if (etBankCard == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // For example, if et_phone is the only absent ID, the nine lookups before it succeed, id
      // stays at R.id.et_phone, and the message ends in id/et_phone.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.female_check;
      ImageView femaleCheck = ViewBindings.findChildViewById(rootView, id);
      if (femaleCheck == null) {
        break missingId;
      }

      id = R.id.female_option;
      LinearLayout femaleOption = ViewBindings.findChildViewById(rootView, id);
      if (femaleOption == null) {
        break missingId;
      }

      id = R.id.id_card_input;
      DistributionInputLayout idCardInput = ViewBindings.findChildViewById(rootView, id);
      if (idCardInput == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_step_mark;
      View infoStepMark = ViewBindings.findChildViewById(rootView, id);
      if (infoStepMark == null) {
        break missingId;
      }

      id = R.id.iv_card_back;
      ImageView ivCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBack == null) {
        break missingId;
      }

      id = R.id.iv_card_front;
      ImageView ivCardFront = ViewBindings.findChildViewById(rootView, id);
      if (ivCardFront == null) {
        break missingId;
      }

      id = R.id.iv_result_icon;
      ImageView ivResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResultIcon == null) {
        break missingId;
      }

      id = R.id.male_check;
      ImageView maleCheck = ViewBindings.findChildViewById(rootView, id);
      if (maleCheck == null) {
        break missingId;
      }

      id = R.id.male_option;
      LinearLayout maleOption = ViewBindings.findChildViewById(rootView, id);
      if (maleOption == null) {
        break missingId;
      }

      id = R.id.name_input;
      DistributionInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      DistributionInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.photo_step_icon;
      TextView photoStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoStepIcon == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.tv_info_step;
      TextView tvInfoStep = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoStep == null) {
        break missingId;
      }

      id = R.id.tv_photo_step;
      TextView tvPhotoStep = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoStep == null) {
        break missingId;
      }

      id = R.id.tv_result_action;
      TextView tvResultAction = ViewBindings.findChildViewById(rootView, id);
      if (tvResultAction == null) {
        break missingId;
      }

      id = R.id.tv_result_desc;
      TextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout; the argument order here
      // must match the constructor's parameter order.
      return new DistributionRealVerificationBinding((LinearLayout) rootView, addressInput, applyLayout, bankCardInput, btnPreviousStep, btnSubmit, etAddress, etBankCard, etIdCard, etName, etPhone, femaleCheck, femaleOption, idCardInput, infoLayout, infoStepMark, ivCardBack, ivCardFront, ivResultIcon, maleCheck, maleOption, nameInput, phoneInput, photoLayout, photoStepIcon, resultLayout, tvInfoStep, tvPhotoStep, tvResultAction, tvResultDesc, tvResultTitle);
    }
    // Turns the failed ID into its package:id/entry name so the message points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
