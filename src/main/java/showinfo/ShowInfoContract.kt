package showinfo

import com.lorlanex.android.studycenter.data.csprov7.showinfo.ShowInfoRes

/** A page that shows or hides the AI assistant's entry by the goods' show info. */
interface ShowInfoContract {

    interface ShowInfoView {
        fun onGetShowInfo(showInfo: ShowInfoRes.ShowInfo?)
    }
}
