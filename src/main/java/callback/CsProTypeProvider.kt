package callback

/** Which kind of question page a page belongs to: the study centre's (CSPro, its v7) or a pre-class homework. */
interface CsProTypeProvider {
    fun isCSProType(): Boolean

    fun isCSProV7Type(): Boolean

    fun isPreHomeworkType(): Boolean
}
