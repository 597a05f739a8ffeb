package span

import android.text.Spannable

/** A span that can tell when the text it covers has changed and take its decoration off. */
interface SpanCleaner {
    /** Returns true when the span no longer matches its text and should be removed. */
    fun removeStaleSpan(spannable: Spannable): Boolean
}
