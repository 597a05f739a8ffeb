package router

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zaltenex.newclass.flutter.MyFlutterActivity
import io.flutter.embedding.android.FlutterActivity

/** Opens the Flutter pages of the points module that have no screen class of their own. */
object IntegrationRouter {
    /** The engine group TikuApp puts in the cache at start-up. */
    private const val ENGINE_GROUP_ID = "hqwx_flutter_engine_id"

    /** The points detail page: how the user's credit (points) was earned and spent. */
    @JvmStatic
    fun startIntegrationDetail(context: Context, credit: Int) {
        open(context, "/integration_detail?credit=$credit")
    }

    /** A goods of the points mall (id) with its reward, and whether the user may redeem it. */
    @JvmStatic
    fun startCreditGoodsDetail(context: Context, id: Int, rewardId: Int, targetUser: Boolean) {
        open(context, "/credit_goods_detail?id=$id&rewardId=$rewardId&targetUser=$targetUser")
    }

    private fun open(context: Context, route: String) {
        val intent = FlutterActivity.NewEngineInGroupIntentBuilder(MyFlutterActivity::class.java, ENGINE_GROUP_ID)
            .initialRoute(route)
            .build(context)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
