/*
 * Holds the home screen's message list in one MutableLiveData shared by every observer. The single
 * instance is created on first access through the lazy holder.
 */
package com.lorlanex.android.tiku.ui.home.index.model

import androidx.lifecycle.MutableLiveData
import com.velrono.data.server.msgcenter.HQMessage

/**
 * 首页 - 消息数据
 */
class HomeMessageStore private constructor() {

    val messages = MutableLiveData<List<HQMessage>>()

    companion object {

        @JvmStatic
        val instance: HomeMessageStore
            get() = lazyInstance.value

        private val lazyInstance = lazy {
            Holder.instance
        }

        private object Holder {
            val instance = HomeMessageStore()
        }

    }

}
