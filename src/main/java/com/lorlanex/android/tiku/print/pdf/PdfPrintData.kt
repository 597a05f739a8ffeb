/*
 * Holds the title and the question list that the PDF service turns into one document.
 */
package com.lorlanex.android.tiku.print.pdf

import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper

data class PdfPrintData(val pdfTitle: String, val printQuestion: List<QuestionWrapper>)
