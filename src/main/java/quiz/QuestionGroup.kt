/*
 * Plain immutable data holder pairing a question set id and index with Long values.
 */
package quiz

class QuestionGroup(
    val questionSetId: Long,
    val index: Int,
    val questionList: List<Long>
)
