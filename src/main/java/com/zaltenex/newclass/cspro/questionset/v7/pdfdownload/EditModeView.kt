package com.zaltenex.newclass.cspro.questionset.v7.pdfdownload

/**
 * A screen whose list switches into the select (edit) mode that PdfDownloadHelper's bottom bar drives.
 */
interface EditModeView {

    /** Shows or hides the check boxes of the list and the bottom bar. */
    fun setEditable(isEditable: Boolean)

    /** Leaves the select mode, e.g. after the selection was confirmed. */
    fun exitEditMode()
}
