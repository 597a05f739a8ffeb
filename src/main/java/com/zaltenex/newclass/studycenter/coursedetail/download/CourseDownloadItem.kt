package com.zaltenex.newclass.studycenter.coursedetail.download

import com.velrono.data.server.sc.reponse.SCCourseDownloadListRes
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadTask
import com.zaltenex.newclass.ui.material.MaterialDownloadTask

/**
 * A row of the download screen: a lesson video with its task, or a teaching file with its task.
 */
class CourseDownloadItem {
    var lessonTask: LessonDownloadTask? = null
    var videoDto: SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO? = null
    var materialTask: MaterialDownloadTask? = null
    var teachingFileDto: SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO? = null
}
