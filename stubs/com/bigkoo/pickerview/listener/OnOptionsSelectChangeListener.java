// Stand-in for Android-PickerView's OnOptionsSelectChangeListener: the option indexes each time a wheel moves.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
