/*
 * Holds the home page's sale box in one shared saleBean LiveData, created on first access.
 * HomeItemDecoration2 gives type-9 rows no top gap while its value is null.
 */
package com.lorlanex.android.tiku.ui.home.index.model

import androidx.lifecycle.MutableLiveData
import com.velrono.data.server.wechatsale.entity.ISaleBean

/**
 * 首页 - 推荐 盒子数据
 */
class HomeSaleStore private constructor() {

    val saleBean = MutableLiveData<ISaleBean>()

    companion object {

        @JvmStatic
        val instance: HomeSaleStore
            get() = lazyInstance.value

        private val lazyInstance = lazy {
            Holder.instance
        }

        private object Holder {
            val instance = HomeSaleStore()
        }

    }

}
