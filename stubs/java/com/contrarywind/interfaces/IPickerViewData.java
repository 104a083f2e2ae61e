// Stand-in for Android-PickerView's wheel item interface (com.contrarywind.interfaces.IPickerViewData):
// an item that gives the text OptionsPickerView shows for it (other items show toString()).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
