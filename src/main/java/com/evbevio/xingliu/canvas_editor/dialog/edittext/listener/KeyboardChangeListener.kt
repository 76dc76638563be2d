/*
 * Callback contract that reports whether the soft keyboard is shown or hidden.
 */
package com.evbevio.xingliu.canvas_editor.dialog.edittext.listener

/**
 * 键盘打开关闭监听
 */
interface KeyboardChangeListener {
    fun onKeyboardChange(isShow: Boolean)
}
