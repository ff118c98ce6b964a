/*
 * Click callback for wheel dialogs, given which, position and an IWheel value; it returns a
 * boolean.
 */
package com.ym.ecpark.sxia.commons.wheel;

public interface WheelDialogInterface<T extends IWheel> {
    boolean onClick(int which, int position, T valueList);
}
