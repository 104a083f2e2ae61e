// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectListener): the chosen
// index in each of the (up to) three columns, and the confirm button.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
