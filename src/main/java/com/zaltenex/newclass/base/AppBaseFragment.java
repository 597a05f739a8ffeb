package com.zaltenex.newclass.base;

import com.lorlanex.android.base.module.ModuleBaseFragment;

/**
 * Base of the study-centre fragments.
 */
public class AppBaseFragment extends ModuleBaseFragment {
}
