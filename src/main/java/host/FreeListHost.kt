package host

import android.widget.TextView
import com.android.tiku.fireman.R
import com.lorlanex.android.studycenter.assistant.free.FreeListPresenter
import com.lorlanex.android.studycenter.assistant.free.SpeechHostContract
import com.lorlanex.android.studycenter.assistant.speech.widgets.CustomSpeechLayout
import com.lorlanex.android.studycenter.assistant.speech.widgets.CustomTextNormalLayout

/**
 * The free assistant's page as its lists see it: the input panels it holds (the page's own text and speech
 * layouts) and the title in its header.
 */
interface FreeListHost : FreeListPresenter.FreeListHost, SpeechHostContract.LayoutHost, FreeHeaderHost {
    override fun getCustomTextNormalLayout(): CustomTextNormalLayout? = getTextLayout()

    override fun getCustomSpeechLayout(): CustomSpeechLayout? = getSpeechLayout()

    override fun getTitleView(): TextView? = getHeaderView().findViewById(R.id.tv_free_header_title)
}
