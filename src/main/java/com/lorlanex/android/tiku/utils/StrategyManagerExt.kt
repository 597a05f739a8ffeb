/*
 * Wraps a cached-or-fetched strategy lookup in a single-item Observable. When the model has no
 * cached entry for the type, it calls the server synchronously, indexes the returned beans by
 * strategyType and caches them. It then reads the sub-type from the cache.
 */
package com.lorlanex.android.tiku.utils

import com.velrono.data.server.impl.EduServerApi
import com.velrono.data.server.mall.bean.StrategyBean
import com.lorlanex.android.examchannel.model.ExamChannelModel
import io.reactivex.Observable

/**
 * 获取策略
 */
fun ExamChannelModel.getStrategyObservable(type: Int, strategySubType: Int, jApi: EduServerApi, tag: String?): Observable<StrategyBean> {
    return Observable.create { emitter ->
        var strategyBean: StrategyBean? = null
        if (strategyMap[type] == null) {

            try {
                // execute() blocks, so this Observable must be subscribed off the main thread.
                val strategyListCall = jApi.getStrategyListCall(tag, type)
                val strategyRes = strategyListCall.execute().body()
                if (strategyRes != null && strategyRes.isSuccessful) {
                    if (strategyRes.data != null && strategyRes.data.isNotEmpty()) {
                        val strategyTypeDataHashMap = hashMapOf<Int, StrategyBean>()
                        for (strategyBean in strategyRes.data) {
                            // Beans that share a strategyType overwrite each other, and the last
                            // one in the list wins.
                            strategyTypeDataHashMap.put(strategyBean.strategyType, strategyBean)
                        }
                        if (strategyTypeDataHashMap.isNotEmpty()) {
                            // 对于获取到的策略信息，存入内存
                            putStrategyMap(type, strategyTypeDataHashMap)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Network or parse failures are only logged, so the lookup still runs. An empty
        // StrategyBean is emitted when nothing matches, and the stream never errors.
        strategyBean = getStrategy(type, strategySubType)
        if (strategyBean != null) {
            emitter.onNext(strategyBean)
        } else {
            emitter.onNext(StrategyBean())
        }
        emitter.onComplete()
    }
}
