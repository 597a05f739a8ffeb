package callback

/**
 * 填空题题干中第 position 个空的下划线被点击
 */
interface FillBlankClickListener {
    fun onFillBlankUnderLineClick(position: Int)
}
