package com.lorlanex.android.socialcircle.base

import com.android.tiku.fireman.R
import com.lorlanex.android.base.module.AbstractSingleFragmentActivity
import com.lorlanex.android.base.module.AudioFlowPluginContract
import com.lorlanex.android.socialcircle.databinding.SocialCircleActivitySingleFragmentBinding
import com.lorlanex.android.socialcircle.post.audio.AudioFlowPlugin
import params.ActivityParams

/** A circle page that is one fragment under a title bar; like the other circle pages it shows the audio playing. */
abstract class SocialCircleBaseSingleFragmentActivity<P : ActivityParams> :
    AbstractSingleFragmentActivity<SocialCircleActivitySingleFragmentBinding, P>() {

    private val audioFlowPlugin: AudioFlowPlugin by lazy { AudioFlowPlugin() }

    override fun getLayoutId(): Int = R.layout.social_circle_activity_single_fragment

    override fun getContainerId(): Int = R.id.fragment_container

    override fun getAudioFlowPlugin(): AudioFlowPluginContract? = audioFlowPlugin
}
