/*
 * Wraps the network calls for one feature behind a lazily created, single shared instance:
 * fetching knowledge nodes for many chapters at once, exchanging energy, reading the user's
 * credit, and unboxing. Each public method starts its own coroutine, runs the request on the IO
 * dispatcher and reports through success and failure callbacks. The three context-taking methods
 * show a loading dialog on the main thread first and hide it before calling either callback. The
 * public fields are plain mutable state, and no method in this class reads or writes them.
 */
package com.lorlanex.android.tiku.ui.welsanex

import android.content.Context
import androidx.annotation.Keep
import com.velrono.data.server.integration.IntegrationManager
import com.velrono.data.server.integration.entity.UserIntegration
import com.velrono.data.server.integration.response.IntegrationUserCreditRes
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.welsanex.WelsaNexEnergyBean
import com.lorlanex.android.tiku.ui.welsanex.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.ui.home.task.network.HomeTaskApi
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.yy.android.educommon.log.Logger
import account.AccountManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Log tag shared by every Logger call in this class.
 */
private const val TAG = "WelsaNexController"

@Keep
class WelsaNexController private constructor() {
    /** 当前得分 */
    var scroe = 0
    /** 章节是否初始化过 */
    var isChapterInit = false
    /** 是否处于无限能量模式中 */
    var isInfinite = false
    /** 免费能量 */
    var freeEnergy = 0
    /** 当前能量 */
    var energy = 0

