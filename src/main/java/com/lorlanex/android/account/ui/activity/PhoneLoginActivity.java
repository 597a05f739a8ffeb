/*
 * Phone sign-in page that serves both SMS-code and password sign-in from one layout, the mode
 * chosen by isPasswordMode, which subclasses override. onCreate sets the texts and listeners for
 * that mode. sendCode asks the server for a code and then starts a countdown on the code button,
 * while login picks the password call or the code call from the shared LoginRepository. Both
 * requests run on the io scheduler, deliver results on the main thread and join the activity's
 * composite subscription. A successful answer becomes a User that is saved, then either the
 * pending route resumes or home opens.
 */
package com.lorlanex.android.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lorlanex.android.tiku.common.base.AppBaseActivity;

import com.lorlanex.android.account.repo.AccountRepository;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.utils.UserHelper;

import app.router.RouteNavigator;
import app.ui.binding.AccountSmsLoginBinding;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sign-in with the phone number and a code sent by SMS; an unknown number is registered by the
 * server. After sign-in the route that needed it runs again, or the home page opens.
 */
public class PhoneLoginActivity extends AppBaseActivity {

    /**
     * Wait before another code may be requested; the button counts down the seconds left, starting
     * from about 60.
     */
    private static final long CODE_INTERVAL_MS = 60_000L;

    protected AccountSmsLoginBinding binding;
    /**
     * Kept so that onDestroy can cancel it; null until the first code is sent.
     */
    private CountDownTimer codeTimer;

    public static void start(Context context) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        // A context that is not an activity has no task to start into, so the new-task flag is
        // added.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Password sign-in shows the same page with a password field in place of the code. */
    protected boolean isPasswordMode() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AccountSmsLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backImageView.setOnClickListener(v -> finish());
        binding.finishButton.setText("登录");
        // Password mode reuses the code field as a masked text field, hides the code button and
        // turns the switch link toward the code page.
        if (isPasswordMode()) {
            binding.titleView.setText("密码登录");
            binding.phoneLoginDescView.setText("请输入手机号和密码");
            binding.verifyCodeEditText.setHint("请输入密码");
            binding.verifyCodeEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.getVerifyCodeView.setVisibility(View.GONE);
            binding.passwordLoginView.setText("验证码登录");
            // Switching modes starts the other page and finishes this one, so the two pages do not
            // stack up.
            binding.passwordLoginView.setOnClickListener(v -> {
                startActivity(new Intent(this, PhoneLoginActivity.class));
                finish();
            });
        } else {
            binding.titleView.setText("手机号登录");
            binding.phoneLoginDescView.setText("未注册的手机号验证后自动创建账号");
            binding.verifyCodeEditText.setHint("请输入验证码");
            binding.verifyCodeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.getVerifyCodeView.setText("获取验证码");
            binding.getVerifyCodeView.setOnClickListener(v -> sendCode());
            binding.passwordLoginView.setText("密码登录");
            binding.passwordLoginView.setOnClickListener(v -> {
                startActivity(new Intent(this, PasswordLoginActivity.class));
                finish();
            });
        }
        binding.phoneEditText.setHint("请输入手机号");
        binding.phoneEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        // Clears the hint line, which showError and the send result write into.
        binding.loginHintView.setText("");
        binding.finishButton.setOnClickListener(v -> login());
    }

    protected String phone() {
        return binding.phoneEditText.getText().toString().trim();
    }

    private boolean checkPhone(String phone) {
        // matches checks the whole string: exactly 11 digits starting with 1, so 13800000000
        // passes and a 10-digit number or one starting with 2 fails.
        if (!phone.matches("1\\d{10}")) {
            showError("请输入正确的手机号");
            return false;
        }
        return true;
    }

    protected void showError(String message) {
        binding.loginHintView.setText(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void sendCode() {
        String phone = phone();
        if (!checkPhone(phone)) {
            return;
        }
        // Disabled at once so that repeated taps send no further requests; it is enabled again on
        // failure or when the countdown ends.
        binding.getVerifyCodeView.setEnabled(false);
        getCompositeSubscription().add(AccountRepository.Companion.getInstance().getLoginRepository().sendSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.isSuccessful()) {
                        binding.loginHintView.setText("验证码已发送");
                        startCodeTimer();
                    } else {
                        binding.getVerifyCodeView.setEnabled(true);
                        showError(res.getMessage());
                    }
                }, e -> {
                    binding.getVerifyCodeView.setEnabled(true);
                    showError("网络异常，请稍后重试");
                }));
    }

    private void startCodeTimer() {
        codeTimer = new CountDownTimer(CODE_INTERVAL_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 42300 ms left shows 42s.
                binding.getVerifyCodeView.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                binding.getVerifyCodeView.setText("重新获取");
                binding.getVerifyCodeView.setEnabled(true);
            }
        }.start();
    }

    private void login() {
        String phone = phone();
        if (!checkPhone(phone)) {
            return;
        }
        String secret = binding.verifyCodeEditText.getText().toString().trim();
        // An empty secret is refused before any request, and the hint names the password or the
        // code according to the mode.
        if (TextUtils.isEmpty(secret)) {
            showError(isPasswordMode() ? "请输入密码" : "请输入验证码");
            return;
        }
        Observable<UserResponseRes> call = isPasswordMode()
                ? AccountRepository.Companion.getInstance().getLoginRepository().loginWithPassword(phone, secret)
                : AccountRepository.Companion.getInstance().getLoginRepository().loginWithSmsCode(phone, secret);
        // Stays disabled until an answer arrives; onLoginResult and the error path both enable it
        // again.
        binding.finishButton.setEnabled(false);
        getCompositeSubscription().add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> onLoginResult(res, secret), e -> {
                    binding.finishButton.setEnabled(true);
                    showError("网络异常，请稍后重试");
                }));
    }

    private void onLoginResult(UserResponseRes res, String secret) {
        binding.finishButton.setEnabled(true);
        // A success flag without data also counts as a failure, since the User is built from data;
        // an empty server message falls back to a generic failure text.
        if (!res.isSuccessful() || res.data == null) {
            showError(TextUtils.isEmpty(res.getMessage()) ? "登录失败" : res.getMessage());
            return;
        }
        // toUser copies only the id, name, passport, nickname, face and mob, so the answer's kick
        // and token fields are not kept.
        com.lorlanex.android.account.entity.User user = AccountUtils.toUser(res.data);
        if (isPasswordMode()) {
            // The password is kept so that the next start can sign in again by itself.
            user.sec = secret;
        }
        UserHelper.saveUser(this, user);
        // resumePending returns true when it restarted a route that was waiting for sign-in; only
        // otherwise does home open, as a new task.
        if (!LoginInterceptor.resumePending(this)) {
            RouteNavigator.build("/home").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to the binding after the page is gone.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }
}
