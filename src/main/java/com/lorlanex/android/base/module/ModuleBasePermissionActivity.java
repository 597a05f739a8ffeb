package com.lorlanex.android.base.module;

import com.lorlanex.android.platform.utils.permission.PermissionDelegate;

/**
 * A module screen that asks for runtime permissions before an action (the requests live in the root
 * BaseActivity).
 */
public abstract class ModuleBasePermissionActivity extends ModuleBaseActivity implements PermissionDelegate {
}
