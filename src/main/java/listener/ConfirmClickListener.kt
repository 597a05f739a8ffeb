/*
 * Implementers receive onConfirmClick with no arguments and return nothing.
 */
package listener

/**
 * 作答区的确认按钮被点击
 */
interface ConfirmClickListener {
    fun onConfirmClick()
}
