package com.lorlanex.android.tiku.log

import android.content.Context
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/**
 * The log viewer: a row of the app's log files and a web view showing the one chosen.
 */
interface LogViewerContract {

    interface LogView : MvpView {
        /** The row of log file names; null once the page is gone. */
        fun getRecyclerView(): RecyclerView?

        /** Where a chosen file's content is shown; null once the page is gone. */
        fun getWebView(): WebView?
    }

    interface LogPresenter<V : LogView> : MvpPresenter<V> {
        fun loadLogFiles(context: Context)

        fun loadLogContent(filePath: String)
    }
}