    /**
     * 共通的知识点数据加载方法
     * @param token 用户token
     * @param type 练习类型
     * @param chapterId 章节ID
     * @return 知识点节点列表
     */
    private suspend fun fetchKnowledgeNodesForChapter(
        token: String,
        categoryId: Int,
        bookId: Long,
        chapterId: Long,
        mode: Long,
        origin: Int?
    ): List<TreeNode<ChapterKnowledgeNodeModel>> = withContext(Dispatchers.IO) {
        // A failure reported by the server yields an empty list, while thrown exceptions propagate
        // to the caller. Callers therefore receive such a chapter as successful with no nodes.
        try {
            // 调用知识点接口，获取KnowledgeListRes格式返回
            val res = with(HomeTaskApi) { ApiFactory.getInstance().jApi.getKnowledgeByChapterIds(
                    categoryId, bookId, mode, origin, token, chapterId
                ).await() }
            // Filled only when the response is successful and carries a non-empty list; otherwise
            // the chapter resolves to an empty list.
            val nodeList = mutableListOf<TreeNode<ChapterKnowledgeNodeModel>>()
            val data = res.data
            if (res.isSuccessful && data != null && data.isNotEmpty()) {
                // One node per returned item, kept in server order, so a response of 3 items
                // yields 3 nodes.
                for (knowledge in data) {
                    // Every node gets level 4, parentId 0 and position 0, so none is placed under
                    // a parent here.
                    nodeList.add(
                        TreeNode(
                            ChapterKnowledgeNodeModel(
                                id = knowledge.id.toLong(),
                                knowledgeName = knowledge.name,
                                accuracy = knowledge.rightPercent.toInt(),
                                doneCount = knowledge.doneTotal.toInt(),
                                totalCount = knowledge.questionTotal.toInt(),
                                level = 4,
                                parentId = 0L,
                                position = 0
                            )
                        )
                    )
                }
            }
            nodeList
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * 兑换能量
     * @param context 当前context，弹出loading
     * @param type 练习类型
     */
    fun exchangeEnergy(context: Context,
                       type: Int,
                       id: Long,
                       successListener: (WelsaNexEnergyBean) -> Unit,
                       failListener: (String?) -> Unit) {
        // The scope is created per call and not stored, so nothing here cancels it; the coroutine
        // runs until the request finishes.
        CoroutineScope(Dispatchers.Main).launch {
            LoadingUtils.showLoading(context)
            try {
                // Any exception from the request becomes null here, so the failure branch below
                // handles it rather than the outer catch.
                val data = withContext(Dispatchers.IO) {
                    try {
                        with(HomeTaskApi) { ApiFactory.getInstance().jApi.exchangeEnergy(
                                AccountManager.getInstance().hqToken,
                                type,
                                id).await() }
                    } catch (e: Exception) {
                        null
                    }
                }

                // Loading is hidden before either callback runs, on both the success and the
                // failure branch.
                LoadingUtils.hideLoading()
                if (data != null && data.isSuccessful) {
                    successListener.invoke(data.data)
                } else {
                    // The fallback text is used when the request threw and data is null, or when
                    // the server gave no message.
                    failListener.invoke(data?.message ?: "Network request failed")
                }
            } catch (error: Exception) {
                // This catch only sees exceptions raised outside the IO block, such as from
                // showing loading or from a callback; a null message is passed on as the text
                // "null".
                LoadingUtils.hideLoading()
                Logger.d(TAG, "exchangeEnergy error: ${error.message}")
                failListener.invoke(error.message.toString())
            }
        }
    }

    /**
     * 获取所有章节的知识点节点（协程并发）
     * @param token 用户token
     * @param type 练习类型
     * @param chapterIds 要查询的所有章节ID列表
     * @param successListener 成功回调，返回各章节的知识点结果列表
     * @param failListener 失败回调
     */
    fun getAllKnowledgeNodes(
        token: String,
        type: Int,
        id: Long,
        chapterIds: List<Long>,
        subId: Long,
        grade: Int?,
        successListener: (List<ChapterKnowledgeResult>) -> Unit,
        failListener: (String) -> Unit
    ) {
        // Everything runs on the IO dispatcher and switches to Main only to call a callback.
        with(CoroutineScope(Dispatchers.IO)) {
            launch {
                try {
                    // One async per chapter, so all requests run in parallel and results keep the
                    // order of chapterIds. For [11, 12, 13] where 12 throws, the result is 11 ok,
                    // 12 failed with an empty list and the exception message, and 13 ok. An empty
                    // chapterIds gives an empty success list.
                    val allResults = chapterIds.map { chapterId ->
                        async {
                            try {
                                // Argument mapping: type is passed as categoryId, id as bookId,
                                // subId as mode and grade as origin.
                                val nodes = fetchKnowledgeNodesForChapter(
                                    token, type, id, chapterId, subId, grade
                                )
                                // 返回成功时携带结果、无错误信息
                                ChapterKnowledgeResult(chapterId, nodes, true)
                            } catch (e: Exception) {
                                // 返回失败时携带空结果、错误信息
                                ChapterKnowledgeResult(chapterId, emptyList(), false, e.message)
                            }
                        }
                    }.awaitAll()
                    // Per-chapter failures are caught inside each async, so a mixed outcome still
                    // arrives here as one success call.
                    withContext(Dispatchers.Main) {
                        successListener.invoke(allResults)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        // Reached only if something outside the per-chapter catch throws; a null
                        // message becomes the fixed fallback text.
                        failListener.invoke(e.message ?: "未知错误")
                    }
                }
            }
        }
    }

    /**
     * 获取用户积分信息
     * @param context 当前context，弹出loading
     */
    fun getUserIntegration(context: Context,
                           successListener: (UserIntegration) -> Unit,
                           failListener: (String?) -> Unit) {
        with(CoroutineScope(Dispatchers.Main)) {
            launch {
                LoadingUtils.showLoading(context)
                try {
                    Logger.p(TAG, "start request")
                    val data: IntegrationUserCreditRes? = withContext(Dispatchers.IO) {
                        try {
                            // This request goes through IntegrationManager's api instead of
                            // ApiFactory, with 0 passed after the token.
                            val api = IntegrationManager.instance.api
                            with(HomeTaskApi) { api.getUserCredit(AccountManager.getInstance().hqToken, 0).await() }
                        } catch (e: Exception) {
                            null
                        }
                    }

                    LoadingUtils.hideLoading()
                    val result = data?.data
                    // Unlike exchangeEnergy, success also requires a non-null payload, so a
                    // successful response with no data goes to failListener.
                    if (data != null && data.isSuccessful && result != null) {
                        Logger.p(TAG, "request success")
                        successListener.invoke(result)
                    } else {
                        val errorMsg = data?.message ?: "Network request failed"
                        Logger.p(TAG, "request fail: $errorMsg")
                        failListener.invoke(errorMsg)
                    }
                } catch (error: Exception) {
                    LoadingUtils.hideLoading()
                    Logger.d(TAG, "getUserIntegration error: ${error.message}")
                    failListener.invoke(error.message.toString())
                }
            }
        }
    }

    /**
     * 开箱
     * @param context 当前context，弹出loading
     * @param type 练习类型
     */
    fun unboxing(context: Context,
                       type: Int,
                       id: Long,
                       successListener: () -> Unit,
                       failListener: (String?) -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            LoadingUtils.showLoading(context)
            try {
                val data = withContext(Dispatchers.IO) {
                    try {
                        // A fixed 1 is passed after the token and before type.
                        with(HomeTaskApi) { ApiFactory.getInstance().jApi.unboxing(
                                AccountManager.getInstance().hqToken,
                                1,
                                type,
                                id).await() }
                    } catch (e: Exception) {
                        null
                    }
                }

                LoadingUtils.hideLoading()
                if (data != null && data.isSuccessful) {
                    // Success carries no payload, so the caller only learns that the request
                    // succeeded.
                    successListener.invoke()
                } else {
                    failListener.invoke(data?.message ?: "Network request failed")
                }
            } catch (error: Exception) {
                LoadingUtils.hideLoading()
                Logger.d(TAG, "unboxing error: ${error.message}")
                failListener.invoke(error.message.toString())
            }
        }
    }

    companion object {
        private const val HELP_URL = "https://m.example-edu.example/micropage/challengeRules"

        /**
         * Read-only accessor that exposes the private help page address.
         */
        val helpUrl: String
            get() = HELP_URL

        /**
         * Renaming the JVM getter avoids a clash with the explicit getInstance() below, which
         * would otherwise have the same JVM signature.
         */
        @get:JvmName("lazyInstance")
        val instance: WelsaNexController by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WelsaNexController()
        }

        /**
         * Returns the same lazily created instance.
         */
        fun getInstance(): WelsaNexController = instance
    }
}
