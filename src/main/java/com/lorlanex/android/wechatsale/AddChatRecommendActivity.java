/*
 * Builds its layout in code from intent extras: a title, the adviser's name and an optional topic
 * from a JSON extra, a button that launches WeChat, and a skip button that finishes the activity.
 * parse turns a missing or malformed JSON string into an empty object. text falls back key by key,
 * so each shown field has a value even when no extra is passed.
 */
package com.lorlanex.android.wechatsale;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlanex.android.tiku.common.base.AppBaseActivity;

import com.didi.drouter.annotation.Router;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * "Add your course adviser": who the adviser is and which exam or course they help with, read
 * from the sale JSON the opener passes; the adviser is added through WeChat. isShowJump offers a
 * skip button that just closes the page.
 */
@Router(path = "/addChatRecommendAct")
public class AddChatRecommendActivity extends AppBaseActivity {

    /**
     * The package name used to look up WeChat's launch intent.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("extra_title");
        JsonObject sale = parse(getIntent().getStringExtra("extra_consult_teacher_json"));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 24dp converted to pixels for the current screen density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        root.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(this);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setText(TextUtils.isEmpty(title) ? "添加专属老师" : title);
        root.addView(titleView);

        TextView adviser = new TextView(this);
        adviser.setText("老师：" + text(sale, "name", "你的专属老师"));
        root.addView(adviser);
        // The topic is the first non-empty value among goodsTitle, courseName, secondCategoryName
        // and secondCategoryAlias. If only courseName is set, it is used. If none are set, the
        // topic row is left out.
        String topic = text(sale, "goodsTitle", text(sale, "courseName", text(sale, "secondCategoryName", text(sale, "secondCategoryAlias", ""))));
        if (!topic.isEmpty()) {
            TextView topicView = new TextView(this);
            topicView.setText("服务内容：" + topic);
            root.addView(topicView);
        }

        Button add = new Button(this);
        add.setText("添加老师微信");
        add.setOnClickListener(v -> {
            // A null launch intent means there is no launchable WeChat on the device, so a toast
            // asks the user to install it.
            if (getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE) == null) {
                Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE));
            }
        });
        root.addView(add);

        Button skip = new Button(this);
        skip.setText("跳过");
        // The skip button stays hidden unless extra_isShowJump is true; a missing extra counts as
        // false.
        skip.setVisibility(getIntent().getBooleanExtra("extra_isShowJump", false) ? View.VISIBLE : View.GONE);
        skip.setOnClickListener(v -> finish());
        root.addView(skip);
        setContentView(root);
    }

    /**
     * RuntimeException covers Gson syntax errors and getAsJsonObject on JSON that is not an
     * object, so both give an empty object.
     */
    private static JsonObject parse(String json) {
        try {
            return TextUtils.isEmpty(json) ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String text(JsonObject sale, String key, String fallback) {
        // Only primitives are read. An object, an array or JSON null under the key yields the
        // fallback, and numbers come back as their string form.
        if (sale.has(key) && sale.get(key).isJsonPrimitive()) {
            String value = sale.get(key).getAsString();
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return fallback;
    }
}
