package com.lorlanex.android.tiku.common.base;

import com.lorlanex.android.platform.utils.permission.PermissionDelegate;

/**
 * A question-bank screen that asks for runtime permissions before an action (the requests live in the root
 * BaseActivity).
 */
public abstract class BasePermissionActivity extends AppBaseActivity implements PermissionDelegate {
}
