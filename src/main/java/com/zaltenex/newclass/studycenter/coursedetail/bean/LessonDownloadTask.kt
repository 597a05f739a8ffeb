package com.zaltenex.newclass.studycenter.coursedetail.bean

import android.net.Uri
import com.halzhang.android.download.DownloadManager2
import com.halzhang.android.download.MyDownloadInfo
import com.velrono.data.db.entity.DBLesson
import com.velrono.data.db.entity.DBLessonRelation
import java.io.File

/**
 * The download of a lesson video: the lesson, its relation row of the user's goods and the
 * download that runs for it, if any.
 */
class LessonDownloadTask(
        val lesson: DBLesson,
        private val downloadManager: DownloadManager2,
        private var downloadInfo: MyDownloadInfo?,
        val relation: DBLessonRelation?
) {

    /** Whether the user ticked the lesson for download. */
    var isChecked = false

    /** The id of the lesson's download; 0 when there is none. */
    val downloadId: Long
        get() = downloadInfo?.downloadId ?: relation?.lessonDownloadId ?: 0L

    fun getDownloadInfo(): MyDownloadInfo? = downloadInfo

    fun updateDownloadInfo(info: MyDownloadInfo?) {
        downloadInfo = info
    }

    /**
     * Queues the lesson's video into the folder path; returns the download id, or a value of 0
     * or below when it could not be queued.
     */
    fun startDownload(path: String): Long {
        val url = lesson.pak_url
        if (url.isNullOrEmpty()) {
            return -1L
        }
        val name = Uri.parse(url).lastPathSegment ?: "lesson_${relation?.lessonId ?: lesson.lesson_id}"
        val id = downloadManager.enqueue(url, File(path, name).absolutePath, lesson.title)
        if (id > 0) {
            downloadInfo = downloadManager.getDownloadInfo(id)
        }
        return id
    }
}
