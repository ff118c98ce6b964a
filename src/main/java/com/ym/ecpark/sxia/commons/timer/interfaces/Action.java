/*
 * Task with no argument and no result whose run may throw any checked exception.
 */
package com.ym.ecpark.sxia.commons.timer.interfaces;

public interface Action {
    void run() throws Exception;
}
