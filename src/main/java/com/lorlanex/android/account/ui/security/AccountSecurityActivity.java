package com.lorlanex.android.account.ui.security;

import android.os.Bundle;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.account.ui.modifypassword.ModifyPasswordActivity;
import com.lorlanex.android.base.module.ModuleBaseActivity;
import com.lorlanex.android.tiku.common.ui.TitleBar;

import account.AccountManager;

/**
 * 账号与安全 (Settings, app://account/modifyPhone): the signed-in account, and the way to change its password.
 */
public class AccountSecurityActivity extends ModuleBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        ((TitleBar) findViewById(R.id.account_security_title_bar)).setTitle(R.string.s12mine_security_title);
        ((TextView) findViewById(R.id.account_security_account_view))
                .setText(getString(R.string.s12mine_security_account, AccountManager.getInstance().getNickname()));
        findViewById(R.id.account_security_password_view)
                .setOnClickListener(v -> ModifyPasswordActivity.start(this, false));
    }
}
