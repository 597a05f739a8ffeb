package rankpage

/** A ranking page: the exam category it ranks and its period type (ActiveRankType.type). */
interface RankPage {
    val categoryName: String?
    val type: Int
}
