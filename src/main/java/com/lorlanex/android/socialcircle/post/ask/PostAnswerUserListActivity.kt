/*
 * Lists the members a question can be put to, fetched once for the circle in the intent's params,
 * in a RecyclerView that is the whole content view. Picking a row posts the chosen PostUser on
 * EventBus and finishes the activity, so the choice travels by event, not by activity result.
 * start writes the params and source extras this screen is opened with.
 */
package com.lorlanex.android.socialcircle.post.ask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.socialcircle.data.entity.PostUser
import com.lorlanex.android.socialcircle.data.net.converter.SocialConverter
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import de.greenrobot.event.EventBus

/**
 * The circle's members a question can be put to. A tap sends the chosen user as a
 * "social_circle_ask_question_to_user" AppMessage (the page that opened this one asks the question) and closes.
 */
class PostAnswerUserListActivity : AppBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the extra is missing, and the request then sends circleId 0.
        val params = intent.getParcelableExtra<SocialCircleParams>("intent_params")
        val list = RecyclerView(this)
        setContentView(list)
        title = "向TA提问"
        list.linear().setup {
            addType<PostUser>(R.layout.social_circle_select_row_item)
            onBind {
                findView<TextView>(R.id.tv_row_name).text = getModel<PostUser>().nickName
            }
            onClick(R.id.tv_row_name) {
                // The event is posted before finish, and this screen keeps no result of its own.
                EventBus.getDefault().post(AppMessage.create("social_circle_ask_question_to_user", getModel<PostUser>()))
                finish()
            }
        }
        // The answer, parsed by SocialConverter, replaces the rows in one assignment.
        scopeNetLife {
            list.models = Get<List<PostUser>>("/circle/v1/answerUserList") {
                param("circleId", params?.circleId ?: 0)
                setConverter(SocialConverter())
            }.await()
        }
    }

    companion object {
        /** [source] names the page the list is opened from. */
        @JvmStatic
        fun start(context: Context, params: SocialCircleParams, source: String) {
            // source is put as an extra beside the params under "source".
            context.startActivity(
                Intent(context, PostAnswerUserListActivity::class.java)
                    .putExtra("intent_params", params)
                    .putExtra("source", source)
            )
        }
    }
}
