package com.zaltenex.newclass.studycenter.audiolesson.play

import com.zaltenex.newclass.studycenter.audiolesson.LessonAudioPlayItem
import com.lorlanex.android.service.studycenter.params.CourseDetailParams
import com.lorlanex.android.studycenter.data.course.product.CombineLessonDetail
import com.lorlanex.android.studycenter.data.course.product.CombineLessonInfo

/**
 * The lessons of the audio course being played and the teachers (voices) that read them. A play
 * list is built for one teacher: each lesson that teacher read, in lesson order.
 */
class LessonDataSource(private var courseDetailParams: CourseDetailParams?) {
    private val combineLessonInfos = ArrayList<CombineLessonInfo>()
    private var currentTeacher: CombineLessonDetail.AudioTeacher? = null

    fun setCourseDetailParams(params: CourseDetailParams) {
        courseDetailParams = params
    }

    fun getCombineLessonInfos(): List<CombineLessonInfo> = combineLessonInfos

    fun setCombineLessonInfos(list: List<CombineLessonInfo>) {
        combineLessonInfos.clear()
        combineLessonInfos.addAll(list)
        currentTeacher = null
    }

    /** A refreshed list: the lessons' study counts and audio change, the chosen teacher stays. */
    fun updateCombineLessonInfos(list: List<CombineLessonInfo>) {
        val teacherId = currentTeacher?.teacherId
        combineLessonInfos.clear()
        combineLessonInfos.addAll(list)
        currentTeacher = teacherId?.let { findTeacher(it) }
    }

    /** The index of the lesson the page was opened on, 0 when it is not in the list. */
    fun getCurrentLessonIndex(): Int {
        val lessonId = courseDetailParams?.lessonId ?: return 0
        val index = combineLessonInfos.indexOfFirst { it.lesson?.id == lessonId }
        return if (index < 0) 0 else index
    }

    fun getCurrentTeacher(): CombineLessonDetail.AudioTeacher? = currentTeacher

    /** Every teacher who read a lesson of the course, each once, in the order first met. */
    fun getTeacherList(): List<CombineLessonDetail.AudioTeacher> {
        val teachers = LinkedHashMap<Long, CombineLessonDetail.AudioTeacher>()
        for (info in combineLessonInfos) {
            info.lesson?.audioTeacherList?.forEach { teacher ->
                if (!teachers.containsKey(teacher.teacherId)) {
                    teachers[teacher.teacherId] = teacher
                }
            }
        }
        return ArrayList(teachers.values)
    }

    /**
     * The play list read by the teacher of this id; an unknown id (or 0) takes the first teacher.
     * That teacher becomes the current one.
     */
    fun getPlayItemList(id: Long): List<LessonAudioPlayItem> {
        val teacher = findTeacher(id) ?: getTeacherList().firstOrNull()
        currentTeacher = teacher
        val items = ArrayList<LessonAudioPlayItem>()
        for (info in combineLessonInfos) {
            val lesson = info.lesson ?: continue
            val audio = lesson.audioTeacherList?.firstOrNull { it.teacherId == teacher?.teacherId }
                ?: lesson.audioTeacherList?.firstOrNull() ?: continue
            val item = LessonAudioPlayItem()
            item.setId(lesson.id)
            item.setName(lesson.name)
            item.setData(audio.audioUrl)
            item.lessonId = lesson.id
            item.resourceId = audio.resourceId
            item.teacherId = audio.teacherId
            item.fileName = audio.fileName
            item.duration = audio.duration
            item.courseId = info.courseId
            item.categoryId = info.categoryId
            item.studyCount = info.studyCount
            items.add(item)
        }
        return items
    }

    private fun findTeacher(id: Long): CombineLessonDetail.AudioTeacher? {
        return getTeacherList().firstOrNull { it.teacherId == id }
    }
}
