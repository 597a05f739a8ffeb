package com.zaltenex.newclass.studycenter.coursedetail.download

import android.content.Context
import com.lorlanex.android.platform.mvp.MvpView
import com.velrono.data.server.entity.Course

/**
 * The download screen of a course's lesson videos and teaching files.
 */
interface CourseDownloadContract {

    interface View2 : MvpView {
        fun showDownloadList(list: List<CourseDownloadItem>)

        fun showError(throwable: Throwable)

        /** Whether the downloads of the shown items were read again. */
        fun onRefreshResult(success: Boolean)

        /** Whether the checked items' downloads were started; false also when space runs short. */
        fun onDownloadResult(success: Boolean)
    }

    interface Presenter {
        fun loadLessonList(firstCategoryId: Int, secondCategoryId: Int, course: Course?, goodId: Int)

        fun loadMaterialList(firstCategoryId: Int, secondCategoryId: Int, course: Course?, goodId: Int, categoryId: Int)

        fun refreshLessonDownloading(results: List<CourseDownloadItem>)

        fun refreshMaterialDownloading(results: List<CourseDownloadItem>)

        fun downloadLessons(result: List<CourseDownloadItem>, path: String, course: Course?)

        fun downloadMaterials(result: List<CourseDownloadItem>, context: Context, course: Course?)
    }
}
