package com.zaltenex.newclass.base;

import com.lorlanex.android.base.module.ModuleBaseActivity;

/**
 * Base of the study-centre screens.
 */
public abstract class AppBaseActivity extends ModuleBaseActivity {
}
