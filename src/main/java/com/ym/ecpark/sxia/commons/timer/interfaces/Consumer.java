/*
 * Receives one value of type T; accept may throw any checked exception.
 */
package com.ym.ecpark.sxia.commons.timer.interfaces;

public interface Consumer<T> {
    void accept(T param) throws Exception;
}
