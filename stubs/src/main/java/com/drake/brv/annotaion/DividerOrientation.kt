/* Stand-in for drake BRV's DividerOrientation: between which items a DefaultDecoration draws. */
package com.drake.brv.annotaion

enum class DividerOrientation {
    VERTICAL, HORIZONTAL, GRID
}
