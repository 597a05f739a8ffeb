/*
 * Parses the exam id string from SpStorage; a non-numeric value makes toInt throw.
 */
package app.exam

import android.content.Context
import com.lorlanex.android.tiku.storage.sp.SpStorage

/**
 * 读取保存的考试 id,未保存时返回 -1
 */
fun Context.readSavedExamId(): Int {
    val examId = SpStorage.getInstance().getExamId(this)!!
    return if (examId.isNotEmpty()) examId.toInt() else -1
}
