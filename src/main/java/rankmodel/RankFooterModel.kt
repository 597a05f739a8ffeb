package rankmodel

/** The row that closes the head of a ranking detail list, above the ranking rows. */
class RankFooterModel
