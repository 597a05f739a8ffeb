package com.lorlanex.android.examchannel.base;

import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;

/** The base of the exam channel's pages: the app's tracked fragment with its subscriptions and loading views. */
public class EcBaseFragment extends AppScreenAutoBaseFragment {
}
