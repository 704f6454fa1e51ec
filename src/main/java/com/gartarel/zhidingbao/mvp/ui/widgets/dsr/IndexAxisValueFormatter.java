/*
 * Declares an empty class with no fields, methods or state.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

public class IndexAxisValueFormatter {
}
