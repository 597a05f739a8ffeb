/*
 * Holds typed references to the views of one inflated login layout, so callers don't have to look
 * ids up again. inflate forwards to inflateAndAttach, which inflates the layout resource and
 * passes its root to bind. bind resolves eleven children by id in a fixed order and builds an
 * instance through the private constructor only when all of them exist. The references are final
 * and set once, so a binding always reflects the tree it was created from; binding another tree
 * needs a new bind call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HqTextInputLayout;

public final class AccountSmsLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button finishButton;

    @NonNull
    public final HqTextInputLayout editNameLayout;

    @NonNull
    public final EditText phoneEditText;

    @NonNull
    public final EditText verifyCodeEditText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final TextView passwordLoginView;

    @NonNull
    public final TextView phoneLoginDescView;

    @NonNull
    public final TextView loginHintView;

    @NonNull
    public final TextView getVerifyCodeView;

    @NonNull
    public final TextView titleView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the fields are therefore assigned here without checks.
     */
    private AccountSmsLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button finishButton, @NonNull HqTextInputLayout editNameLayout,
            @NonNull EditText phoneEditText, @NonNull EditText verifyCodeEditText,
            @NonNull ImageView imageView, @NonNull ImageView backImageView,
            @NonNull TextView passwordLoginView, @NonNull TextView phoneLoginDescView,
            @NonNull TextView loginHintView, @NonNull TextView getVerifyCodeView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.finishButton = finishButton;
        this.editNameLayout = editNameLayout;
        this.phoneEditText = phoneEditText;
        this.verifyCodeEditText = verifyCodeEditText;
        this.imageView = imageView;
        this.backImageView = backImageView;
        this.passwordLoginView = passwordLoginView;
        this.phoneLoginDescView = phoneLoginDescView;
        this.loginHintView = loginHintView;
        this.getVerifyCodeView = getVerifyCodeView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root gets no layout params from a parent and is not
        // attached, so the caller must place getRoot() into a hierarchy itself.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static AccountSmsLoginBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attachToRoot false, so the root's layout params are
        // built for the parent's type while attaching waits for the next step. This also means
        // bind receives the layout's own root; with attachToRoot true, inflate would return the
        // parent instead.
        View root = inflater.inflate(R.layout.account_activity_sms_login, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountSmsLoginBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the id that
        // failed; the block can't run off its end because its last statement returns.
        missingId: {
            id = R.id.btn_finish;
            // findChildViewById searches only the views below rootView, never rootView itself. The
            // generic result is cast on assignment, so a view with this id but a different class
            // fails here with ClassCastException.
            Button finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            id = R.id.edit_name_layout;
            HqTextInputLayout editNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (editNameLayout == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = R.id.et_verify_code;
            EditText verifyCodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeEditText == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
            if (backImageView == null) {
                break missingId;
            }

            id = R.id.password_login_view;
            TextView passwordLoginView = ViewBindings.findChildViewById(rootView, id);
            if (passwordLoginView == null) {
                break missingId;
            }

            id = R.id.phone_login_desc_second_view;
            TextView phoneLoginDescView = ViewBindings.findChildViewById(rootView, id);
            if (phoneLoginDescView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView loginHintView = ViewBindings.findChildViewById(rootView, id);
            if (loginHintView == null) {
                break missingId;
            }

            id = R.id.tv_get_verify_code;
            TextView getVerifyCodeView = ViewBindings.findChildViewById(rootView, id);
            if (getVerifyCodeView == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.tv_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the cast needs the layout root to be
            // a ConstraintLayout, otherwise it throws ClassCastException.
            return new AccountSmsLoginBinding((ConstraintLayout) rootView, finishButton,
                    editNameLayout, phoneEditText, verifyCodeEditText, imageView, backImageView,
                    passwordLoginView, phoneLoginDescView, loginHintView, getVerifyCodeView,
                    titleView);
        }
        // getResourceName gives the qualified form, so a missing btn_finish is reported as
        // "<package>:id/btn_finish".
        String missingId = rootView.getResources().getResourceName(id);
        // The layout mismatch surfaces as a NullPointerException, so code catching it sees a
        // missing view rather than a null argument.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
