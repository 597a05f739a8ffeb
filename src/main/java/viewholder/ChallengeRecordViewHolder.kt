/*
 * Fills one row of the PK record list from a ChallengeRecordBean: the date and time of the match,
 * the result with its icon, and each side's right answers and time used. A result code of 1 shows
 * a win, 2 a draw, and any other value a loss. Both right-answer counts are coloured from that
 * same code. The click listener set on each bind hands the listener the record and the position
 * given to that bind.
 */
package viewholder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemChallengeRecordListBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.DateUtils2
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.data.brush.entity.ChallengeRecordBean
import com.lorlanex.android.tiku.utils.StringUtils
import java.util.Date

/**
 * One PK record: when it was played, the result, and both sides' right answers and times. A tap
 * on the row goes to the listener (which opens the PK report).
 */
class ChallengeRecordViewHolder(
    private val binding: ItemChallengeRecordListBinding,
    private val listener: AbstractBaseRecycleViewAdapter.OnItemClickListener<ChallengeRecordBean>?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(record: ChallengeRecordBean, position: Int) {
        // createDate is used as epoch milliseconds for both the date and the time text.
        binding.tvCompetitionDate.text = DateUtils2.format(Date(record.createDate), "yyyy-MM-dd")
        binding.tvCompetitionTime.text = DateUtils2.format(Date(record.createDate), "HH:mm")
        binding.tvCompleteTime.text = DateUtils2.formatTime(record.createDate)
        // Any code other than 1 or 2 falls to the loss branch, so an unknown value shows as a
        // loss.
        when (record.result) {
            1 -> {
                binding.tvCompetitionResult.text = "胜利"
                binding.ivStatus.setImageResource(R.mipmap.challenge_report_victory_ic)
            }
            2 -> {
                binding.tvCompetitionResult.text = "平局"
                binding.ivStatus.setImageResource(R.mipmap.challenge_report_draw_ic)
            }
            else -> {
                binding.tvCompetitionResult.text = "失败"
                binding.ivStatus.setImageResource(R.mipmap.challenge_report_failed_ic)
            }
        }
        binding.tvMySituation.text = "我"
        binding.tvMyRightCount.text = "答对${record.correctNum}题"
        // duration is in seconds and multiplied by 1000L to get milliseconds; the long factor
        // keeps a large number of seconds from overflowing Int, e.g. 95 seconds becomes 95000 ms.
        binding.tvMyTime.text = "用时 ${DateUtils2.formatDuration(record.duration * 1000L)}"
        // The opponent's name is passed through StringUtils.getSecretString before it is shown.
        binding.tvOpponentSituation.text = StringUtils.getSecretString(record.opUName)
        binding.tvOpponentRightCount.text = "答对${record.opCorrectNum}题"
        binding.tvOpponentTime.text = "用时 ${DateUtils2.formatDuration(record.opDuration * 1000L)}"
        // The right count of the side that won is shown in green, as on the PK report.
        val green = Color.parseColor("#26C889")
        // On a draw both counts are green: 2 passes this check and also the one on the next line.
        binding.tvMyRightCount.setTextColor(if (record.result == 1 || record.result == 2) green else Color.GRAY)
        binding.tvOpponentRightCount.setTextColor(if (record.result != 1) green else Color.GRAY)
        // A new listener is set on each bind, so a recycled row always reports its current record
        // and position.
        binding.root.setOnClickListener { _: View ->
            listener?.onItemClick(record, position)
        }
    }
}
