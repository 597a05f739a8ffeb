/*
 * Stateless helpers that turn question data into display text. Span builders join their string
 * parts into one SpannableString and compute the styled range from the part lengths, so the color,
 * bold or size always lands on the intended part. Other methods strip or clean HTML, check input
 * strings against patterns, and format prices, durations, clocks and speeds. The object holds no
 * shared state; each call builds its own Pattern, Regex or DecimalFormat. formatMoney uses
 * formatPrice, and buildImageHtml passes its result through removeTrailingPayload.
 */
package com.lorlanex.android.tiku.question.utils

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.lorlanex.android.platform.utils.HtmlContentUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * SpannableString 构建工具 + 常用文本格式化工具
 */
object SpanTextUtils {

    // ========== CharSequence 扩展 ==========

    @JvmStatic
    fun CharSequence?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

    @JvmStatic
    fun String?.removeEmptyParagraphs(): String? {
        if (TextUtils.isEmpty(this)) return this
        // The first regex drops escaped empty paragraph pairs. The second removes every "</p>" and
        // "<p>" boundary between adjacent paragraphs, which merges them into one paragraph.
        return this!!.replace("&lt;p&gt;\\s*&lt;/p&gt;".toRegex(), "").replace("</p>\\s*<p>".toRegex(), "")
    }

    // ========== Span 构建 ==========

