package com.zaltenex.newclass.pay;

/**
 * Values of the pay module.
 */
public class PayConstants {

    /** The production payment environment. */
    public static final int ENV_PRODUCTION = 0;

    public static final int ENV_TEST = 1;

    public static final int DEFAULT_ENV = ENV_PRODUCTION;
}
