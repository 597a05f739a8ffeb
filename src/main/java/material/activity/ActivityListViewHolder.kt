/*
 * Shows one group-buy activity in a list. Each row has a title, the opened-group count, a status
 * badge whose text, color and background follow userGroupStatus, and a cover image chosen by
 * position. bind2 stores the bean in itemView.tag, and the click listener set at construction
 * reads it back, so bind2 has to run before a tap.
 */
package material.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes

open class ActivityListViewHolder(view: View, private val itemClickCallback: (ActivityListRes.DataBean.ListBean) -> Unit) : BaseViewHolder(view) {

    private val rootView: View = view

    private val titleView: TextView = itemView.findViewById<View>(com.beizi.ad.R.id.title) as TextView
    private val countView: TextView = itemView.findViewById<View>(R.id.count) as TextView
    private val statusView: TextView = itemView.findViewById<View>(R.id.status) as TextView
    private val coverView: ImageView = itemView.findViewById<View>(com.tanodxyz.itext722g.R.id.cover) as ImageView

    init {
        itemView.setOnClickListener {
            // Reads back the bean that bind2 stored in the tag, so the callback gets the bean of
            // this row's most recent bind.
            itemClickCallback(itemView.tag as ActivityListRes.DataBean.ListBean)
        }
    }

    fun bind2(bean: ActivityListRes.DataBean.ListBean, position: Int) {
        titleView.text = bean.activityName
        countView.text = "已拼团 ${bean.openGroupNum}"
        // The text color is reset to the default on every bind because only status 2 changes it.
        // Without this reset, a recycled row could keep the status-2 color.
        statusView.apply {
            setTextColor(itemView.context.resources.getColor(R.color.home_material_group_btn_text_color))
        }
        // Values outside 0 to 3 change neither the text nor the background.
        when (bean.userGroupStatus) {
            0 -> statusView.apply {
                text = "去拼团"
                setBackgroundResource(R.drawable.material_group_status)
            }
            1 -> statusView.apply {
                text = "拼团中"
                setBackgroundResource(R.drawable.material_group_status)

            }
            2 -> statusView.apply {
                text = "已成团"
                setTextColor(itemView.context.resources.getColor(R.color.home_material_group_btn_text_color_v2))
                setBackgroundResource(R.drawable.material_group_status_end)
            }
            3 -> statusView.apply {
                text = "拼团失败"
                setBackgroundResource(R.drawable.material_group_status_end)
            }
        }
        // The cover cycles through three or two images depending on the boolean resource. For
        // example, position 4 gives 4 % 3 = 1 (cover 2) with three covers, and 4 % 2 = 0 (cover 1)
        // with two.
        when (position % if (itemView.resources.getBoolean(R.bool.theme_default_home_material_three_covers)) 3 else 2) {
            0 -> coverView.setImageResource(R.mipmap.material_cover_1)
            1 -> coverView.setImageResource(R.mipmap.material_cover_2)
            2 -> coverView.setImageResource(R.mipmap.material_cover_3)
        }
        // The tag is set last; the click listener in init reads it.
        itemView.tag = bean
    }

}
