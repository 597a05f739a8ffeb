/*
 * Returns the same single OrderRepository that getInstance gives.
 */
package com.zaltenex.newclass.order.data.repository;

/** Gives the order repository. */
public class OrderRepositoryFactory {

    public static OrderRepository get() {
        return OrderRepository.getInstance();
    }
}
