/*
 * Shows one area's full name in a list row and reports the area's id through the callback when the
 * row's more view is tapped. bindArea stores the id as a tag, and the click handler reads that tag
 * back.
 */
package app.mall.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MockItemAreaEditBinding
import com.lorlanex.android.tiku.data.dralelor.response.MockSysAreaRes
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class AreaViewHolder(private val binding: MockItemAreaEditBinding,
                     private val areaClickCallback: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.tvMore.setOnClickListener { view -> onAreaClick(view) }
    }

    @SensorsDataInstrumented
    private fun onAreaClick(view: View) {
        // bindArea must run before any click, because the handler casts the tag on tvMore straight
        // to Int.
        areaClickCallback(view.tag as Int)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun bindArea(area: MockSysAreaRes.DataBean) {
        binding.tvAreaText.text = area.fullName
        binding.tvArea.tag = area.id
        binding.tvMore.tag = area.id
    }
}
