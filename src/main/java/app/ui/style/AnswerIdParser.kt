package app.ui.style

/** Reads the numeric ids and values that the server and the routes pass as text. */
object AnswerIdParser {

    /** The id [text] holds; 0 when it is null, empty or not a number. */
    @JvmStatic
    fun parse(text: String?): Long = text?.trim()?.toLongOrNull() ?: 0L

    /** The number [text] holds; [defaultValue] when it is null, empty or not a number. */
    @JvmStatic
    fun parseInt(text: String?, defaultValue: Int): Int = text?.trim()?.toIntOrNull() ?: defaultValue
}
