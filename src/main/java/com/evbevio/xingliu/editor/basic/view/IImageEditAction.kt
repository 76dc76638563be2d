package com.evbevio.xingliu.editor.basic.view

/**
 * The agent editor's edit modes are the canvas editor's: one interface for both.
 */
typealias IImageEditAction = com.evbevio.xingliu.canvas_editor.image_editor.action.IImageEditAction
