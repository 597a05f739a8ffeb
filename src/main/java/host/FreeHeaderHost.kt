package host

import android.view.View
import com.lorlanex.android.studycenter.assistant.free.FreeListPresenter

/** The free assistant's page: its header, above every list. */
interface FreeHeaderHost : FreeListPresenter.HeaderProvider {
    override fun getHeaderView(): View
}
