/*
 * Shows the outline layout and sets its title and button text in code. The button hands over to
 * HomeActivity on the practice tab and closes this screen. Both start and launch build the same
 * intent.
 */
package com.lorlanex.android.tiku.ui.guideline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import app.ui.binding.GuideLineBinding;

/**
 * The exam outline: the outline pages in a scrolling column, and a button that starts practising
 * on the home screen's practice tab.
 */
public class GuideLineActivity extends AppBaseActivity {

    private GuideLineBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, GuideLineActivity.class);
        // A context that is not an activity needs the new-task flag, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * An activity is a context, so this is start without the new-task flag.
     */
    public static void launch(Activity activity) {
        start(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GuideLineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("考试大纲");
        binding.tvStartExercise.setText("开始练习");
        binding.tvStartExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.launchWithTabType(v.getContext(), HomeActivity.TAB_TYPE_EXERCISE);
                // Finishing after the launch takes the outline off the back stack, so back from
                // home does not return here.
                finish();
            }
        });
    }
}
