package com.evbevio.xingliu.editor.basic.view

import android.content.Context

/**
 * The agent editor's image view.
 */
class ImageEditorView(context: Context) : BaseImageEditorView(context)
