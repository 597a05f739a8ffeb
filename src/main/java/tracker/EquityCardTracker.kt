package tracker

import android.content.Context
import com.lorlanex.android.tiku.data.equitycard.UserEquityCardModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

/**
 * Analytics of the Plus (equity) card: which page and seat the user tapped, for which exam, and
 * whether the user's card is open. Each call sends one named event through SensorsDataAPI.
 */
object EquityCardTracker {

    /** A tap on a feature the card covers. */
    @JvmStatic
    @JvmOverloads
    fun track(context: Context?, belongPage: String?, belongSeat: String?, secondCategoryId: String? = null,
              secondCategoryName: String? = null, isOpened: Boolean = false) {
        send(context, "equityCardFeatureClick", belongPage, belongSeat, secondCategoryId, secondCategoryName, isOpened)
    }

    @JvmStatic
    @JvmOverloads
    fun trackClick(context: Context?, belongPage: String?, belongSeat: String?, secondCategoryId: String? = null,
                   secondCategoryName: String? = null, isOpened: Boolean = false) {
        send(context, "clickButton", belongPage, belongSeat, secondCategoryId, secondCategoryName, isOpened)
    }

    @JvmStatic
    @JvmOverloads
    fun trackEvent(context: Context?, belongPage: String?, belongSeat: String?, secondCategoryId: String? = null,
                   secondCategoryName: String? = null, isOpened: Boolean = false) {
        send(context, "clickButton", belongPage, belongSeat, secondCategoryId, secondCategoryName, isOpened)
    }

    /** A tap that asks for the card (open it, claim it). */
    @JvmStatic
    fun trackEquityCardClick(context: Context?, belongPage: String?, belongSeat: String?, secondCategoryId: String?,
                             secondCategoryName: String?, isOpened: Boolean) {
        send(context, "equityCardClick", belongPage, belongSeat, secondCategoryId, secondCategoryName, isOpened)
    }

    @JvmStatic
    fun trackButtonClick(context: Context?, belongPage: String?, belongSeat: String?, secondCategoryId: String?,
                         secondCategoryName: String?, isOpened: Boolean) {
        send(context, "equityCardClick", belongPage, belongSeat, secondCategoryId, secondCategoryName, isOpened)
    }

    /** The open or renew button of the card page; isRenew: the user already holds a card. */
    @JvmStatic
    fun trackOpenButtonClick(context: Context?, belongPage: String?, buttonText: String?, secondCategoryId: String?,
                             secondCategoryName: String?, isRenew: Boolean) {
        send(context, "equityCardOpenClick", belongPage, buttonText, secondCategoryId, secondCategoryName, isRenew)
    }

    /** A feature used with the card; card is the user's card when known. */
    @JvmStatic
    fun trackUse(context: Context?, belongPage: String?, belongSeat: String?, secondCategoryId: String?,
                 secondCategoryName: String?, card: Any?) {
        val isOpened = (card as? UserEquityCardModel)?.isOpenedEquityCard() == true
        send(context, "equityCardUse", belongPage, belongSeat, secondCategoryId, secondCategoryName, isOpened)
    }

    @JvmStatic
    fun trackLiveButtonClick(context: Context?, belongPage: String?, belongSeat: String?, secondCategoryId: String?,
                             secondCategoryName: String?, isOpened: Boolean) {
        send(context, "liveButtonClick", belongPage, belongSeat, secondCategoryId, secondCategoryName, isOpened)
    }

    /** The card state seen when a card-only feature is shown. */
    @JvmStatic
    fun openStatus(context: Context?, belongPage: String?, belongSeat: String?, secondCategoryId: String?,
                   secondCategoryName: String?, isOpened: Boolean) {
        send(context, "equityCardStatus", belongPage, belongSeat, secondCategoryId, secondCategoryName, isOpened)
    }

    /** A tap in the review (复习巩固) part of chapter practice. */
    @JvmStatic
    fun onClickFXGG(context: Context?, belongPage: String?, belongSeat: String?) {
        send(context, "clickButton", belongPage, belongSeat, null, null, null)
    }

    private fun send(context: Context?, event: String, belongPage: String?, belongSeat: String?,
                     secondCategoryId: String?, secondCategoryName: String?, isOpened: Boolean?) {
        if (context == null) {
            return
        }
        val properties = JSONObject()
        try {
            properties.put("belongPage", belongPage)
            properties.put("belongSeat", belongSeat)
            secondCategoryId?.let { properties.put("examinationID", it) }
            secondCategoryName?.let { properties.put("examinationName", it) }
            isOpened?.let { properties.put("isOpenEquityCard", it) }
        } catch (e: JSONException) {
            return
        }
        SensorsDataAPI.sharedInstance().track(event, properties)
    }
}
