/*
 * Asks a host for the current case sub-question index, or null.
 */
package callback

/**
 * 案例题当前所在小题的下标，不是案例题时为 null
 */
interface CaseIndexProvider {
    fun getCurrentCaseIndex(): Int?
}
