/*
 * Keeps the state of a print flow (question box, material, configuration and PDF data) in one
 * process-wide instance that screens read and write; clear sets all four fields back to null.
 */
package com.lorlanex.android.tiku.print

import com.lorlanex.android.tiku.print.pdf.PdfPrintData
import com.lorlanex.android.tiku.storage.bean.Materiale
import com.lorlanex.android.tiku.storage.bean.QuestionBox
import model.DestroyQuestionData

class PrintSession private constructor() {
    var questionBox: QuestionBox? = null
    var material: Materiale? = null
    var config: DestroyQuestionData? = null
    var pdfData: PdfPrintData? = null

    fun clear() {
        questionBox = null
        material = null
        config = null
        pdfData = null
    }

    companion object {
        val lazyInstance: PrintSession by lazy { SingletonHolder.session }

        @JvmStatic
        fun getInstance() = lazyInstance
    }

    private object SingletonHolder{
        val session = PrintSession()
    }
}
