/*
 * Opens the key-point screen and fills its container with the fragment from
 * CategoryWelsaNexActivityV2.CategoryEssenceChapterFragment.create(), under the title 精讲考点.
 */
package com.lorlanex.android.tiku.ui.essence;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.ui.welsanex.CategoryWelsaNexActivityV2;

import app.ui.binding.ActivityEssenceChapterBinding;

/**
 * The key-point (精讲考点) screen: one tab per question box, each the box's key-point papers.
 */
public class EssenceChapterActivity extends AppBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, EssenceChapterActivity.class);
        // A context that is not an activity has no task to start in, so the new-task flag is
        // needed or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEssenceChapterBinding binding = ActivityEssenceChapterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("精讲考点");
        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // already holds, and replacing it again would drop that restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, CategoryWelsaNexActivityV2.CategoryEssenceChapterFragment.create())
                    .commit();
        }
    }
}
