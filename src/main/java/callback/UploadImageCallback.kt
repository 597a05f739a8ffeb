package callback

import com.lorlanex.android.tiku.question.model.BaseQuestion
import com.lorlanex.android.tiku.question.model.BaseTopic
import upload.LocalPicMedia
import upload.UploadInfo

/** Uploads the pictures picked as a topic's answer and keeps their upload state by key. */
interface UploadImageCallback {
    fun uploadImage(question: BaseQuestion, topic: BaseTopic, picMedia: LocalPicMedia)

    fun getUploadInfo(key: String): UploadInfo?

    fun putUploadInfo(key: String, uploadInfo: UploadInfo)
}
