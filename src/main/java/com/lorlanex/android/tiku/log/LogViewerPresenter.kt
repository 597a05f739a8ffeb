/*
 * Gathers log files from several locations and turns a selected file into HTML for the view's
 * WebView. loadLogFiles builds the file list and installs a LogFileAdapter on the view's
 * RecyclerView. Tapping a row calls loadLogContent with that file's path, which reads the file on
 * an IO thread and loads the result on the main thread. Both methods reach the UI through mvpView,
 * so a view must be attached first.
 */
package com.lorlanex.android.tiku.log

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.zaltenex.edu.LogPaths
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.utils.Manifest
import com.lorlanex.android.tiku.utils.local_log.LocalLog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.apache.commons.io.FileUtils
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class LogViewerPresenter<V : LogViewerContract.LogView> : BasePresenter<V>(), LogViewerContract.LogPresenter<V> {

    /**
     * Collects, in order: non-zip files from the local log directory, every path LogPaths returns
     * for this app id (added without an existence check), and the files under the external
     * "log/hqpush" folder. No scheduler is set, so the work and the adapter assignment run on the
     * calling thread.
     */
    override fun loadLogFiles(context: Context) {
        Observable.create<List<File>> {
            val localLogFile = File(LocalLog.getLogDir(context))
            val files = ArrayList<File>()
            // listFiles returns null when the directory is missing or unreadable, and that source
            // is then skipped.
            localLogFile.listFiles()?.let {
                if (it.isNotEmpty()) {
                    files.addAll(it.filterNot { file -> file.extension == "zip" })
                }
            }
            LogPaths.getPaths(Manifest.getAppId(context)).forEach { path ->
                files.add(File(path))
            }
            File(context.getExternalFilesDir(null), "log/hqpush").listFiles()?.let { list ->
                if (list.isNotEmpty())
                    list.forEach {
                        files.add(it)
                    }
            }
            it.onNext(files)
            it.onComplete()
        }.subscribe { logFiles ->
            mvpView.getRecyclerView()?.adapter = LogFileAdapter(logFiles)
        }
    }

    override fun loadLogContent(filePath: String) {
        // Each line is HTML-escaped and wrapped in a <p> element, so characters such as < or & in
        // log text show literally instead of being parsed as markup.
        Observable.create<String> {
            val sb = StringBuilder()
            val bufferReader = BufferedReader(InputStreamReader(FileUtils.openInputStream(File(filePath))))
            do {
                val line = bufferReader.readLine()
                line ?: break
                sb.append("<p>")
                sb.append(TextUtils.htmlEncode(line))
                sb.append("</p>")
            } while (true)
            bufferReader.close()
            it.onNext(sb.toString())
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ content ->
            mvpView.getWebView()?.let {
                // The HTML is passed Base64-encoded with the "base64" encoding, so loadData does
                // not misread characters like # or % in the raw content.
                val data = Base64.encodeToString(content.toByteArray(Charsets.UTF_8), Base64.NO_PADDING)
                JSHookAop.loadData(it, data, "text/html; charset=UTF-8", "base64")

                it.loadData(data, "text/html; charset=UTF-8" , "base64")
            }
        }, { })
    }

    inner class LogFileAdapter(val logFiles: List<File>?) : RecyclerView.Adapter<LogFileAdapter.LogFileViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogFileViewHolder {
            val convertView = LayoutInflater.from(parent.context).inflate(R.layout.log_viewer_item, parent, false)
            return LogFileViewHolder(convertView)
        }

        /**
         * bind only runs when getItemCount is above zero, which requires logFiles to be non-null.
         */
        override fun onBindViewHolder(holder: LogFileViewHolder, position: Int) {
            holder.bind(logFiles!![position])
        }

        override fun getItemCount() = logFiles?.size ?: 0

        inner class LogFileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
            init {
                itemView.setOnClickListener(this)
            }

            fun bind(file: File) {
                (itemView as TextView).text = file.name
            }

            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                // adapterPosition picks the tapped row's entry from the same list that bind reads.
                val file = logFiles!![adapterPosition]
                this@LogViewerPresenter.loadLogContent(file.absolutePath)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
