/*
 * Single-method callback that delivers a subjective question's changed self-score.
 */
package callback

/**
 * 主观题自评分改变
 */
interface ManualScoreListener {
    fun onManualScoreChanged(score: Float)
}
