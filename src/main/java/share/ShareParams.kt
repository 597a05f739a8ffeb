package share

/** What a shared lesson place names: the course, the lesson, record or live, and the place (s). */
class ShareParams {
    var productId: Long = 0
    var categoryId: Int = 0
    var secondCategoryId: Int = 0
    var lessonId: Int = 0
    var type: String? = null
    var goodsId: Int = 0
    var objId: Long = 0
    var orderId: Long = 0
    var playPosition: Int = 0
}
