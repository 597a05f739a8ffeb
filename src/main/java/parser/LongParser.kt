package parser

/** Reads numbers (ids and the like) that arrive as text; what is not a number gives 0 or the default. */
object LongParser {

    @JvmStatic
    fun parseOrDefault(text: String?, defaultValue: Long): Long = text?.trim()?.toLongOrNull() ?: defaultValue

    @JvmStatic
    fun parseLong(text: String?): Long = parseOrDefault(text, 0L)

    @JvmStatic
    fun parse(text: String?): Long = parseOrDefault(text, 0L)

    @JvmStatic
    fun parseInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0
}
