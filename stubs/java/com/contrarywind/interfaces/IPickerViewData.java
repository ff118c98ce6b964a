package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's IPickerViewData: an item that gives the text its wheel shows.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
