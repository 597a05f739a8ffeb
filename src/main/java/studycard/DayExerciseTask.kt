package studycard

/**
 * What a report shares as a note: the exam, the amount done and the accuracy, filled into the
 * poster's note title and body by [StudyCardTextFormatter].
 */
class DayExerciseTask(
    val examName: String?,
    val examAlias: String?,
    val questionCount: Int,
    val accuracy: String?,
    val categoryName: String?,
    val extraText: String?,
    val courseName: String?,
    val lessonName: String?,
    val groupName: String?,
    val reportType: Int
)
