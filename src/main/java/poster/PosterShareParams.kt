package poster

/**
 * What a shared poster is sent with: the exam (category, its name and exam class), where the share
 * was started (belongSeat, the goods and its catalog, the button), the terminal, and the WeChat mini
 * program whose page the poster's card opens.
 */
class PosterShareParams(
    val categoryId: Int,
    val categoryName: String?,
    val emclassId: Long,
    val belongSeat: String?,
    val goodsId: Long,
    val catalogName: String?,
    val shareButton: String?,
    val platformId: Int,
    val secretKey: String?,
    val miniProgramId: String?,
    val miniProgramParams: MiniProgramParams?
)
