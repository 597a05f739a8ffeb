/*
 * Base activity for social circle pages. It reads typed parameters from the intent extra
 * "intent_params" in initIntentParams and offers a lazily computed 16dp margin. It also supplies
 * an audio flow plugin that subclasses can switch off. When a matching app message arrives, it
 * shows an active-point floating label, but only if the parsed parameters are SocialCircleParams,
 * whose topicId is used.
 */
package com.lorlanex.android.socialcircle.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.lorlanex.android.base.module.AudioFlowPluginContract
import com.lorlanex.android.base.module.ModuleBaseBindingActivity
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.socialcircle.data.entity.ActivePointModel
import com.lorlanex.android.socialcircle.floating.ActivePointFloatingManager
import com.lorlanex.android.socialcircle.floating.constant.FloatingScene
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.audio.AudioFlowPlugin
import params.ActivityParams

abstract class BaseSocialCircleActivity<B : ViewDataBinding, P : ActivityParams>(
    @LayoutRes private val contentLayoutId: Int = 0
) : ModuleBaseBindingActivity<B>(contentLayoutId) {

    /**
     * Null until initIntentParams runs, and it stays null when the extra is absent.
     */
    protected var mParams: P? = null

    /**
     * 通用页面边距（16dp 换算为像素），首次使用时计算。
     */
    protected val commonMarginSize: Int by lazy { computeMarginSizePx() }

    /**
     * Built on first access only, so it is never created while enableAudioFlow() returns false.
     */
    private val mAudioFlowView: AudioFlowPlugin by lazy { createAudioFlowPlugin() }

    override fun getAudioFlowPlugin(): AudioFlowPluginContract? {
        return if (enableAudioFlow()) mAudioFlowView else null
    }
    override fun getContentLayoutId(): Int = contentLayoutId

    override fun initIntentParams() {
        mParams = intent.getParcelableExtra("intent_params")
    }

    /**
     * 是否在当前页面展示悬浮态 AudioFlow。
     *
     * 默认开启，子类可覆写并返回 false 关闭。
     */
    protected open fun enableAudioFlow(): Boolean = true

    private fun computeMarginSizePx(): Int {
        return DensityUtils.dp2px(this, 16f)
    }
    private fun createAudioFlowPlugin(): AudioFlowPlugin {
        return AudioFlowPlugin()
    }


    /**
     * 收到活跃积分事件时展示漂浮标签
     */
    open fun onEventMainThread(msg: AppMessage) {
        // Other message types are ignored. For this one, data is cast to ActivePointModel, and
        // SocialCircleParams must be present to supply the topic id.
        if (msg.type == "social_circle_active_points") {

            val activePointModel = msg.data as ActivePointModel
            if (mParams is SocialCircleParams) {
                showActivePointFloating((mParams as SocialCircleParams).topicId, activePointModel)
            }
        }
    }

    /**
     * Defaults to the comment scene, and subclasses can override this to change how or whether the
     * label is shown.
     */
    open fun showActivePointFloating(
        topicId: Long,
        activePointModel: ActivePointModel?,
        scene: FloatingScene = FloatingScene.COMMENT
    ) {
        ActivePointFloatingManager.show(requireActivity(), topicId, activePointModel, scene)
    }
}
