package chatmvp

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/** The agent chat's recordings: sent to the server and turned into text. */
interface AudioContract {

    interface AudioView : MvpView {
        /** A recording known by its tag became text. */
        fun onOnlyConvertAudioSuccess(audioTag: String, audioText: String?)

        fun onOnlyConvertAudioFailed(throwable: Throwable)

        /** The recording at the path was sent; the server knows it by its tag. */
        fun onUploadAudioSuccess(audioFilePath: String?, audioTag: String?)

        fun onUploadAudioFailed(audioFilePath: String?, throwable: Throwable)

        /** The message's recording is kept at the path. */
        fun onConvertAudioSuccess(msgId: String?, mp3FilePath: String?)
    }

    interface AudioPresenter<V : AudioView> : MvpPresenter<V> {
        fun uploadAudioByTag(sampleRate: Int, msgId: String?, audioTag: String)

        fun uploadAudioFile(sampleRate: Int, token: String?, audioType: Int, audioPath: String?, msgId: String, audioTag: String?)
    }
}
