package com.zaltenex.newclass.cspro.video.download.presenter

import android.content.Context
import com.velrono.data.server.cspro.response.CSProDownloadMaterialFileSimpleRes
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes
import com.zaltenex.newclass.cspro.entity.DownloadMaterialFile
import com.zaltenex.newclass.studycenter.coursedetail.download.DownloadShowBean
import node.CSProBaseNodeTask

/** The material download list of the CSPro play page: loading the lessons' files and downloading them. */
interface CSProMaterialDownloadContract {

    interface ContractView {
        fun onStudyPlanDetailsLoaded(details: List<DownloadShowBean<DownloadMaterialFile, CSProStudyPlanDetailRes.StudyPlanDetail>>)

        fun onDownloadMaterialsLoaded(details: List<DownloadShowBean<DownloadMaterialFile, CSProDownloadMaterialFileSimpleRes.Details>>)

        /** The download states of these rows were read again. */
        fun onListBeansUpdated(listBeans: List<DownloadShowBean<*, *>>)

        fun onError(e: Throwable)
    }

    interface Presenter {
        fun onAttach(view: ContractView)

        fun onDetach()

        /** The files of the lessons, for the plan (V7) pages: by node id, under the dialog's biz sign. */
        fun loadStudyPlanMaterials(nodeIds: List<Long>, downloadParam: CSProPlayDownloadContract.CSProDownloadParam?, bizSign: String?)

        /** The files of the lessons. */
        fun loadDownloadMaterials(nodeTasks: List<CSProBaseNodeTask>, downloadParam: CSProPlayDownloadContract.CSProDownloadParam?)

        fun startDownload(list: List<DownloadShowBean<DownloadMaterialFile, CSProDownloadMaterialFileSimpleRes.Details>>, context: Context)

        fun checkDownloadState(list: List<DownloadShowBean<DownloadMaterialFile, CSProDownloadMaterialFileSimpleRes.Details>>)
    }
}
