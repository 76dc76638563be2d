package com.evbevio.xingliu.canvas_editor

/**
 * 画笔二选一结束后的路由。
 */
sealed class BrushChoiceRoute {
    /** 进入消除 */
    data object Eliminate : BrushChoiceRoute()

    /** 进入生成 */
    data object Generate : BrushChoiceRoute()
}
