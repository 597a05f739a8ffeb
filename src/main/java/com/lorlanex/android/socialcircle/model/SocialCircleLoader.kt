package com.lorlanex.android.socialcircle.model

import com.lorlanex.android.socialcircle.data.entity.CircleInfoSimpleModel
import com.lorlanex.android.socialcircle.data.net.SocialCircleRepository as SocialCircleNetRepository
import com.yy.android.educommon.log.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads a circle from the server into SocialCircleInfoRepository. */
class SocialCircleLoader private constructor() {

    /**
     * Loads the circle [circleId] in [scope] (from the cache unless [refresh]): [onStart] first, then
     * [onCircleInfo] with the circle (null when there is none), or [onError]; [onComplete] last with the
     * circle, the user's place in it and whether the load succeeded.
     */
    fun loadCircle(
        scope: CoroutineScope,
        circleId: Int,
        refresh: Boolean,
        onStart: () -> Unit,
        onError: (Throwable) -> Unit,
        onCircleInfo: (CircleInfoSimpleModel?) -> Unit,
        onComplete: (CircleInfoSimpleModel?, SocialCircleRepository.CircleUserInfo?, Boolean) -> Unit
    ) {
        val repository = SocialCircleInfoRepository.getInstance()
        onStart()
        scope.launch {
            var info = if (refresh) null else repository.getCircleInfo(circleId)
            var success = true
            try {
                if (info == null) {
                    info = SocialCircleNetRepository.getCircleInfo(circleId)
                    info?.let { repository.putCircleInfo(it) }
                    info?.userInfo?.let { SocialCircleRepository.getInstance().putUserInfo(circleId, it) }
                }
                onCircleInfo(info)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.e("SocialCircleLoader", e)
                success = false
                onError(e)
            }
            onComplete(info, repository.getUserInfo(circleId), success)
        }
    }

    companion object {
        private val INSTANCE = SocialCircleLoader()

        @JvmStatic
        fun getInstance(): SocialCircleLoader = INSTANCE
    }
}
