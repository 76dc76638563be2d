/*
 * Integer codes for where a model list is opened from; AllNewModelActivity passes ALL_MODEL to
 * FlowModelsFragment.
 */
package com.evbevio.xingliu.constants

// 模型列表的来源
object ModelFlowPageSource {
    const val FLOW = 0
    const val SEARCH = 1
    const val USER = 2
    const val ALL_MODEL = 3
}
