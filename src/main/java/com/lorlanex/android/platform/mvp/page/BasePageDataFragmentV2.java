package com.lorlanex.android.platform.mvp.page;

import com.lorlanex.android.platform.BaseFragment;

/**
 * Base of the paged-list fragments of the modules; T is the loaded type, M the list's item type.
 */
public abstract class BasePageDataFragmentV2<T, M> extends BaseFragment {
}
