package com.lorlanex.android.tiku.common.base;

import com.lorlanex.android.base.module.ModuleBaseActivity;

/**
 * Base of the question-bank screens.
 */
public abstract class AppBaseActivity extends BaseActivity {

    /**
     * A handler bound weakly to its activity: messages reach the activity's onHandleMessage while
     * it is alive and are dropped after.
     */
    public static class UiHandler extends ModuleBaseActivity.WeakActivityHandler {

        public UiHandler(ModuleBaseActivity activity) {
            super(activity);
        }
    }
}
