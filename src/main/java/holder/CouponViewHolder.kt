/*
 * Fills one coupon row from a CouponDetail and ignores any other bound data. The value line is a
 * single SpannableStringBuilder: an enlarged number with its unit, colored as a whole, then an
 * optional uncolored condition suffix. The validity line formats the begin and end times.
 * activityStatus together with status chooses between the status layout and one of several stamp
 * images.
 */
package holder

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import coupon.R
import databinding.ItemCouponBinding
import com.velrono.data.server.coupon.entity.CouponDetail
import com.lorlanex.android.platform.widgets.BaseViewHolder
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CouponViewHolder(val binding: ItemCouponBinding): BaseViewHolder(binding.root) {

    override fun bind(data: Any?) {
        if (data is CouponDetail) {
            val ssb = SpannableStringBuilder()

            // Type 0 shows value times ten with one decimal. For example, 0.85 gives 8.5, and 0.8
            // gives 8.0, which becomes 8. A value of 1.0 gives 10.0; stripTrailingZeros turns that
            // into 1E+1, and toPlainString turns it back into 10.
            if (data.type == 0) {//折扣
                binding.typeText.text = "折扣"
                // Locale.ROOT keeps the decimal separator a dot, so the BigDecimal constructor can
                // parse the formatted text in any device locale.
                val decimalFormat = DecimalFormat("##0.0", DecimalFormatSymbols(Locale.ROOT))
                val big = BigDecimal(decimalFormat.format(data.value * 10))
                val span = SpannableString(big.stripTrailingZeros().toPlainString())
                span.setSpan(AbsoluteSizeSpan(23, true), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.append(span)
                ssb.append("折")
            } else {//满减
                binding.typeText.text = "满减"
                ssb.append("￥")

                // toInt drops any fraction, so 30.9 shows as 30.
                val span = SpannableString(data.value.toInt().toString())
                span.setSpan(AbsoluteSizeSpan(23, true),0,span.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.append(span)
            }
            // The span is exclusive and is set before the condition text is appended, so only the
            // amount and its unit get the color.
            ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context,R.color.coupon_value_text)),0,ssb.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (data.conditionValue != null && data.conditionValue.isNotEmpty()) {
                ssb.append(" 满").append(data.conditionValue).append("可用")
            }
            binding.valueText.text = ssb

            binding.nameText.text = data.name
            binding.descText.text = data.description

            val fm = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
            // Both times are read as epoch milliseconds and shown in the device's default time
            // zone.
            binding.timeText.text = fm.format(Date(data.beginTime)) + "-" +
                fm.format(Date(data.endTime))

            // Visibility of both views is set on every bind, because a recycled row may still show
            // the previous coupon's state.
            if (data.activityStatus == 0) {
                binding.statusLayout.visibility = View.VISIBLE
                binding.statusImage.visibility = View.GONE
            } else {
                binding.statusLayout.visibility = View.GONE
                binding.statusImage.visibility = View.VISIBLE
                when (data.activityStatus) {
                    1 -> {
                        // Under activityStatus 1, a status other than 1 or 2 hides the stamp
                        // entirely.
                        when (data.status) {
                            1 -> {
                                binding.statusImage.setImageResource(R.drawable.coupon_status_stamp)
                            }
                            2 -> {
                                binding.statusImage.setImageResource(R.drawable.coupon_status_alt_stamp)
                            }
                            else -> binding.statusImage.visibility = View.GONE
                        }
                    }
                    2 -> {
                        binding.statusImage.setImageResource(R.drawable.coupon_activity_status_stamp)
                    }
                }
            }

        }
    }

}
