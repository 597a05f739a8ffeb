package studycard

/**
 * Fills a poster's note text. The server's title and body name the task's values in braces:
 * {examName}, {examAlias}, {questionCount}, {accuracy}, {categoryName}, {extraText},
 * {courseName}, {lessonName}, {groupName} and {sourceType}; a missing value becomes "".
 */
object StudyCardTextFormatter {

    @JvmStatic
    fun replacePlaceholders(text: String?, task: DayExerciseTask, sourceType: Int): String? {
        if (text == null) return null
        val values = mapOf(
            "examName" to task.examName, "examAlias" to task.examAlias,
            "questionCount" to task.questionCount.toString(), "accuracy" to task.accuracy,
            "categoryName" to task.categoryName, "extraText" to task.extraText,
            "courseName" to task.courseName, "lessonName" to task.lessonName,
            "groupName" to task.groupName, "sourceType" to sourceType.toString()
        )
        var result: String = text
        for ((key, value) in values) {
            result = result.replace("{$key}", value ?: "")
        }
        return result
    }

    /** The note takes plain text: null becomes "", and blank lines around it are dropped. */
    @JvmStatic
    fun toXhsText(text: String?): String = text?.trim() ?: ""
}
