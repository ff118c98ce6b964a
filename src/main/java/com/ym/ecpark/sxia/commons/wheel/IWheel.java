/*
 * Contract for wheel items: the wheel only ever draws the text each item returns.
 */
package com.ym.ecpark.sxia.commons.wheel;

/**
 * One item of a WheelView.
 */
public interface IWheel {
    String getShowText();
}
