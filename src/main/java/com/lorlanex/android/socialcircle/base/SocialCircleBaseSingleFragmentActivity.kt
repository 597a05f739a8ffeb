package com.lorlanex.android.socialcircle.base

import com.android.tiku.fireman.R
import com.lorlanex.android.base.module.AbstractSingleFragmentActivity
import com.lorlanex.android.socialcircle.databinding.SocialCircleActivitySingleFragmentBinding
import params.ActivityParams

/** A circle page that is one fragment under a title bar. */
abstract class SocialCircleBaseSingleFragmentActivity<P : ActivityParams> :
    AbstractSingleFragmentActivity<SocialCircleActivitySingleFragmentBinding, P>() {

    override fun getLayoutId(): Int = R.layout.social_circle_activity_single_fragment

    override fun getContainerId(): Int = R.id.fragment_container
}
