package com.lorlanex.android.tiku.utils.paging

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

/***
 * Data class that is necessary for a UI to show a listing and interact w/ the rest of the system
 */
data class Listing<T>(
        //列表数据
        val pagedList: LiveData<PagedList<T>>,

        //数据加载的状态
        val networkState: LiveData<NetworkState>,

        //下拉刷新的状态
        val refreshState: LiveData<NetworkState>,

        //触发下拉刷新的动作
        val refresh: () -> Unit,

        //数据加载错误之后，重新加载
        val retry: () -> Unit
)
