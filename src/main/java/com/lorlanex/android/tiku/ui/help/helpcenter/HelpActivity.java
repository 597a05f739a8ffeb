package com.lorlanex.android.tiku.ui.help.helpcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.kf.TrkfActivity;
import com.lorlanex.android.tiku.utils.ActUtils;

import app.ui.binding.HelpBinding;

/**
 * Help centre of the Mine tab (activity_help): the online customer-service chat (在线咨询) and the feedback form
 * (意见反馈), where users ask for help and report problems.
 */
public class HelpActivity extends AppBaseActivity {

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
        HelpBinding binding = HelpBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("帮助中心");
        binding.advisoryView.setOnClickListener(v -> TrkfActivity.launch(this, null));
        binding.feedbackView.setOnClickListener(v -> ActUtils.toFeedBackAct(this, false));
    }
}
