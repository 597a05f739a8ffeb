/*
 * Builds the personal-info page in code: a vertical LinearLayout holding one padded TextView for
 * each label and value taken from the stored User, or a single not-signed-in row when no user is
 * stored.
 */
package com.lorlanex.android.account.ui.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.common.base.AppBaseActivity;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.utils.UserHelper;

/**
 * The signed-in user's own information: nickname, user name, id and a masked phone number.
 */
public class UserInfoActivity extends AppBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人信息");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        User user = UserHelper.getUser(this);
        if (user == null) {
            addRow(layout, "未登录", "");
            return;
        }
        addRow(layout, "昵称", user.getNickName());
        addRow(layout, "用户名", user.getName());
        addRow(layout, "用户ID", String.valueOf(user.getId()));
        addRow(layout, "手机号", maskPhone(user.getMob()));
    }

    /** Middle four digits of an 11-digit number hidden. */
    private static String maskPhone(String mobile) {
        // Only an 11-character number is masked, e.g. 13812345678 becomes 138****5678; any other
        // value, including an empty one, is shown as it is, and null becomes empty.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            return mobile == null ? "" : mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    private void addRow(LinearLayout layout, String label, String value) {
        TextView view = new TextView(this);
        // 16dp converted to pixels: at density 2.0 the padding is 32 px, and the cast truncates
        // any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        // A null value, such as a missing nickname, shows as empty after the label.
        view.setText(label + "    " + (value == null ? "" : value));
        layout.addView(view);
    }
}
