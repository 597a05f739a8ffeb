package com.zaltenex.newclass.studycenter.coursedetail.download

/**
 * A row of a download list: the download-side value (file, task, state) and the server bean it was
 * made from.
 */
class DownloadShowBean<T, B>(private val backValue: T, val bean: B) {

    fun getBackValue(): T = backValue

    override fun toString(): String = "DownloadShowBean(backValue=$backValue)"
}
