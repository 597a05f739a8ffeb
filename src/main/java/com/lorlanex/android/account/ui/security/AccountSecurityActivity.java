/*
 * Account-security settings page that shows the nickname and the stored phone number, changes the
 * bound phone in two steps and opens the password change page without forcing it. Both phone steps
 * check the new number first, then go through send, which runs the request on the io scheduler and
 * parses the body twice with Gson: as BaseRes for the success flag, then as a JsonObject for the
 * success callback. Failures are reported only by toast. After a bind succeeds, the stored User's
 * mob is updated and the number shown and the inputs are refreshed.
 */
package com.lorlanex.android.account.ui.security;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.ui.modifypassword.ModifyPasswordActivity;
import com.lorlanex.android.base.module.ModuleBaseActivity;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.common.ui.TitleBar;
import com.lorlanex.android.tiku.net.ApiClient;
import com.lorlanex.android.tiku.net.request.PhoneBindRequest;
import com.lorlanex.android.tiku.net.request.SmsVerifyRequest;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.function.Consumer;

import account.AccountManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Response;

/**
 * 账号与安全 (Settings, app://account/modifyPhone): the signed-in account and its bound phone; the phone is changed
 * with a code sent to the new number (smsVerify, then phoneBind with the passport), and the password from here.
 */
public class AccountSecurityActivity extends ModuleBaseActivity {

    private TextView phoneView;
    private EditText newPhoneEdit;
    private EditText codeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        ((TitleBar) findViewById(R.id.account_security_title_bar)).setTitle(R.string.s12mine_security_title);
        ((TextView) findViewById(R.id.account_security_account_view))
                .setText(getString(R.string.s12mine_security_account, AccountManager.getInstance().getNickname()));
        phoneView = findViewById(R.id.account_security_phone_view);
        newPhoneEdit = findViewById(R.id.account_security_new_phone_edit);
        codeEdit = findViewById(R.id.account_security_code_edit);
        showPhone();
        findViewById(R.id.account_security_send_code_view).setOnClickListener(v -> sendCode());
        findViewById(R.id.account_security_change_phone_view).setOnClickListener(v -> changePhone());
        findViewById(R.id.account_security_password_view)
                .setOnClickListener(v -> ModifyPasswordActivity.start(this, false));
    }

    private void showPhone() {
        User user = UserHelper.getUser(this);
        // With no stored user or no number, the text is filled with an empty value instead of
        // failing.
        phoneView.setText(getString(R.string.s16p26_security_phone, user == null || user.mob == null ? "" : user.mob));
    }

    private String newPhone() {
        String phone = newPhoneEdit.getText().toString().trim();
        // Same rule as the sign-in page: exactly 11 digits starting with 1; null tells the callers
        // to stop, since the toast has already been shown.
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.showShort(this, R.string.s16p26_security_phone_invalid);
            return null;
        }
        return phone;
    }

    private void sendCode() {
        String phone = newPhone();
        if (phone != null) {
            // The code is sent to the number being bound, and the bind request then carries it
            // back.
            send(new SmsVerifyRequest(phone),
                    res -> ToastUtils.showShort(this, R.string.s16p26_security_code_sent));
        }
    }

    private void changePhone() {
        String phone = newPhone();
        if (phone == null) {
            return;
        }
        // The bind carries the new phone, the typed code and the current passport; an empty code
        // is not checked here and is left to the server to refuse.
        send(new PhoneBindRequest(phone, codeEdit.getText().toString().trim(), AccountManager.getInstance().getPassport()),
                res -> {
                    User user = UserHelper.getUser(this);
                    if (user != null) {
                        // The server's data.mob wins when the answer has one, e.g.
                        // {"data":{"mob":"13900000000"}} stores that value; otherwise the number
                        // typed is stored.
                        user.mob = res.has("data") && res.get("data").isJsonObject()
                                && res.getAsJsonObject("data").has("mob")
                                ? res.getAsJsonObject("data").get("mob").getAsString() : phone;
                        UserHelper.saveUser(this, user);
                    }
                    // Runs even when no user is stored, in which case the number shown stays
                    // empty.
                    showPhone();
                    newPhoneEdit.setText("");
                    codeEdit.setText("");
                    ToastUtils.showShort(this, R.string.s16p26_security_phone_changed);
                });
    }

    /** Sends the request; a success hands its answer on, a failure shows the server's message. */
    private void send(BaseRequest request, Consumer<JsonObject> onSuccess) {
        // fromCallable runs the blocking execute off the main thread, try-with-resources closes
        // the Response, and a missing body becomes an empty string.
        getCompositeSubscription().add(Observable.fromCallable(() -> {
                    try (Response response = ApiClient.execute(request)) {
                        return response.body() == null ? "" : response.body().string();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    Gson gson = new Gson();
                    // An empty body makes Gson return null, which falls to the generic failure
                    // toast.
                    BaseRes res = gson.fromJson(body, BaseRes.class);
                    if (res != null && res.isSuccessful()) {
                        // Parsed a second time as a tree so that the callback can read fields
                        // BaseRes does not hold, such as data.mob.
                        onSuccess.accept(gson.fromJson(body, JsonObject.class));
                    } else {
                        ToastUtils.showShort(this, res == null || TextUtils.isEmpty(res.getMessage())
                                ? getString(R.string.s16p26_security_request_failed) : res.getMessage());
                    }
                }, e -> ToastUtils.showShort(this, R.string.s16p26_security_request_failed)));
    }
}
