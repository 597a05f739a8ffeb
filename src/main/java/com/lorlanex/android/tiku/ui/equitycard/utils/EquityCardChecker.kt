package com.lorlanex.android.tiku.ui.equitycard.utils

/**
 * Asks the page that owns the equity-card state whether the user's card grants a benefit:
 * id is the goods/group/paper id (0 for any), type the benefit type (3 wrong book, 5 real papers,
 * 6 AI answer, 8 selected questions, 11 frequent errors, 4 monthly exam).
 */
interface EquityCardChecker {
    fun hasBenefit(id: Long, type: Int): Boolean
}
