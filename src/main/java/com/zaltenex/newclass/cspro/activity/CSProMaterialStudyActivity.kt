/*
 * Shows a material's name and whether its file is on the device, and opens that file on a tap.
 * Paths ending in .pdf go to PdfViewActivity and all others to AccountNavigation.openFile. start
 * puts the name and path into the Intent, and onCreate reads them back into objName and filePath,
 * which openMaterial uses later.
 */
package com.zaltenex.newclass.cspro.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import android.widget.TextView
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.ui.pdf.PdfViewActivity
import com.zaltenex.newclass.base.AppBaseActivity
import java.io.File

/**
 * Study of a material (lecture file) of a CSPro lesson: its name and file, opened in the PDF reader
 * (or in another app for other file types) once it is on the device.
 */
class CSProMaterialStudyActivity : AppBaseActivity() {

    /** Where the study was opened from. */
    enum class Source {
        FROM_OTHER
    }

    private var filePath: String? = null
    private var objName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cspro_material_study)
        objName = intent.getStringExtra(EXTRA_OBJ_NAME)
        filePath = intent.getStringExtra(EXTRA_FILE_PATH)
        findViewById<TextView>(R.id.tv_material_study_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_material_study_title).text = objName
        // A null path gives no File; both that and a missing file show the not-downloaded text
        // instead of the name and size.
        val file = filePath?.let { File(it) }
        findViewById<TextView>(R.id.tv_material_study_file).text = if (file != null && file.exists())
            file.name + "  " + Formatter.formatFileSize(this, file.length()) else "资料未下载"
        findViewById<TextView>(R.id.tv_material_study_open).setOnClickListener { openMaterial() }
    }

    private fun openMaterial() {
        val path = filePath
        // Existence is checked again at tap time rather than relying on the label built in
        // onCreate.
        if (path == null || !File(path).exists()) {
            ToastUtils2.show(this, "资料未下载")
            return
        }
        // The match ignores case, so "Unit1.PDF" also opens in the PDF reader.
        if (path.endsWith(".pdf", true)) {
            PdfViewActivity.start(this, path, objName, false)
        } else {
            account.AccountNavigation.openFile(this, path)
        }
    }

    companion object {
        private const val EXTRA_OBJ_NAME = "extra_obj_name"
        private const val EXTRA_FILE_PATH = "extra_file_path"

        /**
         * Of its arguments, only objName and filePath reach the Intent.
         */
        @JvmStatic
        fun start(
            activity: Activity, categoryId: Long, secondCategoryId: Long, resourceId: Long, resourceType: Int,
            objId: Long, objName: String?, source: Source, goodsId: Int, productId: Long,
            pathSource: Int, pathType: Int, pathId: Long, filePath: String?
        ) {
            activity.startActivity(
                Intent(activity, CSProMaterialStudyActivity::class.java)
                    .putExtra(EXTRA_OBJ_NAME, objName)
                    .putExtra(EXTRA_FILE_PATH, filePath)
            )
        }

        /** Opened from a lesson's catalogue: the file is read from the node. */
        @JvmStatic
        fun start(
            activity: Activity, categoryId: Long, secondCategoryId: Long, resourceId: Long, resourceType: Int,
            objId: Long, objName: String?, source: Source, goodsId: Int, productId: Long,
            pathSource: Int, filePath: String?, pathId: Long
        ) {
            // Delegates to the other overload with pathType 0. Here filePath and pathId arrive in
            // the opposite order, and the two overloads are told apart by their twelfth parameter
            // being Int or String?.
            start(activity, categoryId, secondCategoryId, resourceId, resourceType, objId, objName, source, goodsId,
                productId, pathSource, 0, pathId, filePath)
        }
    }
}
