// Stand-in for Android-PickerView's OptionsPickerView: up to three linked option wheels (the second lists follow the first wheel, the third the second).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        NumberPicker.OnValueChangeListener onChange = (wheel, oldVal, newVal) -> wheelChanged(wheel);
        wheel1.setOnValueChangedListener(onChange);
        wheel2.setOnValueChangedListener(onChange);
        wheel3.setOnValueChangedListener(onChange);
        refresh();
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        refresh();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        refresh();
    }

    public void returnData() {
        onSubmit(null);
    }

    private void wheelChanged(NumberPicker wheel) {
        if (wheel == wheel1) {
            options.option1 = wheel.getValue();
            if (options.restoreItem) {
                options.option2 = options.option3 = 0;
            }
        } else if (wheel == wheel2) {
            options.option2 = wheel.getValue();
            if (options.restoreItem) {
                options.option3 = 0;
            }
        } else {
            options.option3 = wheel.getValue();
        }
        refresh();
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(options.option1, options.option2, options.option3);
        }
    }

    private void refresh() {
        options.option1 = fill(wheel1, texts(items1), options.option1);
        List<T> second = items2 != null && options.option1 < items2.size() ? items2.get(options.option1) : null;
        options.option2 = fill(wheel2, texts(second), options.option2);
        List<List<T>> thirds = items3 != null && options.option1 < items3.size() ? items3.get(options.option1) : null;
        List<T> third = thirds != null && options.option2 < thirds.size() ? thirds.get(options.option2) : null;
        options.option3 = fill(wheel3, texts(third), options.option3);
    }

    private static <T> List<String> texts(List<T> items) {
        if (items == null) {
            return null;
        }
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            // Each item shows its String.valueOf text. Android-PickerView shows
            // getPickerViewText() for items that implement IPickerViewData.
            texts.add(String.valueOf(item));
        }
        return texts;
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(options.option1, options.option2, options.option3, v);
        }
    }
}
