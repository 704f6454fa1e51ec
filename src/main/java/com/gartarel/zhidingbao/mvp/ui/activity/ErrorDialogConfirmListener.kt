/*
 * Gives ErrorDialogClickListener a second name; both names denote one type.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

typealias ErrorDialogConfirmListener = ErrorDialogClickListener
