/* Stand-in for EasyFloat's SidePattern: which edge a float window sticks to. */
package com.lzf.easyfloat.enums

enum class SidePattern {
    DEFAULT, LEFT, RIGHT, TOP, BOTTOM, RESULT_LEFT, RESULT_RIGHT, RESULT_TOP, RESULT_BOTTOM
}
