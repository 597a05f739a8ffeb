package label

/** A filter choice of the circle's question/answer lists: its type code for the server and its shown text. */
interface QuestionLabel {
    val type: Int
    val text: String
}
