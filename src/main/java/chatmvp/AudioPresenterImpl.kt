/*
 * Asks the file repository either to turn a recording tag into text or to upload a recording file,
 * adding each subscription to compositeDisposable. Results reach the view only while the presenter
 * is active.
 */
package chatmvp

import android.content.Context
import com.lorlanex.android.ai.agent.repo.AiAgentRepo
import com.lorlanex.android.platform.mvp.BasePresenter

/** Sends the agent chat's recordings and gets their text. */
class AudioPresenterImpl(
    private val context: Context,
    private val agentRepo: AiAgentRepo.AgentRepo,
    private val fileRepo: AiAgentRepo.FileRepo
) : BasePresenter<AudioContract.AudioView>(), AudioContract.AudioPresenter<AudioContract.AudioView> {

    override fun uploadAudioByTag(sampleRate: Int, msgId: String?, audioTag: String) {
        compositeDisposable.add(fileRepo.audioText(sampleRate, audioTag).subscribe({
            if (isActive) mvpView.onOnlyConvertAudioSuccess(audioTag, it)
        }, {
            if (isActive) mvpView.onOnlyConvertAudioFailed(it)
        }))
    }

    override fun uploadAudioFile(sampleRate: Int, token: String?, audioType: Int, audioPath: String?, msgId: String, audioTag: String?) {
        // A null path fails at once without any request; the safe call skips the report when no
        // view is attached.
        if (audioPath == null) {
            mvpView?.onUploadAudioFailed(null, IllegalArgumentException("no recording"))
            return
        }
        compositeDisposable.add(fileRepo.uploadAudio(token, sampleRate, audioType, audioPath, msgId, audioTag).subscribe({
            if (isActive) {
                // On success the view hears of the upload and then of the conversion, with the
                // local recording path given as the mp3 path under the message id.
                mvpView.onUploadAudioSuccess(audioPath, audioTag)
                mvpView.onConvertAudioSuccess(msgId, audioPath)
            }
        }, {
            // The failure carries the path so the page can tell which recording failed.
            if (isActive) mvpView.onUploadAudioFailed(audioPath, it)
        }))
    }
}
