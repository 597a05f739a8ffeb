package com.zaltenex.newclass.cspro.questionset.v7

/**
 * Holds which questions a wrong-question page lists: their source (sourceType) and the period they
 * were answered in (cycleType); told when the user picks others.
 */
interface ISourceTypeHandler {
    fun getSourceType(): Int

    fun getCycleType(): Int

    fun onSourceChanged(sourceType: Int, cycleType: Int)
}
