package com.lorlanex.android.tiku.common.base;

/**
 * Represents a functional interface with no arguments and no return value.
 *
 * 表示不带参数和返回值的接口.
 */
public interface Action {

    void run();
}
