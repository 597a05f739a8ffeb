/* Stand-in for drake BRV's BRV settings: the data-binding variable id that item models are bound to. */
package com.drake.brv.utils

object BRV {
    /** The BR id of the item layouts' model variable; -1 binds none. */
    @JvmStatic
    var modelId: Int = -1
}
