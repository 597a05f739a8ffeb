/*
 * Declares how the audio lesson page and its presenter talk: each request on DetailPresenter ends
 * in a success or failure callback on DetailView. The per-lesson callbacks carry the lessonId, so
 * answers for different lessons can be told apart. DetailPresenter is generic over the view, so a
 * subtype of DetailView can be attached.
 */
package audiocontract

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.data.audio.AudioLastLogRes
import com.lorlanex.android.studycenter.data.course.product.CombineLessonInfo

/** The audio lesson page: its lessons, the user's last listening record, listener counts and the right to comment. */
interface AudioLessonDetailContract {

    interface DetailView : MvpView {
        fun onGetAudioLessonList(combineLessonInfoList: List<CombineLessonInfo>?)

        fun onGetAudioLessonListFailed(throwable: Throwable)

        /**
         * Delivered for refreshAudioLessonList. The data path is the same as for the first load;
         * only the callback differs.
         */
        fun onRefreshAudioLessonListSuccess(combineLessonInfoList: List<CombineLessonInfo>?)

        fun onRefreshAudioLessonListFailed(throwable: Throwable)

        /**
         * AudioLessonDetailPresenter always passes 0 as teacherId, and audioLastLog may be null.
         */
        fun onGetLastUserAudioLogByLessonIdSuccess(lessonId: Long, teacherId: Long, audioLastLog: AudioLastLogRes.AudioLastLog?)

        fun onGetLastUserAudioLogByLessonIdFailed(lessonId: Long, throwable: Throwable)

        fun onGetStudyUserCountSuccess(lessonId: Long, count: Int)

        fun onGetStudyUserCountFailed(lessonId: Long, throwable: Throwable)

        /**
         * Called once per checkCanComment. Failures arrive here as false rather than through a
         * separate callback.
         */
        fun onCanComment(canComment: Boolean)
    }

    interface DetailPresenter<V : DetailView> : MvpPresenter<V> {
        fun getAudioLessonList(token: String?, goodsId: Int, productId: Long)

        fun refreshAudioLessonList(token: String?, goodsId: Int, productId: Long)

        fun getLastUserAudioLogByLessonId(token: String?, goodsId: Int, productId: Long, lessonId: Long, resourceId: Long)

        fun getStudyUserCount(token: String?, productId: Long, lessonId: Long)

        fun checkCanComment(token: String?, productId: Long)
    }
}
