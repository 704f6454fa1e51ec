// Stand-in for Matisse's OnCheckedListener (the "original" check box, which the picker stand-in doesn't show).
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
