package com.zaltenex.newclass.studycenter.base;

import com.lorlanex.android.base.module.ModuleBasePermissionActivity;

/**
 * A study-centre screen that asks for runtime permissions before an action.
 */
public abstract class StudyCenterBasePermissionActivity extends ModuleBasePermissionActivity {
}
