package callback

/** A page showing questions, which names the source its question notes are filed under. */
interface IQuestionView : CsProTypeProvider {
    fun getQuestionNoteSource(): String?
}
