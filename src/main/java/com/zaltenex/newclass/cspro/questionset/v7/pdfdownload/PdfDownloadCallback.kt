package com.zaltenex.newclass.cspro.questionset.v7.pdfdownload

import com.velrono.data.server.studycenter.response.IEditableItem

/**
 * What PdfDownloadHelper asks of the list it selects in.
 */
interface PdfDownloadCallback {

    /** The selection changed (select all, or cleared on leaving the select mode). */
    fun onSelectionUpdated()

    /** The bottom bar's button was tapped with these item ids selected. */
    fun onConfirm(list: ArrayList<Long>)

    /** The items' select marks changed: redraw the list. */
    fun notifyDataSetChanged()

    /** The list's items, or null while there is none. */
    fun getEditableItems(): List<IEditableItem>?
}
