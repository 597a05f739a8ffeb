/*
 * Lets the signed-in user change the password by sending the old and new passwords to the account
 * API. One TextWatcher listens on all three fields, so any edit re-checks whether save can be
 * enabled. On save, if the two new fields differ, a toast is shown and no request is sent.
 * Otherwise the request runs on the IO scheduler and its result is handled on the main thread,
 * where a success updates the locally stored user and closes the screen.
 */
package com.lorlanex.android.tiku.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.repo.AccountRepository;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import account.AccountManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Password change screen. Save stays disabled until all three fields hold text; it sends the new password
 * when both new fields agree.
 */
public class ResetPasswordActivity extends AppBaseActivity implements View.OnClickListener, TextWatcher {

    private TextView arrowTitle;
    private TextView middleTitle;
    private EditText originalPassword;
    private EditText resetPassword;
    private EditText confirmPassword;
    private Button saveButton;

    private void bindViews(View view) {
        arrowTitle = (TextView) view.findViewById(R.id.tv_arrow_title);
        middleTitle = (TextView) view.findViewById(R.id.tv_middle_title);
        originalPassword = (EditText) view.findViewById(R.id.et_original_password);
        resetPassword = (EditText) view.findViewById(R.id.et_reset_password);
        confirmPassword = (EditText) view.findViewById(R.id.et_confirm_password);
        saveButton = (Button) view.findViewById(R.id.btn_save);
    }

    private void initHeader() {
        middleTitle.setText("修改密码");
        // The arrow title acts as the back control; onClick finishes the activity when it is
        // tapped.
        arrowTitle.setOnClickListener(this);
    }

    private void initView() {
        originalPassword.addTextChangedListener(this);
        resetPassword.addTextChangedListener(this);
        confirmPassword.addTextChangedListener(this);
        saveButton.setOnClickListener(this);
        // Disabled at start because all fields begin empty; onTextChanged controls it from then
        // on.
        saveButton.setEnabled(false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_arrow_title) {
            finish();
        } else if (v.getId() == R.id.btn_save) {
            savePassword();
        }
        // Tracking runs for every click, after the action, including a tap on the back arrow after
        // finish().
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void savePassword() {
        String newPassword = resetPassword.getText().toString();
        // Only the two new fields are compared with each other here.
        if (!newPassword.equals(confirmPassword.getText().toString())) {
            ToastUtils.showShort(this, R.string.s12mine_password_mismatch);
            return;
        }
        // The subscription goes into the base activity's composite subscription.
        getCompositeSubscription().add(AccountRepository.getInstance().getAccountApi()
                .modifyPassword(AccountManager.getInstance().getToken(), originalPassword.getText().toString(), newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // A response that arrives but is not successful shows its own message; an
                    // error from the stream goes to the second handler, which shows fixed text
                    // instead.
                    if (res.isSuccessful()) {
                        User user = UserHelper.getUser();
                        // A stored user whose sec is empty is left unchanged, so only a user who
                        // already keeps a sec gets the new password.
                        if (user != null && !TextUtils.isEmpty(user.sec)) {
                            // Kept as the password sign-in keeps it, for the next start's sign-in.
                            user.sec = newPassword;
                            UserHelper.saveUser(this, user);
                        }
                        // The success toast shows even when no stored user was updated.
                        ToastUtils.showShort(this, R.string.s12mine_password_changed);
                        finish();
                    } else {
                        ToastUtils.showShort(this, res.getMessage());
                    }
                }, e -> ToastUtils.showShort(this, R.string.s12mine_password_failed)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reset_password);
        bindViews(getWindow().getDecorView());
        initHeader();
        initView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty treats null and zero-length text the same, so whitespace-only text
        // still counts as filled.
        if (!TextUtils.isEmpty(originalPassword.getText())
                && !TextUtils.isEmpty(resetPassword.getText())
                && !TextUtils.isEmpty(confirmPassword.getText())) {
            saveButton.setEnabled(true);
        }else{
            saveButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
