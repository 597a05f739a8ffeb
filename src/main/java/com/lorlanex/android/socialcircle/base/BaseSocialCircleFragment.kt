/*
 * Fragment counterpart of the social circle base activity. It parses typed parameters from the
 * "intent_params" argument in onCreate and also exposes them as mParams. It shares the lazily
 * computed 16dp margin and forwards active-point app messages to the floating label manager. It
 * makes the base binding and view-initialised flag public and routes the base layout id through an
 * overridable getLayoutId.
 */
package com.lorlanex.android.socialcircle.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.lorlanex.android.base.module.ModuleBaseBindingFragment
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.socialcircle.data.entity.ActivePointModel
import com.lorlanex.android.socialcircle.floating.ActivePointFloatingManager
import com.lorlanex.android.socialcircle.floating.constant.FloatingScene
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import params.ActivityParams

abstract class BaseSocialCircleFragment<B : ViewDataBinding, P : ActivityParams>(
    @LayoutRes private val layoutId: Int
) : ModuleBaseBindingFragment<B>(layoutId) {

    /**
     * 从 arguments 中解析出的页面参数。
     */
    protected var params: P? = null

    /** The page parameters under the name the list pages use. */
    protected val mParams: P? get() = params

    /** Whether initView and initData have run on the current view. */
    val isViewInitialized: Boolean get() = viewInitialized

    /**
     * Public read access to the base binding for callers outside subclasses.
     */
    val viewBinding: B get() = binding

    /**
     * 通用边距尺寸，首次使用时计算一次。
     */
    private val marginSize: Int by lazy { computeMarginSizePx() }

    /**
     * The first read calls requireContext, so it must happen while the fragment is attached, and
     * later reads return the cached value.
     */
    protected val commonMarginSize: Int
        get() = marginSize

    open fun getLayoutId(): Int = layoutId

    /**
     * Because it goes through getLayoutId, overriding getLayoutId replaces the constructor's
     * layoutId.
     */
    override fun getLayoutResId(): Int = getLayoutId()

    /**
     * Arguments are parsed after super.onCreate and before the view exists, and params stays null
     * without the argument.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params = arguments?.getParcelable("intent_params")
    }

    /**
     * 计算统一外边距，便于在子类中直接复用。
     */
    private fun computeMarginSizePx(): Int {
        return DensityUtils.dp2px(requireContext(), 16f)
    }


    /**
     * 收到活跃积分事件时展示漂浮标签
     */
    open fun onEventMainThread(msg: AppMessage) {
        // Only this message type is handled, and the label needs SocialCircleParams to supply its
        // topic id.
        if (msg.type == "social_circle_active_points") {

            val activePointModel = msg.data as ActivePointModel
            if (params is SocialCircleParams) {
                showActivePointFloating((params as SocialCircleParams).topicId, activePointModel)
            }
        }
    }

    open fun showActivePointFloating(
        topicId: Long,
        activePointModel: ActivePointModel?,
        scene: FloatingScene = FloatingScene.COMMENT
    ) {
        ActivePointFloatingManager.show(requireActivity(), topicId, activePointModel, scene)
    }
}
