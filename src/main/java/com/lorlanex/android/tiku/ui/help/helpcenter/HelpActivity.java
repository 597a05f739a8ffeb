package com.lorlanex.android.tiku.ui.help.helpcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlanex.android.tiku.utils.ActUtils;

/**
 * Help centre of the Mine tab: the way to feedback, where users report problems and ask for help.
 */
public class HelpActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帮助中心");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView feedback = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        feedback.setPadding(padding, padding, padding, padding);
        feedback.setText("意见反馈");
        feedback.setOnClickListener(v -> ActUtils.toFeedBackAct(this, false));
        layout.addView(feedback);
        setContentView(layout);
    }
}
