/*
 * Collects section key and item list pairs in insertion order.
 */
package app.goods

import androidx.core.util.Pair

class SectionList {

    private val pairs = mutableListOf<Pair<Int, List<*>>>()

    fun addPair(pair: Pair<Int, List<*>>) {
        pairs.add(pair)
    }

    fun getPairs() = pairs

    fun hasPairs() = pairs.size > 0
}
