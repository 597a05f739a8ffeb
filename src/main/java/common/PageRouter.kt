package common

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.lorlanex.android.wechatsale.AddChatRecommendActivity

/** Opens pages shared by several modules. */
object PageRouter {
    /** Opens the page that adds the course's class teacher on WeChat; saleJson is the sale bean's JSON. */
    @JvmStatic
    fun startAddTeacher(context: Context, saleJson: String?, from: String?, orderId: Long) {
        val intent = Intent(context, AddChatRecommendActivity::class.java)
        intent.putExtra("extra_consult_teacher_json", saleJson)
        intent.putExtra("extra_from", from)
        intent.putExtra("extra_order_id", orderId)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
