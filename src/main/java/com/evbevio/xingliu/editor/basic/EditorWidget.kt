package com.evbevio.xingliu.editor.basic

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.evbevio.xingliu.base.LibBaseWidget

/**
 * A bar of the image editor dialog (top bar or bottom control, by T), inflated from its view
 * binding VB.
 */
abstract class EditorWidget<T : WidgetType, VB : ViewBinding>(context: Context) : LibBaseWidget<VB>(context)