    @JvmStatic
    @JvmOverloads
    fun buildColoredSpan(
        firstString: String,
        secondString: String,
        endString: String = "",
        color: Int = Color.parseColor("#4F46E5"),
    ): SpannableString {
        val s = SpannableString("$firstString$secondString$endString")
        // The range covers only secondString. For parts "A", "B" and "C" it is [1, 2), so the
        // first and last parts keep the default color.
        s.setSpan(
            ForegroundColorSpan(color),
            firstString.length,
            firstString.length + secondString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        return s
    }

    @JvmOverloads
    fun buildColoredSizedSpan(
        firstString: String,
        secondString: String,
        color: Int = Color.parseColor("#010B16"),
        size: Int = 14,
    ): SpannableString {
        val spannable = SpannableString("$firstString$secondString")
        spannable.setSpan(
            ForegroundColorSpan(color),
            firstString.length,
            firstString.length + secondString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        // The true flag reads size as dp rather than pixels, and the span uses the same range as
        // the color span above.
        spannable.setSpan(
            AbsoluteSizeSpan(size, true),
            firstString.length,
            firstString.length + secondString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        return spannable
    }

    @JvmOverloads
    fun buildPairSpan(
        firstString: String,
        secondString: String,
        color: Int = Color.parseColor("#010B16"),
    ): SpannableString {
        val s = SpannableString("$firstString$secondString")
        s.setSpan(
            ForegroundColorSpan(color),
            firstString.length,
            firstString.length + secondString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        return s
    }

    @JvmOverloads
    fun buildFirstColoredSpan(
        firstString: String,
        secondString: String,
        color: Int = Color.parseColor("#010B16"),
    ): SpannableString {
        val spannable = SpannableString("$firstString$secondString")
        // The range here is [0, firstString.length), so this method colors the first part instead
        // of the second.
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            firstString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        return spannable
    }

    @JvmOverloads
    fun buildHighlightSpanFull(
        firstString: String,
        secondString: String,
        endString: String = "",
        bold: Boolean = true,
        fontSize: Int? = null,
    ): SpannableString {
        val s = SpannableString("$firstString$secondString$endString")
        s.setSpan(
            ForegroundColorSpan(Color.parseColor("#4F46E5")),
            firstString.length,
            firstString.length + secondString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        if (bold) {
            // This INCLUSIVE_INCLUSIVE span grows with text inserted at either edge, while the
            // color span beside it grows only at its start.
            s.setSpan(
                StyleSpan(Typeface.BOLD),
                firstString.length,
                firstString.length + secondString.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE,
            )
        }
        // The size span is applied only for a positive value; null, zero or a negative value keeps
        // the surrounding text size.
        if (fontSize != null && fontSize > 0) {
            s.setSpan(
                AbsoluteSizeSpan(fontSize, true),
                firstString.length,
                firstString.length + secondString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
        return s
    }

    // ========== HTML / 文本处理 ==========

    fun stripHtmlTags(str: String?): String? {
        if (str == null) return null
        var strData = ""
        try {
            // Whole script blocks and then whole style blocks are removed before generic tags, so
            // their inner code does not survive as text. If the generic tag pass ran first, only
            // the tags would go and the content between them would remain.
            var p = Pattern.compile(
                "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>",
                Pattern.CASE_INSENSITIVE,
            )
            var m = p.matcher(str)
            strData = m.replaceAll("")
            p = Pattern.compile(
                "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>",
                Pattern.CASE_INSENSITIVE,
            )
            m = p.matcher(strData)
            strData = m.replaceAll("")
            p = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE)
            m = p.matcher(strData)
            strData = m.replaceAll("")
        } catch (e: Exception) {
            // After an exception, the method returns whatever strData held at that point.
            e.printStackTrace()
        }
        return strData
    }

    fun isBlank(str: String?): Boolean {
        if (str != null) {
            val length = str.length
            for (i in 0 until length) {
                if (!Character.isWhitespace(str[i])) {
                    return false
                }
            }
        }
        // Both null and empty input count as blank.
        return true
    }

    fun isChineseOnly(str: String): Boolean {
        // matches() needs every character to fall between U+0391 and U+FFE5. The + makes an empty
        // string fail.
        return Pattern.compile("[\u0391-\uFFE5]+\$").matcher(str).matches()
    }

    fun isValidEmail(str: String?): Boolean {
        if (str == null) return false

        // trims characters <= ' ' from both ends
        var len = str.length - 1
        var st = 0
        var off = 0

        // This loop moves st past leading characters <= ' ', then moves len back past trailing
        // ones. The trimmed view is used only for the emptiness check; the pattern below runs on
        // the original string.
        while (st <= len) {
            val cc = str[if (off == 0) st else len]
            val cst = cc <= ' '
            if (off == 0) {
                if (!cst) off = 1 else st++
            } else {
                if (!cst) break else len--
            }
        }
        if (str.subSequence(st, len + 1).toString().isEmpty()) {
            return false
        }

        val pattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"
        val p = Pattern.compile(pattern)
        val m = p.matcher(str)
        return m.matches()
    }

    fun isValidPhone(phone: String?): Boolean {
        return try {
            if (TextUtils.isEmpty(phone)) return false
            // The input is accepted only if it has exactly 11 characters, starts with "1", and
            // contains only digits.
            val firstStr = phone!!.substring(0, 1)
            if (firstStr != "1") return false
            if (phone.length != 11) return false
            Pattern.compile("^[0123456789]+\$").matcher(phone).matches()
        } catch (e: RuntimeException) {
            false
        }
    }

    fun isAlphanumeric(str: String?): Boolean {
        if (str == null) return false

        // trims characters <= ' ' from both ends
        var strlen = str.length - 1
        var st = 0
        var off = 0

        while (st <= strlen) {
            val cc = str[if (off == 0) st else strlen]
            val cst = cc <= ' '
            if (off == 0) {
                if (!cst) off = 1 else st++
            } else {
                if (!cst) break else strlen--
            }
        }
        // This check rejects input that is empty after trimming. The pattern then allows only
        // ASCII letters and digits in the untrimmed string, so padded input fails.
        if (str.subSequence(st, strlen + 1).toString().isEmpty()) {
            return false
        }
        return Pattern.compile("^[0-9a-zA-Z]*$").matcher(str).matches()
    }

    fun removeTrailingPayload(str: String?): String {
        if (TextUtils.isEmpty(str)) return ""
        // Each match has 21 alphanumerics, then (", then 40 alphanumerics, then ",". Every match
        // is deleted.
        val p = Pattern.compile("[A-Za-z0-9]{21}[(]{1}\"[A-Za-z0-9]{40}\",\"")
        val m = p.matcher(str)
        val retS = m.replaceAll("")
        // The last two characters of the result are always cut off.
        return retS.substring(0, retS.length - 2)
    }

    fun <T> joinList(list: List<T>?, join: String?): String {
        return if (list != null && 0 != list.size) {
            val sb = StringBuilder()
            for (i in list.indices) {
                // The empty-string concatenation turns null elements into "null". No separator
                // follows the last element.
                sb.append("" + list[i])
                if (i != list.size - 1) {
                    sb.append(join)
                }
            }
            sb.toString()
        } else {
            ""
        }
    }

    fun htmlToPlainText(html: String?): String {
        val plain = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html).toString()
        }
        // Each alternative matches whitespace, so every space, tab and line break is removed. For
        // example, "a b\nc" becomes "abc".
        val p: Pattern = Pattern.compile("\\s*|\t|\r|\n")
        val m: Matcher = p.matcher(plain)
        return m.replaceAll("")
    }

    fun trimTrailingZeros(s: String): String {
        var result = s
        // Only strings with a dot after the first character are trimmed. For example, "12.500"
        // becomes "12.5" and "3.00" becomes "3", but "100" stays "100".
        if (s.indexOf(".") > 0) {
            result = s.replace("0+?$".toRegex(), "")
            result = result.replace("[.]$".toRegex(), "")
        }
        return result
    }

    fun cleanHtmlText(str: String?): String? {
        if (TextUtils.isEmpty(str)) return str
        var content = str!!
        content = content.replace("&nbsp;", " ").replace("&amp;nbsp;", " ")
        content = content.replace("&lt;[^&]*&gt;".toRegex(), "")
        content = content.replace("<[^>]*>".toRegex(), "")
        content = content.replace("&[^;]+;".toRegex(), "")
        content = content.trim { it <= ' ' }
        content = content.replace("\\s+".toRegex(), " ")
        return content
    }

    fun formatZeroPadded(value: Int, width: Int): String {
        // The width becomes the pad width in the format string. For example, value 7 with width 3
        // gives "007".
        return String.format("%0${width}d", value)
    }

    // ========== 数值格式化 ==========

    fun floorToString(value: Double): String = Math.floor(value).toInt().toString()

    /**
     * The value is floored before the Int conversion, so -1.5 gives "-2" rather than "-1".
     */
    fun floorFloatToString(value: Float): String = Math.floor(value.toDouble()).toInt().toString()

    fun formatPrice(value: Double): String {
        // Locale.US fixes the decimal separator to a dot, which the ".00" check below depends on.
        // For example, 3.0 gives "3" and 3.5 gives "3.50".
        val df = DecimalFormat("##0.00", DecimalFormatSymbols(Locale.US))
        val formatValue = df.format(value)
        return if (!TextUtils.isEmpty(formatValue)
            && formatValue.endsWith(".00")
        ) {
            formatValue.substring(0, formatValue.indexOf("."))
        } else {
            formatValue
        }
    }

    fun formatPriceFloat(value: Float): String {
        val df = DecimalFormat("##0.00", DecimalFormatSymbols(Locale.US))
        val formatValue = df.format(value)
        return if (!TextUtils.isEmpty(formatValue)
            && formatValue.endsWith(".00")
        ) {
            formatValue.substring(0, formatValue.indexOf("."))
        } else {
            formatValue
        }
    }

    fun trimPriceSuffix(price: String?): String? = when {
        // This applies the formatPrice suffix rule to a string that is already formatted.
        !TextUtils.isEmpty(price)
                && price!!.endsWith(".00") -> price.substring(0, price.indexOf("."))
        else -> price
    }

    // ========== 格式化辅助 ==========

    fun formatDuration(duration: Int): String {
        val mintue = duration / 60
        // Leftover seconds are dropped once there is a whole minute. For example, 125 gives "2分钟"
        // and 45 gives "45秒".
        val tempS = if (mintue > 0) duration % 60 else duration
        return if (mintue > 0) "$mintue" + "分钟" else "$tempS" + "秒"
    }

    fun ellipsizeToLines(
        tv: TextView,
        width: Int,
        maxLines: Int,
        content: String,
        delta: Int,
    ): String? {
        val tp: TextPaint = tv.paint
        val staticLayout = StaticLayout(content, tp, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
        if (staticLayout.lineCount > maxLines) {
            // getLineStart(maxLines) is the first character of the first hidden line, so
            // subtracting 1 gives the last visible character. delta then removes extra characters
            // to leave room for "...". For example, if the hidden line starts at 50 and delta is
            // 3, the result is content[0, 46) plus "...". The method returns null when the text
            // fits.
            val lastCharShowing = staticLayout.getLineStart(maxLines) - 1
            val newEnd = lastCharShowing - delta
            return if (newEnd > 0) {
                val str = content.substring(0, newEnd)
                "$str..."
            } else {
                val str = content.substring(0, lastCharShowing)
                "$str..."
            }
        }
        return null
    }

    fun formatClock(ts: Int): String {
        val minutes = ts / 60
        // Minutes are not capped at an hour. For example, 125 gives "02:05" and 3700 gives
        // "61:40".
        val seconds = if (minutes > 0) ts % 60 else ts
        val minutesStr: String
        val secondsStr: String
        minutesStr = if (minutes < 10) {
            "0$minutes"
        } else {
            minutes.toString() + ""
        }
        secondsStr = if (seconds < 10) {
            "0$seconds"
        } else {
            seconds.toString() + ""
        }
        return "$minutesStr:$secondsStr"
    }

    fun buildImageHtml(htmlStr: String?): String? {
        if (TextUtils.isEmpty(htmlStr)) return null
        val sb = StringBuilder()
        val newHtmlStr = HtmlContentUtils.processHtmlContent(htmlStr)
        if (!TextUtils.isEmpty(newHtmlStr)) {
            // A style block sets every image to full width. The combined string then goes through
            // removeTrailingPayload, which also cuts its last two characters.
            sb.append("&lt;head&gt;&lt;style&gt;img{width:100%;height:auto !important;}&lt;/style&gt;&lt;/head&gt;")
                .append(newHtmlStr)
            return removeTrailingPayload(sb.toString())
        }
        // When the processed content is empty, it is returned as is, without the style prefix.
        return newHtmlStr
    }

    fun formatSpeed(size: Long): String {
        // The 1048576 divisor is 1024 × 1024. For example, 1572864 gives "1.5Mb/s" and 512000
        // gives "500.0Kb/s". String.format uses the default locale for the decimal separator.
        return if (size / 1048576 > 0) {
            String.format("%.1f", size * 1.0 / 1048576) + "Mb/s"
        } else {
            String.format("%.1f", size * 1.0 / 1024) + "Kb/s"
        }
    }

    fun formatMoney(money: Double): SpannableString {
        val spannableString = SpannableString("¥" + formatPrice(money))
        // The currency sign at index 0 gets 12dp and the formatted amount gets 15dp. For example,
        // 8.0 shows as "¥8".
        spannableString.setSpan(
            AbsoluteSizeSpan(12, true), 0, 1,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(15, true), 1, spannableString.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
        )
        return spannableString
    }

    fun formatHoursMinutes(minutes: Long): String {
        return if (minutes >= 60) {
            val hours = minutes / 60
            val minutesString = (minutes % 60).toString()
            // The minutes part is left off on whole hours. For example, 125 gives "2小时5分钟" and 120
            // gives "2小时".
            hours.toString() + "小时" + ((if (minutes % 60 == 0L) "" else minutesString + "分钟"))
        } else {
            minutes.toString() + "分钟"
        }
    }
}
