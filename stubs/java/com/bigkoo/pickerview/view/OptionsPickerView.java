// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): a bottom dialog with
// one to three linked NumberPicker wheels (the second follows the first, the third the first two),
// built in code, with 取消 and 确定; 确定 reports the chosen indexes to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    private final Dialog dialog;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int dp = (int) context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setPadding(16 * dp, 12 * dp, 16 * dp, 12 * dp);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setGravity(Gravity.END);
        bar.addView(cancel);
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheel1 = addWheel(wheels);
        wheel2 = addWheel(wheels);
        wheel3 = addWheel(wheels);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> linkWheels());
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> linkWheels3());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
            }
        });
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
    }

    private static NumberPicker addWheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(parent.getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheel.setVisibility(View.GONE);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** 一级选择器 */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** 三级联动选择器 */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(wheel1, options1Items);
        linkWheels();
    }

    public void show() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void linkWheels() {
        fill(wheel2, options2Items == null ? null : options2Items.get(wheel1.getValue()));
        linkWheels3();
    }

    private void linkWheels3() {
        List<List<T>> districts = options3Items == null ? null : options3Items.get(wheel1.getValue());
        fill(wheel3, districts == null || wheel2.getValue() >= districts.size() ? null : districts.get(wheel2.getValue()));
    }

    /** 换上新的一列，选中第一项；没有内容的列隐藏 */
    private static void fill(NumberPicker wheel, List<?> items) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setVisibility(View.VISIBLE);
    }
}
