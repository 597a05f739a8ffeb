/* Stand-in for drake StateLayout's Status: which of its states a StateLayout shows. */
package com.drake.statelayout

enum class Status {
    LOADING, EMPTY, ERROR, CONTENT
}
